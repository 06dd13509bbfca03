/*
 * Routes incoming deep links to screens. onCreate injects dependencies, asks Play services for an
 * App Invites link and also reads the launching intent's data URI, and either source is handed to
 * parseDeepLink. parseDeepLink cuts the link after the .example marker and picks a route.
 * navigateAppFromDeepLink then pushes BrowseFragment underneath and shows a group, category or
 * event-listing fragment, or opens WebViewActivity for an event. Links that cannot be parsed fall
 * back to BrowseFragment. The last parsed link is kept in deepLink, which the event route forwards
 * as the page URL.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;
import javax.inject.Named;

public class MainActivity extends BottomBarActivity implements GoogleApiClient.OnConnectionFailedListener {

    @Inject
    @Named("uat")
    InspirasoftWebApi api;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Last link passed to parseDeepLink; the event route sends it to WebViewActivity as the page
     * to load, so it must be set before navigateAppFromDeepLink runs.
     */
    private String deepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InspirasoftApplication.getApplicationComponent().inject(this);
        setUpDeepLinking();

        Intent intent = getIntent();
        Uri data = intent.getData();
        // A link that opened the activity directly arrives as intent data, while the invitation
        // lookup above reports its link later through its callback, so both paths can reach
        // parseDeepLink.
        if (data != null) {
            parseDeepLink(data.toString());
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void setUpDeepLinking() {
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports connection failures to onConnectionFailed.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .addApi(AppIndex.API).build();

        checkForDeepLinking(googleApiClient);
    }

    private void checkForDeepLinking(GoogleApiClient googleApiClient) {
        boolean autoLaunchDeepLink = true;

        // With autoLaunchDeepLink true, Play services also launches a found deep link itself; the
        // callback parses the link only when the result status succeeds, otherwise it just logs.
        AppInvite.AppInviteApi.getInvitation(googleApiClient, this, autoLaunchDeepLink)
                .setResultCallback((AppInviteInvitationResult result) -> {
                    Intent intent = result.getInvitationIntent();
                    if (result.getStatus().isSuccess()) {
                        deepLink = AppInviteReferral.getDeepLink(intent);
                        Log.d("DeepLink", "getInvitation: " + deepLink);
                        parseDeepLink(deepLink);
                    } else {
                        Log.d("DeepLink", "getInvitation: no deep link found.");
                    }
                });
    }

    // The path after the domain is either <title>/<id>/<type>, or a ResultsTicket link carrying an evtid parameter
    private boolean parseDeepLink(String deepLink) {
        this.deepLink = deepLink;

        try {
            // Keeps the text after the marker: the +9 skips the eight characters of .example plus
            // the separator after them, so a link ending .example/rock/42/g?ref=1 yields
            // rock/42/g?ref=1.
            String parsedUrl = deepLink.substring(deepLink.indexOf(".example") + 9);

            if(parsedUrl.contains("ResultsTicket")){
                // Takes the evtid value up to the next &, e.g. ResultsTicket?evtid=77&x=1 gives
                // 77; with no evtid, index 1 is absent and the exception lands in the catch below.
                // This route passes an empty title.
                String id = parsedUrl.split("evtid=")[1].split("&")[0];
                navigateAppFromDeepLink("event", id, "");
                return true;
            } else {
                // Drops any query string, then splits on slashes: rock/42/g?ref=1 becomes folder
                // rock, id 42, type g. Fewer than three segments throws and is caught below.
                String[] parsedUrlArray = parsedUrl.split("\\?")[0].split("/");
                String folderName = parsedUrlArray[0];
                String id = parsedUrlArray[1];
                String linkType = parsedUrlArray[2];
                // An empty segment, as in rock//g, skips navigation and falls through to
                // BrowseFragment with false.
                if (!folderName.isEmpty() && !id.isEmpty() && !linkType.isEmpty()) {
                    navigateAppFromDeepLink(linkType, id, folderName);
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or navigating, including a non-numeric group id thrown
            // from navigateAppFromDeepLink, ends here and falls back to BrowseFragment.
            Log.d("DeepLink", "Could Not Parse Deep Link");
        }

        transitionToFragment(BrowseFragment.newInstance(BrowseFragment.class), true);
        return false;
    }

    private void navigateAppFromDeepLink(String linkType, String id, String folderName) {

        // BrowseFragment is pushed first when absent, so the routed screen is shown on top of it.
        if (!isBrowseFragmentPresent()) {
            transitionToFragment(BrowseFragment.newInstance(BrowseFragment.class), true);
        }

        Bundle args = new Bundle();
        // A type matching no case leaves only BrowseFragment shown, yet parseDeepLink still
        // returns true.
        switch (linkType) {
            case "g":
                // Unlike the c and e routes, a non-numeric id here throws NumberFormatException,
                // which propagates to parseDeepLink's catch.
                args.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Integer.parseInt(id));
                args.putBoolean(BundleConstants.KEY_SELECTED_SEE_MORE_BOOL, false);
                transitionToFragment(GroupFragment.newInstance(GroupFragment.class), args, true);
                setTitleFromDeepLink(folderName);
                break;
            case "c":
                // getIdFromString turns a bad id into 0, so the fragment opens with category 0
                // instead of failing.
                int categoryId = getIdFromString(id);
                args.putInt(BundleConstants.KEY_SELECTED_CATEGORY_INT, categoryId);
                transitionToFragment(CategoryFragment.newInstance(CategoryFragment.class), args, true);
                closeSearchView(false);
                break;
            case "e":
                int eventListingId = getIdFromString(id);
                args.putInt(BundleConstants.KEY_SELECTED_EVENT_LISTING_ID_INT, eventListingId);
                transitionToFragment(EventListingFragment.newInstance(EventListingFragment.class), args, true);
                closeSearchView(false);
                break;
            case "event":
                // The event route opens a separate activity with the id, the full stored link as
                // its URL and the folder name as title, which is empty for ResultsTicket links.
                args.putString(BundleConstants.KEY_SELECTED_EVENT_ID_STRING, id);
                args.putString(BundleConstants.KEY_SELECTED_URL, deepLink);
                args.putString(BundleConstants.KEY_SELECTED_EVENT_TITLE_STRING, folderName);
                Intent i = new Intent(this, WebViewActivity.class);
                i.putExtras(args);
                startActivity(i);
                break;
        }
    }

    private void setTitleFromDeepLink(String folderName) {
        // folderName cannot be empty here because parseDeepLink checks it before this route; rock
        // becomes Rock.
        StringBuilder functionHeadline = new StringBuilder(folderName);
        functionHeadline.setCharAt(0, Character.toUpperCase(functionHeadline.charAt(0))); // Capitalize first letter
        setToolbarTitle(functionHeadline.toString());
    }

    /**
     * Returns 0 for any id Integer.parseInt rejects, e.g. 12a gives 0.
     */
    private int getIdFromString(String id) {
        int idInt = 0;
        try {
            idInt = Integer.parseInt(id);
        } catch (NumberFormatException e) { }
        return idInt;
    }

}
