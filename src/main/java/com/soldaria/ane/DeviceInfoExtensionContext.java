/*
 * Maps the names that callers look functions up by to their handler objects, and on disposal
 * clears the static context that DeviceInfoExtension holds.
 */
package com.soldaria.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.soldaria.ane.functions.DeviceBrandFunction;
import com.soldaria.ane.functions.DeviceModelFunction;
import com.soldaria.ane.functions.OsVersionFunction;
import com.soldaria.ane.functions.UniqueIdFunction;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoExtensionContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A fresh map with new function instances is built on every call, so no two callers share
        // a map.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("getDeviceBrand", new DeviceBrandFunction());
        functions.put("getDeviceModel", new DeviceModelFunction());
        functions.put("getOsVersion", new OsVersionFunction());
        functions.put("getUniqueId", new UniqueIdFunction());
        return functions;
    }

    @Override
    public void dispose() {
        DeviceInfoExtension.context = null;
    }
}
