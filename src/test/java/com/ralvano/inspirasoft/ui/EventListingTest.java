/*
 * Follows browsing from a category to its event listings and on to single events. It checks paging
 * in groups of ten, reloading on resume, event row fields and the page each row opens. It also
 * covers the no-results dialog for empty or failed loads and the progress dialog for a category
 * link with id 0. Navigation happens through harness clicks or deep links, and each step waits on
 * the row count of the shared bottom_list.
 */
package com.ralvano.inspirasoft.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventListingTest extends AppHarness {

    @Test
    public void categoryRowOpensItsEventListings() {
        openSportsCategory();

        assertTrue(shown() instanceof CategoryFragment);
        RecyclerView listings = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(listings) == 1);
        assertEquals(Arrays.asList("City Hoops"), rows(listings, 0));
        assertEquals("Basketball", text(R.id.top_label));
        // The first sports category is Basketball with id 2001, which must be in the latest
        // analytics entry.
        assertTrue(analytics().toString(), analytics().get(analytics().size() - 1).contains("categoryId=2001"));
    }

    @Test
    public void listingLoadsTenThenTheNextTenAtTheEndOfTheList() {
        openSportsCategory();
        RecyclerView listings = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(listings) == 1);
        // Listing 3001 (City Hoops) is the category's only row.
        clickRow(listings, 0);

        assertTrue(shown() instanceof EventListingFragment);
        RecyclerView events = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(events) == 10);
        assertTrue(analytics().get(analytics().size() - 1).contains("eventListingId=3001"));
        // Large scroll offsets reach the list's end, which is what requests the next page.
        events.scrollBy(0, 100000);
        events.scrollBy(0, 100000);

        waitFor(() -> count(events) == 12);
        List<String> names = rows(events, R.id.event_name);
        // Twelve distinct names show the second page starts after the first ten rather than
        // repeating them.
        assertEquals(12, new HashSet<>(names).size());
        assertEquals("City Hoops vs Harborview", names.get(11));
    }

    @Test
    public void listingReloadedOnResumeAsksForTheNextTenOnce() throws Exception {
        launch("https://www.shop.example/city-hoops/3001/e");
        RecyclerView events = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(events) == 10);
        RecyclerView.Adapter<?> first = events.getAdapter();
        controller.pause().resume();
        // The adapter identity check is needed because count == 10 already holds before the
        // reload; only a new adapter shows the reload happened.
        waitFor(() -> events.getAdapter() != first && count(events) == 10);

        events.scrollBy(0, 100000);
        events.scrollBy(0, 100000);
        waitFor(() -> count(events) == 12);
        // Settling before counting gives a duplicate page request time to arrive, so exactly one
        // request with pageOffset=10 proves the reload does not double it.
        settle();
        assertEquals(1, requests("pageOffset=10"));
    }

    @Test
    public void eventRowOpensTheEventPage() {
        launch("https://www.shop.example/rock/3004/e");
        RecyclerView events = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(events) == 2);
        assertEquals(Arrays.asList("Rock Arena Tour: Opening Night", "Rock Arena Tour: Encore"), rows(events, R.id.event_name));
        // The first event has no price and shows empty text, while the second shows its price with
        // a dollar sign.
        assertEquals(Arrays.asList("", "$49.99"), rows(events, R.id.event_price));
        // The stub dates the second event 13 days from today, so the expected day and date are
        // formatted with US-locale patterns from that day.
        LocalDate day = LocalDate.now().plusDays(13);
        assertEquals(day.format(DateTimeFormatter.ofPattern("EEE", Locale.US)), rows(events, R.id.event_day).get(1));
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), rows(events, R.id.event_date).get(1));
        assertEquals("City Arena, 8:00 PM", rows(events, R.id.event_location_time).get(1));

        clickRow(events, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The event URL is built from the event id 9021, and the same id appears in the click's
        // analytics entry.
        assertEquals("https://www.shop.example/ResultsTicket.aspx?evtid=9021", intent.getStringExtra("key_selected_url"));
        assertEquals("Rock Arena Tour: Encore", intent.getStringExtra("key_selected_event_title"));
        assertTrue(analytics().get(analytics().size() - 1).contains("eventId=9021"));
    }

    @Test
    public void emptyListingShowsTheNoResultsDialogWhoseTryAgainReloads() {
        // Listing 3006 has no events, so the no-results dialog appears.
        launch("https://www.shop.example/comedy/3006/e");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No events were found.", String.valueOf(shadowOf(dialog).getMessage()));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Try again reloads the still-empty listing, which shows a new dialog instance; a
        // dismissal without a reload would leave the old one latest.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedLoadShowsTheNoResultsDialog() {
        // With the server stopped before launch the load fails, and the failure shows the same
        // message as an empty listing.
        server.stop();
        launch("https://www.shop.example/hoops/3001/e");

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No events were found.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void categoryLinkWithoutAnIdLeavesNoProgressDialogShowing() {
        // With category id 0 the category screen still opens, but any progress dialog must be gone
        // or never created.
        launch("https://www.shop.example/jazz/0/c");

        assertTrue(shown() instanceof CategoryFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /**
     * The sports group has two categories; the first row opens Basketball.
     */
    private void openSportsCategory() {
        launch(null);
        click(R.id.browse_sports_layout);
        RecyclerView categories = activity.findViewById(R.id.category_category_list);
        waitFor(() -> count(categories) == 2);
        clickRow(categories, 0);
    }
}
