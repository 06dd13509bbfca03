/*
 * Stand-in for Google Play services (served only in AndroidX builds that this support-library
 * app cannot use): only the members the app calls.
 */
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppInvite {
    public static final Api API = new Api();

    /**
     * Answers from the activity's own launch intent: success with that intent when it carries an
     * invitation's deep link, else a status that is not success.
     */
    public static final AppInviteApi AppInviteApi = (client, activity, launchDeepLink) -> {
        Intent intent = activity.getIntent();
        boolean invited = AppInviteReferral.getDeepLink(intent) != null;
        return new PendingResult<>(new AppInviteInvitationResult(new Status(invited), invited ? intent : null));
    };

    public interface AppInviteApi {
        PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean launchDeepLink);
    }
}
