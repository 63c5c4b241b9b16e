// Stand-in for the an_customfont module: only its start hook, which logs that it ran.
package com.mscripts.customfont;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class AnCustomfontModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("AnCustomfontModule", "onAppCreate");
	}
}
