/*
 * Returns the Android API level as a decimal string to the caller and logs each step.
 */
package com.soldaria.ane.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.soldaria.ane.DeviceInfoExtension;

public class OsVersionFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        DeviceInfoExtension.log("OsVersionFunction call");
        FREObject result = null;

        try {
            // Sends the numeric SDK level, not the release name, so an SDK_INT of 28 becomes "28".
            String version = String.valueOf(Build.VERSION.SDK_INT);
            DeviceInfoExtension.log("OsVersionFunction in try " + version);
            result = FREObject.newObject(version);
        } catch (FREWrongThreadException e) {
            DeviceInfoExtension.log("OsVersionFunction exception " + e.getMessage());
            e.printStackTrace();
        }

        // Stays null if creating the value throws FREWrongThreadException.
        return result;
    }
}
