/*
 * Starts the Titanium application process. onCreate installs app info and an asset helper, then
 * builds a V8Runtime and registers fourteen external module bootstrap classes on it by name. It
 * starts the Kroll runtime with that runtime, calls a static onAppCreate hook by reflection for
 * ten of those modules, and records KrollModule metadata for all fourteen. Every class is looked
 * up with Class.forName, so each one must be on the class path at run time, even though nothing
 * here references it at compile time. Any lookup or hook failure is logged under TAG and rethrown
 * as an unchecked exception, which ends onCreate at that point.
 */
package com.velsalix.android;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class VelsaLixRxApplication
	extends TiApplication
{
	/**
	 * Log tag used by every error message in onCreate.
	 */
	private final static String TAG = "VelsaLixRxApplication";
	
	@Override
	public void onCreate() {
		// Called before anything else, so the superclass setup has finished before app info,
		// assets and the runtime are configured.
		super.onCreate();
		// The inherited appInfo field is filled before postAppInfo() is called on the next line,
		// so it already holds this app's values at that call.
		appInfo = new VelsaLixRxAppInfo(this);
		postAppInfo();
		// The asset helper gets its AssetCryptImpl before the runtime is created or passed to
		// KrollRuntime.init, so it is in place before Kroll starts.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// One V8Runtime collects all external module registrations. It is handed to
		// KrollRuntime.init only after the last of them, so a new bootstrap belongs between here
		// and that call.
		V8Runtime runtime = new V8Runtime();
		
		// Include module in application with dynamic lookup for external support
		try {
			// Registers the bootstrap under the id com.appcelerator.apm. Class.forName resolves it
			// from the class path at run time, and the raw Class cast drops the Class<?> wildcard
			// for the call. A missing class shows up here as ClassNotFoundException, not as a
			// build error.
			runtime.addExternalModule("com.appcelerator.apm", (Class) Class.forName("com.appcelerator.apm.CrittercismBootstrap"));
		} catch (Throwable throwable) {
			// Logged before rethrowing, so the failing bootstrap class name appears in the log
			// next to the stack trace.
			Log.e(TAG, "Failed to add external module: com.appcelerator.apm.CrittercismBootstrap");
			// Throwable is caught so that checked exceptions and Errors alike leave as unchecked
			// exceptions, since onCreate cannot declare checked ones. A RuntimeException is
			// rethrown as it is, while ClassNotFoundException or an Error such as
			// NoClassDefFoundError is wrapped in a new RuntimeException. Either way onCreate ends
			// here, and none of the later bootstraps are registered.
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// Same pattern as above. The order of these blocks is the order in which ids are added
			// to the runtime, and a failure in an earlier block skips all later ones.
			runtime.addExternalModule("appcelerator.https", (Class) Class.forName("appcelerator.https.HttpsBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: appcelerator.https.HttpsBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// The id ti.ga differs from the short name tiga that its metadata entry uses further
			// down.
			runtime.addExternalModule("ti.ga", (Class) Class.forName("ti.ga.TigaBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: ti.ga.TigaBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// ti.map is bootstrapped here but gets no onAppCreate call below, only a metadata
			// entry.
			runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: ti.map.MapBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("ti.push", (Class) Class.forName("ti.push.TipushBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: ti.push.TipushBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// com.obscure.keychain, like ti.map, has a bootstrap and metadata but no hook call.
			runtime.addExternalModule("com.obscure.keychain", (Class) Class.forName("com.obscure.keychain.KeychainBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.obscure.keychain.KeychainBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// ti.barcode is another bootstrap-only module with no onAppCreate hook.
			runtime.addExternalModule("ti.barcode", (Class) Class.forName("ti.barcode.BarcodeBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: ti.barcode.BarcodeBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("com.tripvi.drawerlayout", (Class) Class.forName("com.tripvi.drawerlayout.DrawerlayoutBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.tripvi.drawerlayout.DrawerlayoutBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("com.mscripts.androidkeychain", (Class) Class.forName("com.mscripts.androidkeychain.AndroidkeychainBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.mscripts.androidkeychain.AndroidkeychainBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("com.mscripts.customfont", (Class) Class.forName("com.mscripts.customfont.AnCustomfontBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.mscripts.customfont.AnCustomfontBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("com.mscripts.datetime", (Class) Class.forName("com.mscripts.datetime.AnDatetimeBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.mscripts.datetime.AnDatetimeBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			runtime.addExternalModule("com.mscripts.hidekeyboard", (Class) Class.forName("com.mscripts.hidekeyboard.AndroidHideKeyboardBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.mscripts.hidekeyboard.AndroidHideKeyboardBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// ti.playservices is bootstrapped here and only gets metadata later, with no hook
			// call.
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Include module in application with dynamic lookup for external support
		try {
			// This is the last bootstrap registered. Its id, com.fenvivio.actionbarextras, is also
			// the package of one of this program's Manifest classes.
			runtime.addExternalModule("com.fenvivio.actionbarextras", (Class) Class.forName("com.fenvivio.actionbarextras.ActionbarextrasBootstrap"));
		} catch (Throwable throwable) {
			Log.e(TAG, "Failed to add external module: com.fenvivio.actionbarextras.ActionbarextrasBootstrap");
			throw throwable instanceof RuntimeException ?
			        (RuntimeException) throwable :
			        new RuntimeException(throwable);
		}
		
		// Starts Kroll with this application and the runtime that now carries all fourteen
		// external module registrations.
		KrollRuntime.init(this, runtime);
		// postOnCreate() runs after KrollRuntime.init has returned and before any module
		// onAppCreate hook below, so every hook is called after the runtime has been started.
		postOnCreate();

		// Include module in application with dynamic lookup for external support
		try {
			// A missing module class gives ClassNotFoundException, which the catch below wraps in
			// a RuntimeException.
			final Class<?> cls = Class.forName("com.crittercism.ti.CrittercismModule");
			// getMethod finds only a public method named onAppCreate whose single parameter is
			// exactly TiApplication. An overload taking VelsaLixRxApplication, or a non-public
			// method, gives NoSuchMethodException instead.
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// The null receiver means onAppCreate must be static, because for an instance method
			// invoke throws NullPointerException. This application is passed as the TiApplication
			// argument.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			// The log names the fully qualified hook, so it tells which of the reflective calls
			// failed.
			Log.e(TAG, "Error invoking: com.crittercism.ti.CrittercismModule.onAppCreate()");
			Throwable cause = throwable;
			// Method.invoke wraps whatever onAppCreate throws in InvocationTargetException, so the
			// cause is unwrapped first. For example, if the hook throws IllegalStateException,
			// cause becomes that IllegalStateException and is rethrown unchanged. If it throws
			// IOException, the IOException is unwrapped and then wrapped in a new
			// RuntimeException.
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			// Failures from forName, getMethod, or invoke itself (anything other than
			// InvocationTargetException) skip the unwrap and are rethrown or wrapped as they are.
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The metadata entry is added only after the hook returns normally. Its second argument
		// matches the id passed to addExternalModule above, com.appcelerator.apm.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("crittercism", "com.appcelerator.apm", "ec36d909-befa-4ca1-b518-1e3f152ead61", "3.1.1", "App Crash Reporting", "Crittercism", "Proprietary", "Copyright (c) 2013 by Crittercism"));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("appcelerator.https.HttpsModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// If this hook throws, the exception leaves onCreate, and neither the
			// appcelerator.https metadata nor any later hook runs.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: appcelerator.https.HttpsModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The second argument repeats the bootstrap id appcelerator.https. Each metadata entry
		// here pairs with a registration above in the same way.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("https", "appcelerator.https", "2163621d-1a78-4215-8244-bda08724ffed", "3.0.0", "Authenticate server in HTTPS connections made by TiHTTPClient", "Jordan Reed", "Appcelerator Commercial License", "Copyright (c) 2014-2017 by Axway, Inc. All Rights Reserved."));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("ti.ga.TigaModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// Runs only after the appcelerator.https hook and its metadata have completed.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: ti.ga.TigaModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The first argument is a short name that can differ from the id, here tiga for ti.ga.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tiga", "ti.ga", "e0babc76-21f5-4fbf-8581-ae0b00235068", "4.0.1", "tiga", "Your Name", "Specify your license", "Copyright (c) 2016 by Your Company"));

		// ti.map has no onAppCreate hook, so its metadata follows straight after the ti.ga entry.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.0.0", "External version of Map module to support new Google Map v2 sdk", "Casey Lane", "Apache Public License v2", "Copyright (c) 2013-2017 by Axway, Inc."));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("ti.push.TipushModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// The hook for ti.push receives the same application instance as every other hook.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: ti.push.TipushModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tipush", "ti.push", "0315afc4-9658-479a-a967-ccfe568d7146", "3.0.1", "Push Notification Handler", "Riley Stone", "MIT", "@ 2017"));

		// This is a metadata-only entry whose short name, an_obscure_keychain, differs from its id
		// com.obscure.keychain.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("an_obscure_keychain", "com.obscure.keychain", "ec21c0f5-f27a-40d0-a314-51650c14ea91", "4.0", "Android keychain module forked from github repo of Taylor Brooks", "Morgan", "Specify your license", "Example Publisher"));

		// This is metadata only for ti.barcode, added directly after the previous entry with no
		// reflective call in between.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("barcode", "ti.barcode", "fe2e658e-0eaf-44a6-b6d1-c074d6b986a3", "4.0.0", "Lets you process 1D/2D barcodes.", "Jamie Cole & Drew Park", "Apache License, Version 2.0", "Copyright (c) 2010-2016 by Appcelerator, Inc."));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("com.tripvi.drawerlayout.DrawerlayoutModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// A null receiver again, so DrawerlayoutModule.onAppCreate must be a public static
			// method taking TiApplication.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.tripvi.drawerlayout.DrawerlayoutModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("drawerlayout", "com.tripvi.drawerlayout", "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2", "3.0.1", "Native Android DrawerLayout for Titanium", "devuser1, devuser2", "MIT license", "Copyright (c) 2013 - 2014 by Tripvi Inc., 2015 - 2016 by Sam Keller"));

		// Include module in application with dynamic lookup for external support
		try {
			// Two keychain ids coexist, com.obscure.keychain and com.mscripts.androidkeychain.
			// Only this one has an onAppCreate hook.
			final Class<?> cls = Class.forName("com.mscripts.androidkeychain.AndroidkeychainModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.mscripts.androidkeychain.AndroidkeychainModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// Added only if AndroidkeychainModule.onAppCreate returned without throwing.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("androidkeychain", "com.mscripts.androidkeychain", "c6bd5486-e594-436d-ba4c-475b88867d65", "3.0", "This module is meant to read values from sharedPrefernce of android.", "Morgan", "Example Publisher", "Example Publisher"));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("com.mscripts.customfont.AnCustomfontModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// Each of the three com.mscripts modules that follow uses the same hook-then-metadata
			// sequence.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.mscripts.customfont.AnCustomfontModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The short name an_customfont pairs with the id com.mscripts.customfont.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("an_customfont", "com.mscripts.customfont", "8edabd28-1497-4cc5-bd56-56f90313462b", "1.1", "an_customfont", "Morgan Hale", "Specify your license", "Copyright (c) 2018 by Your Company"));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("com.mscripts.datetime.AnDatetimeModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// Runs after the customfont metadata is in place, so a failure here leaves every
			// earlier entry recorded.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.mscripts.datetime.AnDatetimeModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The short name an_datetime pairs with the id com.mscripts.datetime.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("an_datetime", "com.mscripts.datetime", "2e51d97c-5310-4c4e-b35b-20f6c0a7bca4", "1.0", "an_datetime", "Morgan Hale", "Specify your license", "Copyright (c) 2018 by Your Company"));

		// Include module in application with dynamic lookup for external support
		try {
			final Class<?> cls = Class.forName("com.mscripts.hidekeyboard.AndroidHideKeyboardModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// This is the last com.mscripts hook, and it goes through the same unwrap and rethrow
			// handling as the others.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.mscripts.hidekeyboard.AndroidHideKeyboardModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// The short name android_hide_keyboard pairs with the id com.mscripts.hidekeyboard.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("android_hide_keyboard", "com.mscripts.hidekeyboard", "e2289e46-4c02-4f16-b4e0-b6610e234657", "1.0", "android_hide_keyboard", "Morgan Hale", "Specify your license", "Copyright (c) 2018 by Your Company"));

		// ti.playservices gets metadata with no preceding hook, the fourth module handled this
		// way, after ti.map, com.obscure.keychain and ti.barcode.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "11.0.40", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017 by Axway Appcelerator"));

		// Include module in application with dynamic lookup for external support
		try {
			// This is the last hook. It runs after every earlier hook has returned, so a failure
			// here leaves the earlier metadata entries added but not the actionbarextras one.
			final Class<?> cls = Class.forName("com.fenvivio.actionbarextras.ActionbarextrasModule");
			final Method method = cls.getMethod("onAppCreate", TiApplication.class);
			// A static call with this application, the same as the nine hooks before it.
			method.invoke(null, this);
		} catch (Throwable throwable) {
			Log.e(TAG, "Error invoking: com.fenvivio.actionbarextras.ActionbarextrasModule.onAppCreate()");
			Throwable cause = throwable;
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			// Rethrowing here ends onCreate before the final metadata entry below is added.
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}

		// This is the final metadata entry. Its id must equal the "com.fenvivio.actionbarextras"
		// bootstrap id above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("actionbarextras", "com.fenvivio.actionbarextras", "84008311-4ed7-45ba-b2ea-a4cb5b5bb692", "2.0.0", "Allows to set extra properties on the ActionBar", "Avery Quinn", "MIT License - http://license.example", "2013"));

		
	}
	
	/* (non-Javadoc)
	 * @see org.appcelerator.titanium.TiApplication#verifyCustomModules(org.appcelerator.titanium.TiRootActivity)
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
