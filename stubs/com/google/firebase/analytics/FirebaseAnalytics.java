// Stands in for com.google.firebase.analytics.FirebaseAnalytics (not served): plain, it keeps the
// events it is given in memory and sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's logEvent is absent here; screen views are the only events kept.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged so far, oldest first. */
    public final List<Bundle> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs a screen view under the screen name and class given, or the activity's class. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle event = new Bundle();
        event.putString("screen_name", screenName);
        event.putString("screen_class", screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        events.add(event);
    }
}
