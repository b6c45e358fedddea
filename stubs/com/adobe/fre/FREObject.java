// Stands in for the AIR runtime's Java API, which can't be had here.
package com.adobe.fre;

import android.os.Looper;

public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    /** The runtime calls functions on Android's main looper thread, and makes objects only there. */
    public static FREObject newObject(String value) throws FREWrongThreadException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new FREWrongThreadException("FREObject made off the runtime's thread");
        }
        return new FREObject(value);
    }

    public String getAsString() {
        return value;
    }
}
