/*
 * Hosts the bottom bar, toolbar and search view, and swaps the Browse, Search and About fragments
 * into the base activity's container. Selecting a tab clears the back stack and replaces the
 * fragment without adding an entry, so tab switches leave no back-stack entries. Submitting a
 * query or clicking a suggestion stores the trimmed term in SharedPreferences under
 * KEY_SEARCH_TERM_STRING, opens SearchFragment and selects the second tab. Every text change
 * rebuilds the suggestion list from all stored recent searches. onCreate must run injection and
 * view binding before the toolbar and views are set up.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Menu;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;
import com.ralvano.inspirasoft.ui.fragment.AboutFragment;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;
import com.ralvano.inspirasoft.ui.fragment.SearchFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Main hub of the application, different fragments are hosted in this activity
 */
public class BottomBarActivity extends BaseActivity
{
    private BottomBar bottomBar;

    /**
     * Assigned in onPrepareOptionsMenu and null until the menu is first prepared.
     */
    private SearchView searchView;

    /**
     * Created once in onCreate and reused; populateAdapter swaps its cursor.
     */
    private SimpleCursorAdapter suggestionsAdapter;

    @Inject RecentSearchesRepository recentSearchesRepository;
    @Inject FirebaseAnalyticsManager analyticsManager;
    @Inject SharedPreferences preferences;

    /**
     * Shadows BaseActivity's package-private toolbar field; setUpToolbar copies this bound view
     * into the base field.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindColor(R.color.white) int backgroundColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection fills the @Inject fields before any listener can use them.
        InspirasoftApplication.getApplicationComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView and come before setUpToolbar, because toolbar is
        // null until it is bound.
        ButterKnife.bind(this);
        setUpToolbar(toolbar);
        initViews(savedInstanceState);
        initSuggestionsAdapter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the bottom bar's state in the bundle that initViews later passes to
        // BottomBar.attach.
        bottomBar.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.search_menu,menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs each time the menu is prepared, so the search view, adapter and listeners are
        // attached again on every run.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.top_search_bar));
        searchView.setSuggestionsAdapter(suggestionsAdapter);
        searchView.setIconified(true);
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setThreshold(0);
        searchAutoComplete.setDropDownHeight(getAutoCompleteHeight());
        setUpSuggestionsListener();
        setUpQueryTextListener();

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Adjusts the height of the auto complete component based on the size of the screen
     * @return the new height of the AutoComplete view
     */
    private int getAutoCompleteHeight()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        // Integer division gives a quarter of the display height: 1920 pixels yields 480, and 1921
        // also yields 480.
        return Math.round(height / 4);
    }

    /**
     * Sets up the main views for the layout of the BottomBar Activity
     * @param savedInstanceState used to save the state of the BottomBar
     */
    private void initViews(@Nullable Bundle savedInstanceState)
    {
        // Passing savedInstanceState lets the bar restore the state saved in onSaveInstanceState.
        bottomBar = BottomBar.attach(this, savedInstanceState);
        bottomBar.useFixedMode();
        bottomBar.noNavBarGoodness();
        bottomBar.setItems(R.menu.bottombar_menu);
        setBottomBarClickListener();
    }

    /**
     * Initializes the listener that will be used for the buttons on the BottomBar
     */
    private void setBottomBarClickListener()
    {
        bottomBar.setOnMenuTabClickListener(new OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(@IdRes int menuItemId) {
                setTabColor();
                switch (menuItemId)
                {
                    case (R.id.bottom_bar_browse):
                        // Clearing the back stack and then replacing without adding an entry
                        // leaves the new tab's fragment as the root.
                        clearBackStack();
                        transitionToFragment(BrowseFragment.newInstance(BrowseFragment.class), false);
                        setToolbarTitle(R.string.menu_browse_label);
                        break;

                    case (R.id.bottom_bar_search):
                        clearBackStack();
                        transitionToFragment(SearchFragment.newInstance(SearchFragment.class), false);
                        setToolbarTitle(R.string.menu_search_label);
                        break;

                    case (R.id.bottom_bar_info):
                        setToolbarTitle(R.string.menu_about_label);
                        clearBackStack();
                        transitionToFragment(AboutFragment.newInstance(AboutFragment.class), false);
                        break;
                }
            }

            @Override
            public void onMenuTabReSelected(@IdRes int menuItemId) {
                // Reselecting Browse loads a fresh BrowseFragment; reselecting any other tab does
                // nothing.
                switch (menuItemId)
                {
                    case (R.id.bottom_bar_browse):
                        clearBackStack();
                        transitionToFragment(BrowseFragment.newInstance(BrowseFragment.class), false);
                        setToolbarTitle(R.string.menu_browse_label);
                        break;

                }
            }
        });
    }

    private void initSuggestionsAdapter()
    {
        // Starts with no cursor. The search_term column fills R.id.list_item_text_view in each
        // row, and populateAdapter supplies cursors later.
        suggestionsAdapter = new SimpleCursorAdapter(BottomBarActivity.this,R.layout.list_item_inspirasoft, null,
                new String[]{"search_term"}, new int[]{R.id.list_item_text_view}, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
    }

    private void setUpSuggestionsListener()
    {
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                String searchTerm = getSuggestion(position);
                // For a non-blank term, submitting through setQuery calls onQueryTextSubmit, which
                // already stores the term and opens SearchFragment. The lines below store the term
                // and collapse the view again, then log the reuse of a previous query.
                searchView.setQuery(searchTerm,true);
                preferences.edit().putString(PreferenceKeys.KEY_SEARCH_TERM_STRING, searchTerm.trim()).apply();
                toolbar.collapseActionView();
                bottomBar.selectTabAtPosition(1, false);
                analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.SEARCH_WITH_PREVIOUS_QUERY);
                return true;
            }
        });
    }

    private void setUpQueryTextListener()
    {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                clearBackStack();
                toolbar.collapseActionView();
                // The trimmed term is stored before SearchFragment is created.
                preferences.edit().putString(PreferenceKeys.KEY_SEARCH_TERM_STRING,s.trim()).apply();

                transitionToFragment(SearchFragment.newInstance(SearchFragment.class), false);
                bottomBar.selectTabAtPosition(1, false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // The typed text is not used as a filter; every stored search is listed on each
                // change.
                populateAdapter();
                // Returning false leaves the default suggestion handling in place.
                return false;
            }
        });
    }

    /**
     * Adds the most recent used search terms to the drop down menu of the search view, the entries can be clicked to fill the search term into the search box
     * and execute a search
     */
    private void populateAdapter()
    {
        // Reads the whole table on every call, so each keystroke triggers a database query.
        List<String> searches = recentSearchesRepository.getRecentSearches();

        // CursorAdapter needs an _id column. Each row pairs the list index with its term, so
        // ["jazz","rock"] becomes (0,"jazz") and (1,"rock").
        final MatrixCursor matrixCursor = new MatrixCursor(new String[] { BaseColumns._ID, "search_term"});
        for (int i = 0; i < searches.size(); i++)
        {
            matrixCursor.addRow(new Object[] { i, searches.get(i)});
        }

        // changeCursor also closes the previous cursor.
        suggestionsAdapter.changeCursor(matrixCursor);
    }

    /**
     * Gets the name of the suggestion located at the index given
     * @param index the index of the suggestion
     * @return the name of the suggestion
     */
    private String getSuggestion(int index)
    {
        // getItem returns the adapter's cursor moved to that row; column 0 is _id and column 1 is
        // search_term.
        return ((MatrixCursor) searchView.getSuggestionsAdapter().getItem(index)).getString(1);
    }

    /**
     * Called on every tab selection; indexes 0 to 2 all map to the same white.
     */
    private void setTabColor()
    {
        bottomBar.mapColorForTab(0, ContextCompat.getColor(this,R.color.white));
        bottomBar.mapColorForTab(1, ContextCompat.getColor(this,R.color.white));
        bottomBar.mapColorForTab(2, ContextCompat.getColor(this,R.color.white));
    }

    /**
     * Closes the search view
     * @param shouldClose true is the search view should be closed, otherwise false
     */
    public void closeSearchView(boolean shouldClose)
    {
        // searchView stays null until the options menu is prepared, so calls made before then have
        // no effect.
        if (searchView != null)
        {
            searchView.setIconified(shouldClose);
            searchView.clearFocus();
        }
    }

    /**
     * Sets the query text (search term) to the searchTerm parameter, will not execute a search
     * @param searchTerm the text used to fill the search bar of the search view
     */
    public void setQueryText(String searchTerm)
    {
        // Needs onPrepareOptionsMenu to have run first, since searchView is used here without a
        // null check.
        searchView.setQuery(searchTerm, false);
    }
}
