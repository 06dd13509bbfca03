/*
 * Launches the main activity with a link, or with an invitation extra carrying one, and checks
 * which screen results. In these links a trailing g, c or e segment after a numeric id opens a
 * group, category or event listing. A ResultsTicket.aspx link with evtid starts WebViewActivity,
 * and a link without an id and type segment stays on Browse. Screens fill asynchronously, so the
 * tests wait on row counts.
 */
package com.ralvano.inspirasoft.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment;
import com.google.android.gms.appinvite.AppInviteReferral;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeepLinkTest extends AppHarness {

    @Test
    public void groupLinkOpensTheGroup() {
        launch("https://www.shop.example/concerts/1002/g");
        assertGroup1002();
    }

    @Test
    public void invitationLinkOpensTheGroup() {
        // The invitation extra must lead to the same group screen as a plain link.
        launchWith(intent -> intent.putExtra(AppInviteReferral.EXTRA_DEEP_LINK, "https://www.shop.example/concerts/1002/g"));
        assertGroup1002();
    }

    @Test
    public void categoryLinkOpensTheCategory() {
        launch("https://www.shop.example/jazz/2003/c");

        assertTrue(shown() instanceof CategoryFragment);
        RecyclerView listings = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(listings) == 1);
        assertEquals(Arrays.asList("Jazz Nights"), rows(listings, 0));
    }

    @Test
    public void eventListingLinkOpensTheListing() {
        // A query string after the type segment does not stop the listing from loading its first
        // ten rows.
        launch("https://www.shop.example/city-hoops/3001/e?ref=mail");

        assertTrue(shown() instanceof EventListingFragment);
        waitFor(() -> count(activity.findViewById(R.id.bottom_list)) == 10);
    }

    @Test
    public void eventLinkOpensTheEventPage() {
        String link = "https://www.shop.example/ResultsTicket.aspx?evtid=9005&ref=mail";
        launch(link);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The evtid value becomes the event id extra, while the URL extra is the link unchanged,
        // query included.
        assertEquals("9005", intent.getStringExtra("key_selected_event_id"));
        assertEquals(link, intent.getStringExtra("key_selected_url"));
    }

    @Test
    public void unreadableLinkLeavesBrowse() {
        // Without an id and type segment the link is not followed, and the Browse title shows.
        launch("https://www.shop.example/concerts");

        assertTrue(shown() instanceof BrowseFragment);
        assertEquals("Browse", title());
    }

    /**
     * Group 1002 has exactly two categories, Jazz then Rock; waiting for 2 ensures the full list
     * is bound before reading names.
     */
    private void assertGroup1002() {
        assertTrue(shown() instanceof GroupFragment);
        assertEquals("Concerts", title());
        RecyclerView categories = activity.findViewById(R.id.category_category_list);
        waitFor(() -> count(categories) == 2);
        assertEquals(Arrays.asList("Jazz", "Rock"), rows(categories, 0));
    }
}
