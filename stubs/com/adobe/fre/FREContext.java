// Stands in for the AIR runtime's Java API, which can't be had here.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> statusEvents = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Takes AIR's "type.name" form; 0 where the activity has no such resource. */
    public int getResourceId(String resourceName) {
        int dot = resourceName.indexOf('.');
        return activity.getResources().getIdentifier(resourceName.substring(dot + 1),
                resourceName.substring(0, dot), activity.getPackageName());
    }

    public void dispatchStatusEventAsync(String code, String level) {
        statusEvents.add(new String[] {code, level});
    }

    /** Each event as {code, level}, in the order dispatched. */
    public List<String[]> getStatusEvents() {
        return statusEvents;
    }
}
