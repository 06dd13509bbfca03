/*
 * Exercises searching from the toolbar SearchView. A submitted query shows the search fragment
 * with results ten at a time and saves the term once in the RecentSearch table. Start and end
 * dates picked through the fragment's onDateSet narrow the results, and a start after the end is
 * refused. Clear resets the term, dates and list, and a saved term is offered as a suggestion that
 * reruns the search. Results arrive asynchronously, so tests wait on row counts before asserting.
 */
package com.ralvano.inspirasoft.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.model.RecentSearch;
import com.ralvano.inspirasoft.storage.DatabaseHelper;
import com.ralvano.inspirasoft.ui.fragment.SearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppHarness {

    @Test
    public void queryFromTheToolbarListsMatchingEventsTenAtATimeAndIsSaved() throws Exception {
        launch(null);
        RecyclerView list = search("hoops");

        // The first page arrives whole, so right after search() the list already has ten rows.
        assertEquals(10, count(list));
        // The title is the query wrapped in double quotes.
        assertEquals("\"hoops\"", title());
        assertTrue(analytics().toString(), analytics().stream().anyMatch(event -> event.startsWith("search_date_range_set")));
        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 12);
        assertEquals(Arrays.asList("hoops"), savedSearches());
    }

    @Test
    public void searchRunsFromTodayToTwoYearsOnByDefault() {
        launch(null);
        RecyclerView list = search("jazz");

        // Under the default dates "jazz" matches exactly these two events, in this order.
        assertEquals(Arrays.asList("Jazz Nights: Blue Room", "Jazz Nights: Big Band"), rows(list, R.id.event_name));
    }

    @Test
    public void datesNarrowTheSearchAndAStartAfterTheEndIsRefused() throws Exception {
        launch(null);
        RecyclerView list = search("hoops");
        SearchFragment fragment = (SearchFragment) shown();

        pickDate(fragment, R.id.search_start_date, LocalDate.now().plusDays(10));
        // A start 10 days out leaves 9 matches, and picking any date makes the clear button
        // visible.
        waitFor(() -> count(list) == 9);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_clear_button).getVisibility());
        pickDate(fragment, R.id.search_end_date, LocalDate.now().plusDays(20));
        // Adding an end 20 days out narrows the matches to 3.
        waitFor(() -> count(list) == 3);

        pickDate(fragment, R.id.search_start_date, LocalDate.now().plusDays(30));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The start date is after the end date.", String.valueOf(shadowOf(dialog).getMessage()));
        settle();
        // The refused start leaves the 3-row result in place; settle gives any wrongly started
        // reload time to change it.
        assertEquals(3, count(list));
    }

    @Test
    public void searchRerunOnResumeAsksForTheNextTenOnce() throws Exception {
        launch(null);
        RecyclerView list = search("hoops");
        RecyclerView.Adapter<?> first = list.getAdapter();
        controller.pause().resume();
        // The adapter must change, since ten rows were already showing before the resume.
        waitFor(() -> list.getAdapter() != first && count(list) == 10);

        list.scrollBy(0, 100000);
        waitFor(() -> count(list) == 12);
        settle();
        // Only one request for the second page may follow the rerun.
        assertEquals(1, requests("pageOffset=10"));
    }

    @Test
    public void searchWithoutResultsShowsTheNoResultsDialog() {
        launch(null);
        // The query is submitted directly, because search() would wait for rows that never come.
        searchBox().setQuery("zzz", true);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No events were found for \"zzz\".", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void clearEmptiesTermDatesAndList() {
        launch(null);
        RecyclerView list = search("hoops");
        pickDate((SearchFragment) shown(), R.id.search_end_date, LocalDate.now().plusDays(20));
        // An end 20 days out alone leaves 6 matches.
        waitFor(() -> count(list) == 6);

        click(R.id.search_clear_button);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertNull(preferences.getString(PreferenceKeys.KEY_SEARCH_TERM_STRING, null));
        // Clear removes the stored term and end date instead of blanking them, so both read back
        // as null.
        assertNull(preferences.getString(PreferenceKeys.KEY_END_DATE_STRING, null));
        assertEquals(0, count(list));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_clear_button).getVisibility());
        assertEquals("Any", text(R.id.search_end_date_label));
        assertEquals("Search", title());
    }

    @Test
    public void resultRowOpensTheEventPage() {
        launch(null);
        clickRow(search("jazz"), 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Jazz Nights: Blue Room", intent.getStringExtra("key_selected_event_title"));
        assertEquals("https://www.shop.example/ResultsTicket.aspx?evtid=9016", intent.getStringExtra("key_selected_url"));
    }

    @Test
    public void savedSearchesAreSuggestedAndPickingOneRunsItOnTheSearchTab() throws Exception {
        launch(null);
        search("hoops");
        search("hoops");
        // Repeating a query stores it once.
        assertEquals(Arrays.asList("hoops"), savedSearches());
        tapTab(0);
        assertEquals("Browse", title());

        SearchView searchView = searchBox();
        // Typing "h" without submitting must bring up exactly one suggestion, the saved "hoops".
        searchView.setQuery("h", false);
        assertEquals(1, searchView.getSuggestionsAdapter().getCount());
        SearchView.SearchAutoComplete box = searchView.findViewById(R.id.search_src_text);
        // Fires the suggestion list's click listener at position 0 directly, with null views, as a
        // tap on the first suggestion.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();

        assertTrue(shown() instanceof SearchFragment);
        RecyclerView list = activity.findViewById(R.id.search_list);
        waitFor(() -> count(list) == 10);
        assertTrue(analytics().contains("search_with_previous_query null"));
    }

    /**
     * Expanding the menu item first creates the SearchView and puts it on screen.
     */
    private SearchView searchBox() {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.top_search_bar);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    private RecyclerView search(String query) {
        searchBox().setQuery(query, true);
        idle();
        assertTrue(shown() instanceof SearchFragment);
        RecyclerView list = activity.findViewById(R.id.search_list);
        waitFor(() -> count(list) > 0);
        return list;
    }

    /**
     * The click selects which date the shared onDateSet callback fills. Months are zero-based
     * there, so March (3) is passed as 2.
     */
    private void pickDate(SearchFragment fragment, int dateLayoutId, LocalDate date) {
        click(dateLayoutId);
        fragment.onDateSet(null, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    /**
     * Reads every RecentSearch row through DatabaseHelper's DAO; the cast is needed because the
     * stream elements are not typed as RecentSearch.
     */
    private List<String> savedSearches() throws Exception {
        return new DatabaseHelper(activity).getDao(RecentSearch.class).queryForAll().stream()
                .map(search -> ((RecentSearch) search).getSearchTerm()).collect(Collectors.toList());
    }
}
