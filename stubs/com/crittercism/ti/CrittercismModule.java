// Stand-in for the crittercism module: only its start hook, which logs that it ran.
package com.crittercism.ti;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class CrittercismModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("CrittercismModule", "onAppCreate");
	}
}
