/*
 * Adds nothing to TiRootActivity, so all of its behavior is inherited unchanged.
 */
package com.velsalix.android;

import org.appcelerator.titanium.TiRootActivity;

public final class VelsaLixRxActivity extends TiRootActivity {
}
