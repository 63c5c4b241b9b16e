// Stand-in for the tiga module: only its start hook, which logs that it ran.
package ti.ga;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public class TigaModule
{
	public static void onAppCreate(TiApplication app) {
		Log.d("TigaModule", "onAppCreate");
	}
}
