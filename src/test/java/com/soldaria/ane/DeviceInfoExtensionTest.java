/*
 * Checks the extension's four functions, its logging and its resource lookup on a Robolectric
 * activity. Each test starts from a fresh extension and context that @Before wires to the activity
 * with a fixed Android ID. Results are read back as strings and status events are flattened to
 * "code level" text, so tests compare plain values.
 */
package com.soldaria.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoExtensionTest {
    private Activity activity;
    private DeviceInfoExtension extension;
    private DeviceInfoExtensionContext context;

    @Before
    public void createContext() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        extension = new DeviceInfoExtension();
        extension.initialize();
        context = (DeviceInfoExtensionContext) extension.createContext("");
        context.setActivity(activity);
        // Set after the context exists but before any function call; the expected unique IDs below
        // depend on this value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    private String call(String name) {
        FREObject result = context.getFunctions().get(name).call(context, new FREObject[0]);
        // A null FREObject, as when a function fails, comes back as a null string instead of
        // throwing.
        return result == null ? null : result.getAsString();
    }

    private List<String> events() {
        List<String> events = new ArrayList<>();
        for (String[] event : context.getStatusEvents()) {
            events.add(event[0] + " " + event[1]);
        }
        return events;
    }

    @Test
    public void contextAnswersTheFourFunctionsUntilDisposed() {
        assertEquals(Set.of("getDeviceBrand", "getDeviceModel", "getOsVersion", "getUniqueId"),
                context.getFunctions().keySet());
        // The test expects disposing the extension, not the context, to clear the static context.
        extension.dispose();
        assertNull(DeviceInfoExtension.context);
    }

    @Test
    public void deviceBrand() {
        ShadowBuild.setBrand("Acme");
        assertEquals("Acme", call("getDeviceBrand"));
    }

    @Test
    public void deviceModel() {
        ShadowBuild.setModel("Rocket 7");
        assertEquals("Rocket 7", call("getDeviceModel"));
    }

    @Test
    public void osVersionIsTheApiLevel() {
        assertEquals("35", call("getOsVersion"));
    }

    @Test
    public void uniqueIdCombinesAndroidIdDeviceIdAndSimSerial() {
        // The permission lets the telephony values into the ID; without it, as in the next test,
        // the last two groups come out zero.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        shadowOf(tm).setSimSerialNumber("89014103211118510720");
        assertEquals("ffffffff-9eaf-9658-9ae7-f97499d603a9", call("getUniqueId"));
        // The identifiers may show up only in the combined ID, never in any log event.
        assertTrue(events().stream().noneMatch(e -> e.contains("356938035643809") || e.contains("89014103211118510720")));
    }

    @Test
    public void uniqueIdWithoutPhoneStatePermissionComesFromAndroidIdAlone() {
        assertEquals("ffffffff-9eaf-9658-0000-000000000000", call("getUniqueId"));
    }

    @Test
    public void logDispatchesOnlyWithAContext() {
        DeviceInfoExtension.log("first");
        DeviceInfoExtension.log("second");
        assertEquals(List.of("LOGGING first", "LOGGING second"), events());

        context.dispose();
        DeviceInfoExtension.log("third");
        // events() still reads the disposed context's list, and the third message never lands
        // there, so the count stays at two.
        assertEquals(2, events().size());
    }

    @Test
    public void resourceIdIsLookedUpOnlyWithAContext() {
        // The stub splits at the first dot, so the lookup gets type "string" and name
        // "android:ok", whose package prefix sends it to the framework's resources.
        assertEquals(android.R.string.ok, DeviceInfoExtension.getResourceId("string.android:ok"));
        extension.dispose();
        assertEquals(0, DeviceInfoExtension.getResourceId("string.android:ok"));
    }

    @Test
    public void functionOffTheMainThreadLogsAndAnswersNull() throws InterruptedException {
        String[] result = {"unset"};
        // The one-element array lets the lambda hand its result out; a plain thread has no looper,
        // so making the FREObject there throws.
        Thread thread = new Thread(() -> result[0] = call("getDeviceBrand"));
        thread.start();
        thread.join();
        assertNull(result[0]);
        // The failure surfaces only as a log event named after the function.
        assertTrue(events().get(events().size() - 1).startsWith("LOGGING DeviceBrandFunction exception"));
    }
}
