// Stand-in for the an_datetime module: only its start hook, which logs that it ran.
package com.mscripts.datetime;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class AnDatetimeModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("AnDatetimeModule", "onAppCreate");
	}
}
