// Stand-in for the drawerlayout module: only its start hook, which logs that it ran.
package com.tripvi.drawerlayout;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class DrawerlayoutModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("DrawerlayoutModule", "onAppCreate");
	}
}
