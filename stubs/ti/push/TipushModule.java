// Stand-in for the tipush module: only its start hook, which logs that it ran.
package ti.push;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class TipushModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("TipushModule", "onAppCreate");
	}
}
