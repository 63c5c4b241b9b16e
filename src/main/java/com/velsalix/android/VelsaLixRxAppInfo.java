/*
 * Supplies the Titanium runtime with this app's fixed identity through ITiAppInfo. Every getter
 * returns a literal, so a new id, name, version or flag value means editing the matching method
 * here. Nothing is computed or read from the TiApplication that the constructor receives.
 */
package com.velsalix.android;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class VelsaLixRxAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	public VelsaLixRxAppInfo(final TiApplication app) {
	}
	
	@Override
	public String getDeployType() {
		return "production";
	}
	
	@Override
	public String getId() {
		// Returns the same string as this package and as the prefix of the C2D_MESSAGE permission
		// in both Manifest classes.
		return "com.velsalix.android";
	}
	
	@Override
	public String getName() {
		return "Sample Pharmacy App";
	}
	
	@Override
	public String getVersion() {
		return "7.2.202";
	}
	
	@Override
	public String getPublisher() {
		return "Example Publisher";
	}
	
	@Override
	public String getUrl() {
		return "http://www.publisher.example";
	}
	
	@Override
	public String getCopyright() {
		return "2018 by Example Publisher";
	}
	
	@Override
	public String getDescription() {
		return "Example Publisher mobile pharmacy";
	}
	
	@Override
	public String getIcon() {
		return "appicon.png";
	}
	
	@Override
	public boolean isAnalyticsEnabled() {
		return false;
	}
	
	@Override
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	
	@Override
	public boolean isFullscreen() {
		return false;
	}
	
	@Override
	public String getBuildType() {
		return "";
	}
}
