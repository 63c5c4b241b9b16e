/*
 * Robolectric tests of VelsaLixRxApplication startup. The first test lets Robolectric create the
 * manifest's application, then reads what its onCreate left: the app info, the asset crypt, the
 * runtime's external modules, the recorded module metadata and the order the hooks ran in. The
 * other three set the Robolectric application to plain Application, so they can inject one failure
 * and call onCreate on an instance they build themselves. Each result is read through ShadowLog
 * and the static state of KrollModule and KrollRuntime.
 */
package com.velsalix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VelsaLixRxApplicationTest
{
	/**
	 * Expected module ids in registration order. The runtime keeps them in a LinkedHashMap, so
	 * comparing its key set as a list also checks the order.
	 */
	private static final List<String> IDS = Arrays.asList("com.appcelerator.apm", "appcelerator.https", "ti.ga", "ti.map", "ti.push", "com.obscure.keychain", "ti.barcode", "com.tripvi.drawerlayout", "com.mscripts.androidkeychain", "com.mscripts.customfont", "com.mscripts.datetime", "com.mscripts.hidekeyboard", "ti.playservices", "com.fenvivio.actionbarextras");
	/**
	 * Bootstrap class names, matched to IDS by index.
	 */
	private static final List<String> BOOTSTRAPS = Arrays.asList("com.appcelerator.apm.CrittercismBootstrap", "appcelerator.https.HttpsBootstrap", "ti.ga.TigaBootstrap", "ti.map.MapBootstrap", "ti.push.TipushBootstrap", "com.obscure.keychain.KeychainBootstrap", "ti.barcode.BarcodeBootstrap", "com.tripvi.drawerlayout.DrawerlayoutBootstrap", "com.mscripts.androidkeychain.AndroidkeychainBootstrap", "com.mscripts.customfont.AnCustomfontBootstrap", "com.mscripts.datetime.AnDatetimeBootstrap", "com.mscripts.hidekeyboard.AndroidHideKeyboardBootstrap", "ti.playservices.PlayServicesBootstrap", "com.fenvivio.actionbarextras.ActionbarextrasBootstrap");
	/**
	 * Log tags of the onAppCreate lines, in the order the hooks run; only ten of the fourteen
	 * modules appear.
	 */
	private static final List<String> HOOKS = Arrays.asList("CrittercismModule", "HttpsModule", "TigaModule", "TipushModule", "DrawerlayoutModule", "AndroidkeychainModule", "AnCustomfontModule", "AnDatetimeModule", "AndroidHideKeyboardModule", "ActionbarextrasModule");
	
	@Test
	public void startPublishesAppInfoInstallsCryptAndRegistersModules() {
		// The cast fails unless Robolectric built the manifest's application, whose onCreate has
		// already run before this body.
		TiApplication app = (VelsaLixRxApplication) RuntimeEnvironment.getApplication();
		assertTrue(app.getAppInfo() instanceof VelsaLixRxAppInfo);
		// Follows the format of TiApplication.postAppInfo: name and version, then id and deploy
		// type in parentheses.
		assertTrue(logged("TiApplication", "App: Sample Pharmacy App 7.2.202 (com.velsalix.android, production)"));
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
		
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertEquals(IDS, new ArrayList<>(runtime.getExternalModules().keySet()));
		assertEquals(BOOTSTRAPS, runtime.getExternalModules().values().stream().map(Class::getName).collect(Collectors.toList()));
		assertEquals(IDS, recordedIds());
		assertEquals(HOOKS, hooksRun());
	}
	
	@Test
	@Config(application = Application.class)
	public void moduleClassThatCannotLoadEndsStart() throws Exception {
		// Loads the application through a class loader that cannot find the map module's bootstrap.
		ClassLoader withoutMap = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Refused before the parent is asked, so only this one bootstrap fails to load.
				if (name.equals("ti.map.MapBootstrap")) {
					throw new ClassNotFoundException(name);
				}
				// Every other class comes from the parent. Only the application class is defined
				// here, so its reference to ti.map.MapBootstrap resolves through this loader.
				if (!name.equals(VelsaLixRxApplication.class.getName())) {
					return super.loadClass(name, resolve);
				}
				// Defining the same name twice in one loader throws LinkageError, so a repeated
				// request returns the class that is already defined.
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		Application app = (Application) withoutMap.loadClass(VelsaLixRxApplication.class.getName()).getConstructor().newInstance();
		// The missing class is expected to reach the caller wrapped in a RuntimeException.
		RuntimeException thrown = assertThrows(RuntimeException.class, app::onCreate);
		assertTrue(thrown.getCause() instanceof ClassNotFoundException);
		assertTrue(logged("VelsaLixRxApplication", "Failed to add external module: ti.map.MapBootstrap"));
		// Empty because the failed registration is expected to end startup before any hook runs.
		assertEquals(List.of(), hooksRun());
	}
	
	@Test
	@Config(application = Application.class, shadows = CheckedFailingHook.class)
	public void checkedHookFailureIsWrappedAndEndsStart() {
		// The shadow makes CrittercismModule, the first hook, throw a checked IOException.
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> new VelsaLixRxApplication().onCreate());
		assertTrue(thrown.getCause() instanceof IOException);
		assertTrue(logged("VelsaLixRxApplication", "Error invoking: com.crittercism.ti.CrittercismModule.onAppCreate()"));
		// The first hook throws before it logs, and no later hook is expected to run, so no tags
		// appear.
		assertEquals(List.of(), hooksRun());
	}
	
	@Test
	@Config(application = Application.class, shadows = UncheckedFailingHook.class)
	public void uncheckedHookFailurePassesThroughAndSkipsItsMetadata() {
		// An unchecked exception is expected to arrive unwrapped, with the hook's own message.
		IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> new VelsaLixRxApplication().onCreate());
		assertEquals("hook failed", thrown.getMessage());
		assertTrue(logged("VelsaLixRxApplication", "Error invoking: com.fenvivio.actionbarextras.ActionbarextrasModule.onAppCreate()"));
		// Actionbarextras is the last of the fourteen ids, so only the first thirteen entries get
		// recorded.
		assertEquals(IDS.subList(0, 13), recordedIds());
	}
	
	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}
	
	/**
	 * Tags of every log line whose message is exactly "onAppCreate", in the order they were
	 * logged.
	 */
	private static List<String> hooksRun() {
		return ShadowLog.getLogs().stream().filter(item -> item.msg.equals("onAppCreate")).map(item -> item.tag).collect(Collectors.toList());
	}
	
	/**
	 * The registry is keyed by id, so a repeated id shows only once, at its first position.
	 */
	private static List<String> recordedIds() {
		return KrollModule.getCustomModuleInfoList().stream().map(KrollModuleInfo::getId).collect(Collectors.toList());
	}
	
	@Implements(className = "com.crittercism.ti.CrittercismModule")
	public static class CheckedFailingHook
	{
		@Implementation
		protected static void onAppCreate(TiApplication app) throws IOException {
			throw new IOException("hook failed");
		}
	}
	
	@Implements(className = "com.fenvivio.actionbarextras.ActionbarextrasModule")
	public static class UncheckedFailingHook
	{
		@Implementation
		protected static void onAppCreate(TiApplication app) {
			throw new IllegalStateException("hook failed");
		}
	}
}
