/*
 * Robolectric tests of the app's merged manifest. The launcher intent must name
 * VelsaLixRxActivity, and that activity must reach the resumed state. The C2D_MESSAGE permission
 * must be both declared and requested.
 */
package com.velsalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VelsaLixRxActivityTest
{
	@Test
	public void launcherOpensTheRootActivity() {
		Context context = RuntimeEnvironment.getApplication();
		// If no activity handles the launcher intent, this returns null and the next line fails
		// with a NullPointerException instead of an assertion message.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(VelsaLixRxActivity.class.getName(), launch.getComponent().getClassName());
		
		// setup() takes the activity through create, start and resume with the launch intent.
		Activity activity = Robolectric.buildActivity(VelsaLixRxActivity.class, launch).setup().get();
		assertTrue(activity.isResumed());
	}
	
	@Test
	public void pushPermissionIsDeclaredAndRequested() throws PackageManager.NameNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		String permission = com.velsalix.android.Manifest.permission.C2D_MESSAGE;
		// Passes only when the app's generated Manifest class and the actionbarextras one hold the
		// same permission name.
		assertEquals(permission, com.fenvivio.actionbarextras.Manifest.permission.C2D_MESSAGE);
		assertNotNull(context.getPackageManager().getPermissionInfo(permission, 0));
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(permission));
	}
}
