/*
 * Base for the extension's functions. Each call rebinds the shared static context to the context
 * the runtime passed in.
 */
package com.soldaria.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.soldaria.ane.DeviceInfoExtension;
import com.soldaria.ane.DeviceInfoExtensionContext;

public class BaseFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // The cast requires the passed context to be a DeviceInfoExtensionContext.
        DeviceInfoExtension.context = (DeviceInfoExtensionContext) context;

        return null;
    }

}
