// Stand-in for the Titanium SDK's TiApplication: holds only what this app uses.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication
	extends Application
{
	private static final String TAG = "TiApplication";
	
	protected ITiAppInfo appInfo;
	
	public ITiAppInfo getAppInfo() {
		return appInfo;
	}
	
	/**
	 * Publishes the app info that the application assigned.
	 */
	public void postAppInfo() {
		Log.i(TAG, "App: " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ", " + appInfo.getDeployType() + ")");
	}
	
	public void postOnCreate() {
		Log.i(TAG, "Application started");
	}
	
	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
