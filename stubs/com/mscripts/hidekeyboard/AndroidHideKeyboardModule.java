// Stand-in for the android_hide_keyboard module: only its start hook, which logs that it ran.
package com.mscripts.hidekeyboard;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class AndroidHideKeyboardModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("AndroidHideKeyboardModule", "onAppCreate");
	}
}
