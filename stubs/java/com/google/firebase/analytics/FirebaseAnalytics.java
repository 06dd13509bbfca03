/*
 * Stand-in for Firebase (served only in AndroidX builds that this support-library app cannot
 * use): only the members the app calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each event's name and parameters under the tag FirebaseAnalytics; nothing is sent.
 */
public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String VIEW_ITEM = "view_item";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
