/*
 * Stand-in for Google Play services (served only in AndroidX builds that this support-library
 * app cannot use): only the members the app calls.
 */
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {
    /**
     * The extra of an invitation's intent that holds its deep link.
     */
    public static final String EXTRA_DEEP_LINK = "com.google.android.gms.appinvite.DEEP_LINK";

    public static String getDeepLink(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_DEEP_LINK);
    }
}
