/*
 * Drives the About screen, reached as tab index 2, through AppHarness helpers. Each help row
 * starts WebViewActivity with a title and URL extra and logs its own analytics event, and the call
 * row opens the dialer. Feedback asks once and records the app version code in shared preferences.
 * After that it goes to the store only when the stored version differs, and otherwise opens an
 * email chooser. A stored about-us address makes opening the tab start an email chooser and the
 * About us page once.
 */
package com.ralvano.inspirasoft.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppHarness {
    /**
     * Store link that the feedback flow must open; it is compared with the started intent's data
     * string.
     */
    private static final String STORE = "market://details?id=com.xcr.android.eventticketscenter";

    @Test
    public void helpRowsOpenTheirPagesUnderTheirTitles() {
        openAbout();
        assertEquals("About", title());
        // Analytics entries read as the event name, a space, then the parameter bundle, which is
        // null here.
        assertTrue(analytics().contains("about_view_menu null"));
        // rows, titles, pages and events are parallel arrays indexed by i, so they must keep the
        // same order; rows.length drives the loop.
        int[] rows = {R.id.about_us, R.id.about_guarantee, R.id.about_faq, R.id.about_international_orders,
                R.id.about_terms_and_conditions, R.id.about_privacy_policy, R.id.about_customer_reviews};
        String[] titles = {"About us", "Guarantee", "FAQ", "International orders", "Terms and conditions",
                "Privacy policy", "Customer reviews"};
        String[] pages = {"1146", "1133", "1117", "1150", "1169", "13", "1154"};
        String[] events = {"about_view_about_etc", "about_view_guarantee", "about_view_faq", "about_view_international_orders",
                "about_terms_and_conditions", "about_view_privacyPolicy", "about_view_customer_reviews"};

        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the activity
            // started by its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("key_selected_about_title"));
            // Only the URL's ending is checked, e.g. the FAQ row must end in PageID=1117.
            assertTrue(intent.getStringExtra("key_selected_url").endsWith("PageID=" + pages[i]));
            // The row's event must be the most recent analytics entry, so it is logged by the
            // click itself.
            assertEquals(events[i] + " null", analytics().get(analytics().size() - 1));
            // Index 2 is the FAQ row; only that intent is launched, to show WebViewActivity puts
            // the title extra on its toolbar.
            if (i == 2) {
                WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
                assertEquals("FAQ", String.valueOf(((Toolbar) page.findViewById(R.id.webview_activity_toolbar)).getTitle()));
            }
        }
    }

    @Test
    public void callOpensTheDialer() {
        openAbout();
        click(R.id.about_call);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel", intent.getData().getScheme());
        assertEquals("+15555550100", intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void feedbackAsksOnceThenGoesToTheStoreOncePerVersionElseToEmail() {
        openAbout();
        click(R.id.about_feedback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send feedback", String.valueOf(shadowOf(dialog).getTitle()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(500103, preferences.getInt(PreferenceKeys.KEY_APP_VERSION_INT, -1));

        // Switching to tab 0 and back re-enters About, so the feedback button is tapped on a
        // freshly shown screen.
        reopenAbout();
        click(R.id.about_feedback);
        assertEmailChooser("appsupport@mail.example");

        preferences.edit().putInt(PreferenceKeys.KEY_APP_VERSION_INT, 500102).apply();
        reopenAbout();
        click(R.id.about_feedback);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(500103, preferences.getInt(PreferenceKeys.KEY_APP_VERSION_INT, -1));
    }

    @Test
    public void storedAddressOpensAboutUsAndEmailOnce() {
        launch(null);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, "help@shop.example").apply();
        tapTab(2);

        // The email chooser is started before the About us page, as the order of the two
        // getNextStartedActivity calls requires.
        assertEmailChooser("help@shop.example");
        assertEquals("About us", shadowOf(activity).getNextStartedActivity().getStringExtra("key_selected_about_title"));
        reopenAbout();
        // Nothing starts on the second visit, so the address triggers this only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void openAbout() {
        launch(null);
        tapTab(2);
    }

    private void reopenAbout() {
        tapTab(0);
        tapTab(2);
    }

    /**
     * Unwraps the chooser's EXTRA_INTENT and expects a SENDTO mailto URI whose scheme-specific
     * part is exactly the address.
     */
    private void assertEmailChooser(String address) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(address, email.getData().getSchemeSpecificPart());
    }
}
