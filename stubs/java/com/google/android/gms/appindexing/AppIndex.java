/*
 * Stand-in for Google Play services (served only in AndroidX builds that this support-library
 * app cannot use): only the members the app calls.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api();
}
