// Stand-in for the actionbarextras module: only its start hook, which logs that it ran.
package com.fenvivio.actionbarextras;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class ActionbarextrasModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("ActionbarextrasModule", "onAppCreate");
	}
}
