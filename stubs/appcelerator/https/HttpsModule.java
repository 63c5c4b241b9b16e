// Stand-in for the https module: only its start hook, which logs that it ran.
package appcelerator.https;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class HttpsModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("HttpsModule", "onAppCreate");
	}
}
