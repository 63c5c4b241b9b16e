// Stand-in for the androidkeychain module: only its start hook, which logs that it ran.
package com.mscripts.androidkeychain;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class AndroidkeychainModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("AndroidkeychainModule", "onAppCreate");
	}
}
