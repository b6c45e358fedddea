/*
 * Builds a device identifier from the telephony device ID, the SIM serial and the secure Android
 * ID. It folds the string hash codes of these values into a UUID and returns that UUID as a
 * string. The same three inputs always give the same UUID.
 */
package com.soldaria.ane.functions;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.soldaria.ane.DeviceInfoExtension;

import java.util.UUID;

public class UniqueIdFunction extends BaseFunction {

    /**
     * Maps null to an empty string so that the length and hashCode calls below never see null.
     */
    private static String getNotNullString(String val) {
        return (val == null) ? "" : val;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);
        DeviceInfoExtension.log("UniqueIdFunction call");
        FREObject result = null;
        Activity activity = context.getActivity();
        String tmDevice = "";
        String tmSerial = "";
        Context androidContext = activity.getBaseContext();

        // A SecurityException leaves any telephony value not yet read as an empty string, and the
        // Android ID is still used.
        try {
            TelephonyManager tm = (TelephonyManager) androidContext.getSystemService(Context.TELEPHONY_SERVICE);
            tmDevice = getNotNullString(tm.getDeviceId());
            tmSerial = getNotNullString(tm.getSimSerialNumber());
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        String androidId = getNotNullString(Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID));

        DeviceInfoExtension.log("UniqueIdFunction tmDevice length " + tmDevice.length());
        DeviceInfoExtension.log("UniqueIdFunction tmSerial length " + tmSerial.length());
        DeviceInfoExtension.log("UniqueIdFunction androidId " + androidId);

        // The high 64 bits are the Android ID hash, sign-extended to long. The low 64 bits hold
        // the device ID hash in the upper 32 bits and the SIM serial hash in the lower 32. The
        // mask stops sign extension: a serial hash of -1 becomes 0x00000000FFFFFFFF and does not
        // OR ones over the device ID bits.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));

        try {
            DeviceInfoExtension.log("UniqueIdFunction deviceUuid.toString() " + deviceUuid.toString());
            result = FREObject.newObject(deviceUuid.toString());
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }

        return result;
    }
}
