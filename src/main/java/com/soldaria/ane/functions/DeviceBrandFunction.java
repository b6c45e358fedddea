/*
 * Returns the device brand string to the caller and logs each step.
 */
package com.soldaria.ane.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.soldaria.ane.DeviceInfoExtension;

public class DeviceBrandFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Runs first so the log calls below go to the caller's context.
        super.call(context, args);
        DeviceInfoExtension.log("DeviceBrandFunction call");
        FREObject result = null;

        try {
            DeviceInfoExtension.log("DeviceBrandFunction in try " + Build.BRAND);
            result = FREObject.newObject(Build.BRAND);
        } catch (FREWrongThreadException e) {
            DeviceInfoExtension.log("DeviceBrandFunction exception " + e.getMessage());
            e.printStackTrace();
        }

        // Stays null if creating the value throws FREWrongThreadException, so the caller gets null
        // rather than an exception.
        return result;
    }
}
