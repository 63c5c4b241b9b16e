// Stand-in for the Titanium SDK's V8Runtime: keeps the external modules; no JavaScript engine.
package org.appcelerator.kroll.runtime.v8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime
	extends KrollRuntime
{
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<>();
	
	public void addExternalModule(String id, Class<?> bootstrap) {
		externalModules.put(id, bootstrap);
	}
	
	/**
	 * The module ids, in the order given, each with its bootstrap class.
	 */
	public Map<String, Class<?>> getExternalModules() {
		return Collections.unmodifiableMap(externalModules);
	}
}
