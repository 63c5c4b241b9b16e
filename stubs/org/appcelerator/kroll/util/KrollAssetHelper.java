// Stand-in for the Titanium SDK's KrollAssetHelper: holds only the asset crypt this app installs.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}
	
	private static AssetCrypt assetCrypt;
	
	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}
	
	public static AssetCrypt getAssetCrypt() {
		return assetCrypt;
	}
}
