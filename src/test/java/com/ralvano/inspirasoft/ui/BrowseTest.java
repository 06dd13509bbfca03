/*
 * Checks the Browse tiles against data served by the stub ApiServer that AppHarness provides. A
 * tile opens a group screen with what's-hot rows and category rows. See more replaces it with the
 * whole what's-hot list, and the What's Hot tile shows only its list. Loading is asynchronous, so
 * each test waits on RecyclerView row counts before reading rows. The last test swaps in a
 * differently built server and expects an error toast.
 */
package com.ralvano.inspirasoft.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.stub.ApiServer;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class BrowseTest extends AppHarness {

    @Test
    public void groupShowsFourWhatsHotRowsAndTheFirstCategory() {
        launch(null);
        click(R.id.browse_concerts_layout);

        assertTrue(shown() instanceof GroupFragment);
        assertEquals("Concerts", title());
        RecyclerView categories = activity.findViewById(R.id.category_category_list);
        // The category list filling is the only wait; the what's-hot rows are read right after it.
        waitFor(() -> count(categories) > 0);
        RecyclerView whatsHot = activity.findViewById(R.id.category_whats_hot_list);
        assertEquals(Arrays.asList("Jazz Nights", "Rock Arena Tour", "Musical Revue", "Comedy Hour"), rows(whatsHot, 0));
        assertEquals("Hot in Concerts", text(R.id.category_whats_hot_label));
        assertEquals("Concerts", text(R.id.category_bottom_label));
        assertEquals(Arrays.asList("Jazz", "Rock"), rows(categories, 0));
        // The concerts tile maps to group 1002; the analytics list is the failure message so a
        // mismatch prints every entry.
        assertTrue(analytics().toString(), analytics().get(analytics().size() - 1).contains("groupId=1002"));
    }

    @Test
    public void seeMoreShowsTheWholeListWithoutCategories() {
        launch(null);
        click(R.id.browse_concerts_layout);
        waitFor(() -> count(activity.findViewById(R.id.category_category_list)) > 0);
        GroupFragment group = (GroupFragment) shown();

        click(R.id.category_see_more_button);

        // See more puts a new fragment in place rather than changing the group fragment.
        assertNotSame(group, shown());
        RecyclerView whatsHot = activity.findViewById(R.id.category_whats_hot_list);
        waitFor(() -> count(whatsHot) == 5);
        assertEquals("Grand Hall Season", rows(whatsHot, 0).get(4));
        assertEquals(View.GONE, activity.findViewById(R.id.category_category_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.category_see_more_button).getVisibility());
    }

    @Test
    public void whatsHotShowsOnlyItsList() {
        launch(null);
        click(R.id.browse_whats_hot_layout);

        RecyclerView whatsHot = activity.findViewById(R.id.category_whats_hot_list);
        // The What's Hot tile lists six rows, more than any single group.
        waitFor(() -> count(whatsHot) == 6);
        assertEquals("What's Hot", title());
        assertEquals(View.GONE, activity.findViewById(R.id.category_bottom_label).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.category_see_more_button).getVisibility());
        assertTrue(analytics().contains("browse_view_whatshot null"));
    }

    @Test
    public void aRequestTheServerRefusesShowsTheErrorToast() throws Exception {
        // The harness server is stopped and rebuilt from a different constructor argument. The URL
        // property is reset before launch so the app targets the new instance.
        server.stop();
        server = new ApiServer("c29tZSBvdGhlciBrZXkgdGhhdCB0aGUgYXBwIGRvZXMgbm90IGhhdmU=");
        System.setProperty(ApiModule.API_URL_PROPERTY, server.url());
        launch(null);
        click(R.id.browse_sports_layout);

        // Under this server the sports fetch fails, and the test waits for the toast text rather
        // than a fixed delay.
        waitFor(() -> "Error: Unable to fetch".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, count(activity.findViewById(R.id.category_whats_hot_list)));
    }
}
