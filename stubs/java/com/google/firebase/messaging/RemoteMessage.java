/*
 * Stand-in for Firebase (served only in AndroidX builds that this support-library app cannot
 * use): only the members the app calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * A message made from the extras of the intent that delivered it.
 */
public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public String getFrom() {
        return data.getString("from");
    }
}
