/*
 * Drives the extension outside AIR as a printing demo rather than a check. It fakes the phone
 * identifiers from system properties and builds a context on a Robolectric activity. It then calls
 * every registered function with no arguments, prints the status events and disposes.
 */
package com.soldaria.ane;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Does the AIR runtime's part, with Robolectric as the device: loads the extension, calls each
 * function by name and prints its result and the LOGGING events. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted before any call; without it, as the tests show, the unique ID is built from the
        // Android ID alone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
        // System.getProperty yields null for any property not passed to the run.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("androidId"));
        shadowOf(tm).setDeviceId(System.getProperty("deviceId"));
        shadowOf(tm).setSimSerialNumber(System.getProperty("simSerial"));

        DeviceInfoExtension extension = new DeviceInfoExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        // The functions come from a HashMap, so the lines print in no set order.
        for (Map.Entry<String, FREFunction> function : context.getFunctions().entrySet()) {
            FREObject result = function.getValue().call(context, new FREObject[0]);
            System.out.println(function.getKey() + " = " + (result == null ? null : result.getAsString()));
        }
        for (String[] event : context.getStatusEvents()) {
            System.out.println(event[0] + ": " + event[1]);
        }
        // The context is disposed before the extension, the reverse of the order they were created
        // in.
        context.dispose();
        extension.dispose();
    }
}
