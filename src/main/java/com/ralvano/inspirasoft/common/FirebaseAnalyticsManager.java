/*
 * Wraps one FirebaseAnalytics instance, passed in through the constructor, and turns app actions
 * into logged analytics events. Browsing selections of a group, category, event listing or event
 * are logged as the standard SELECT_CONTENT event with an id and a name in a Bundle and echoed to
 * the debug log; viewing an item uses VIEW_ITEM the same way. Named actions go through
 * sendCustomEvent, whose allowed names are fixed by the CustomEvent string annotation, while
 * search and purchase log under their own event names.
 */
package com.ralvano.inspirasoft.common;

import android.os.Bundle;
import android.support.annotation.StringDef;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Singleton;

@Singleton
public class FirebaseAnalyticsManager {

    /**
     * This name is not in the CustomEvent set, so lint flags it if passed to sendCustomEvent.
     */
    public static final String SEARCH_WITH_PREVIOUS_QUERY = "search_with_previous_query";

    /**
     * Limits groupName arguments to the four group strings; lint checks this at build time, and at
     * runtime any String is still accepted and sent.
     */
    @StringDef({SPORTS, CONCERTS, THEATER, VENUES})
    public @interface GroupName {}

    @StringDef({VIEW_ABOUT_ABOUT_US, VIEW_ABOUT_PRIVACY, VIEW_ABOUT_CUSTOMER_REVIEWS,
                VIEW_TERMS_AND_CONDITIONS,  VIEW_ABOUT_MENU, VIEW_ABOUT_FAQ,
                VIEW_ABOUT_INTERNATIONAL_ORDERS, VIEW_ABOUT_GUARANTEE, VIEW_ABOUT_ACCOUNT,
                VIEW_WHATS_HOT, PHONE, RATE_APP, FEEDBACK_COMPLETE})
    public @interface CustomEvent {}

    public static final String SPORTS = "sports";
    public static final String CONCERTS = "concerts";
    public static final String THEATER = "theater";
    public static final String VENUES = "venues";

    public static final String VIEW_ABOUT_ABOUT_US = "about_view_about_etc";
    public static final String VIEW_ABOUT_PRIVACY = "about_view_privacyPolicy";
    public static final String VIEW_ABOUT_CUSTOMER_REVIEWS = "about_view_customer_reviews";
    public static final String VIEW_TERMS_AND_CONDITIONS = "about_terms_and_conditions";
    public static final String VIEW_ABOUT_INTERNATIONAL_ORDERS = "about_view_international_orders";
    public static final String VIEW_ABOUT_FAQ = "about_view_faq";
    public static final String VIEW_ABOUT_GUARANTEE = "about_view_guarantee";
    public static final String VIEW_ABOUT_ACCOUNT = "account_view";
    public static final String VIEW_ABOUT_MENU = "about_view_menu";

    public static final String VIEW_WHATS_HOT = "browse_view_whatshot";

    public static final String PHONE = "about_contact_phone";
    public static final String RATE_APP = "about_rate_app";

    public static final String FEEDBACK_COMPLETE = "about_provide_feedback";
    private FirebaseAnalytics analytics;

    private static final String TAG = "Analytics Manager";

    public FirebaseAnalyticsManager(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * All four browse methods log the same SELECT_CONTENT event, so only the bundle keys tell a
     * group selection from a category or listing one.
     */
    public void sendViewGroupEvent(int groupId, @GroupName String groupName) {
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        bundle.putString("groupName", groupName);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Log.d(TAG, "sendViewGroup::::: groupId: " + groupId + " groupName: " + groupName);
    }

    public void sendViewCategoryEvent(int categoryId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putString("categoryName", categoryName);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Log.d(TAG, "sendViewCategory::::: categoryId: " + categoryId + " categoryName: " + categoryName);
    }

    public void sendViewEventListingEvent(int eventListingId, String eventListingName) {
        Bundle bundle = new Bundle();
        bundle.putInt("eventListingId", eventListingId);
        bundle.putString("eventListingName", eventListingName);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Log.d(TAG, "sendViewEventListing::::: eventListingId: "
                                                    + eventListingId
                                                    + " eventListingName: "
                                                    + eventListingName);
    }

    /**
     * Event ids are strings, unlike the int ids of groups, categories and listings, so they go in
     * with putString.
     */
    public void sendViewEventEvent(String eventId, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("eventName", eventName);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Log.d(TAG, "sendViewEvent::::: eventId: " + eventId + " eventName: " + eventName);
    }

    public void sendViewItemEvent(String eventId, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("eventName", eventName);
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

        Log.d(TAG, "sendViewItem::::: eventId: " + eventId + " eventName: " + eventName);
    }

    /**
     * No parameters are attached, so the event name alone carries the meaning; nothing is written
     * to the debug log.
     */
    public void sendCustomEvent(@CustomEvent String customEvent) {
        analytics.logEvent(customEvent, null);
    }

    /**
     * Logs under a custom event name, with all three values stored as given and nothing written to
     * the debug log.
     */
    public void sendSearchEvent(String searchTerm, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("searchTerm", searchTerm);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        analytics.logEvent("search_date_range_set", bundle);
    }

    /**
     * A null price logs nothing at all; otherwise the Float is unboxed, so a price of 12.5 logs
     * ecommerce_purchase with price 12.5.
     */
    public void sendInAppPurchaseEvent(Float price) {
        if (price != null) {
            Bundle bundle = new Bundle();
            bundle.putFloat("price", price);
            analytics.logEvent("ecommerce_purchase", bundle);
        }
    }

}
