package com.velsalix.android;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset crypt. The encrypted assets are not part of this source and no decoder is
 * written, so it holds no assets and answers null for every path.
 */
public final class AssetCryptImpl
	implements KrollAssetHelper.AssetCrypt
{
	@Override
	public String readAsset(String path) {
		return null;
	}
}
