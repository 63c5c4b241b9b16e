// Stand-in for the Titanium SDK's KrollModule: holds only the module metadata this app records.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KrollModule
{
	// One entry per module id, in the order first recorded.
	private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();
	
	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.getId(), info);
	}
	
	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return Collections.unmodifiableList(new ArrayList<>(customModuleInfos.values()));
	}
}
