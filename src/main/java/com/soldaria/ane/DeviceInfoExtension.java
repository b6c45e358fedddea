/*
 * Entry point of the native extension. It creates the shared context and keeps it in a static
 * field. Its static helpers for logging and resource lookup only reach that context while it is
 * set.
 */
package com.soldaria.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DeviceInfoExtension implements FREExtension {

    public static DeviceInfoExtensionContext context;

    public static String TAG = "DeviceInfoAne";

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        context = new DeviceInfoExtensionContext();
        return context;
    }

    @Override
    public void dispose() {
        context = null;
    }

    public static int[] getResourceIds(String resourceFileName)
    {
        return new int[0];
    }

    public static int getResourceId(String resourceFileName)
    {
        // Returns 0 when no context is set, such as before createContext or after dispose.
        return context != null ? context.getResourceId(resourceFileName) : 0;
    }

    public static void log(String message) {
        Log.i(TAG, message);

        // Every message goes to logcat, but a LOGGING status event is sent only while a context
        // exists and the message is non-null.
        if(context != null && message != null) {
            context.dispatchStatusEventAsync("LOGGING", message);
        }
    }
}
