/*
 * Searches events by a saved text term and an optional date range, and shows the results in a
 * paged list. On each resume it reads the term and dates back from SharedPreferences, sets up the
 * date labels and the picker, and queries the API when the term is non-empty. The API call runs on
 * a new thread and its results arrive on the main thread. A date picked in the shared
 * DatePickerDialog goes to the start or end field, chosen by the last date row clicked, and is
 * saved; the search reruns if the range is in order, while the clear button wipes the term, the
 * dates and their preferences. A result either fills a new EventListAdapter, whose scroll listener
 * fetches further pages of ten over the same API range, or opens a no-results dialog; tapping an
 * item opens WebViewActivity with the event's id, name and URL.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.model.Event;
import com.ralvano.inspirasoft.model.RecentSearch;
import com.ralvano.inspirasoft.model.api.EventResponse;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.adapter.EndlessRecyclerOnScrollListener;
import com.ralvano.inspirasoft.ui.adapter.EventListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * The "uat" qualifier picks which InspirasoftWebApi binding is injected, and both the
     * first-page search and paging go through it.
     */
    @Inject
    @Named("uat")
    InspirasoftWebApi api;

    @Inject
    FirebaseAnalyticsManager analyticsManager;

    @Inject
    RecentSearchesRepository recentSearchesRepository;

    @BindView(R.id.search_list)
    RecyclerView searchList;

    @BindView(R.id.search_start_date)
    LinearLayout startDateLayout;

    @BindView(R.id.search_end_date)
    LinearLayout endDateLayout;

    @BindView(R.id.search_start_date_label)
    TextView startDateTextView;

    @BindView(R.id.search_end_date_label)
    TextView endDateTextView;

    @BindView(R.id.search_clear_button)
    TextView clearButton;

    @BindString(R.string.search_start_date_label)
    String startDateLabel;

    @BindString(R.string.search_end_date_label)
    String endDateLabel;

    /**
     * Read from preferences in initVars and set to null by the clear button; a null or empty value
     * stops performSearch from calling the API.
     */
    String searchTerm;

    /**
     * Holds the start date as M/d/yyyy text without zero padding and is parsed back with
     * formatterForPicker; setStartDate fills it with today when it is null.
     */
    private String startDate;

    private String endDate;

    /**
     * Holds the API-format bounds of the last search, so onLoadMore pages over the same range as
     * the first query.
     */
    String apiStartDate;

    String apiEndDate;

    private DateTimeFormatter formatterForApi = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private DateTimeFormatter formatterForPicker = DateTimeFormat.forPattern("MM/dd/yyyy");

    EventListAdapter eventListAdapter;

    private AlertDialog alertDialog;

    private DatePickerDialog datePickerDialog;

    /**
     * Holds the last picked or defaulted date, with the month counted 1 to 12; setDateText formats
     * these fields into the date text.
     */
    private int year;

    private int month;

    private int day;

    /**
     * Set by the two date-row clicks and read in setDateText to send the picked date to the start
     * or the end field.
     */
    private boolean isStartDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection runs before inflation, so the dependencies are in place by the time onResume
        // searches.
        InspirasoftApplication.getApplicationComponent().inject(this);

        View fragmentView = inflater.inflate(R.layout.fragment_search, container, false);
        // Binds the @BindView and @BindString members to this layout; every view access further
        // down depends on it.
        ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onResume() {

        super.onResume();
        initVars();
        // The search reruns on every resume, so coming back to the fragment refreshes the list
        // from the saved term and dates.
        performSearch();
    }

    @Override
    public void onDateSet(DatePicker view, int y, int m, int d) {

        year = y;
        // DatePicker months are zero-based: picking the third month gives m = 2, which is stored
        // as 3.
        month = m+1;
        day = d;
        setDateText();
    }

    @OnClick(R.id.search_start_date)
    protected void onStartDateClick() {

        datePickerDialog.show();
        // The dialog reports its result later through onDateSet, and by then the flag is already
        // set.
        isStartDate = true;
    }

    @OnClick(R.id.search_end_date)
    protected void onEndDateClick() {

        datePickerDialog.show();
        isStartDate = false;
    }

    @OnClick(R.id.search_clear_button)
    protected void onClearClick() {

        searchTerm = null;
        startDate = null;
        endDate = null;
        // SharedPreferences treats putting a null string as removing the key, so the next initVars
        // reads null for all three keys.
        sharedPreferences.edit().putString(PreferenceKeys.KEY_SEARCH_TERM_STRING, null).apply();
        sharedPreferences.edit().putString(PreferenceKeys.KEY_START_DATE_STRING, null).apply();
        sharedPreferences.edit().putString(PreferenceKeys.KEY_END_DATE_STRING, null).apply();
        closeSearchBar(true);
        initDateTextViews();
        enableClearButton();
        // The term is now null, so this only clears the current adapter and runs no query.
        performSearch();
        setToolbarTitle(R.string.menu_search_label);
    }

    private void setDateText() {

        // No zero padding is applied: month 3, day 7 produces 3/7/ followed by the four-digit
        // year.
        String dateText = String.format("%s/%s/%s", month, day, year);
        if(isStartDate) {
            startDateTextView.setText(dateText);
            startDate = dateText;
            sharedPreferences.edit().putString(PreferenceKeys.KEY_START_DATE_STRING, startDate).apply();
        }
        else {
            endDateTextView.setText(dateText);
            endDate = dateText;
            sharedPreferences.edit().putString(PreferenceKeys.KEY_END_DATE_STRING, endDate).apply();
        }
        enableClearButton();
        // When the order is wrong, isValidDates shows a dialog and the search is skipped, but the
        // picked value stays saved.
        if(isValidDates())
            performSearch();
    }

    private void initVars() {

        setToolbarTitle(R.string.menu_search_label);

        searchTerm = sharedPreferences.getString(PreferenceKeys.KEY_SEARCH_TERM_STRING, null);
        startDate = sharedPreferences.getString(PreferenceKeys.KEY_START_DATE_STRING, null);
        endDate = sharedPreferences.getString(PreferenceKeys.KEY_END_DATE_STRING, null);

        initDateTextViews();
        initDatePicker();

        enableClearButton();
    }

    private void initDateTextViews() {

        if(startDate != null)
            startDateTextView.setText(startDate);
        else
            startDateTextView.setText(R.string.search_default_date);

        if(endDate != null)
            endDateTextView.setText(endDate);
        else
            endDateTextView.setText(R.string.search_default_date);
    }

    private void initDatePicker() {

        LocalDateTime ldt = LocalDateTime.now();

        // These locals shadow the year, month and day fields, which this method leaves untouched.
        int year = ldt.getYear();
        int month = ldt.getMonthOfYear();
        int day = ldt.getDayOfMonth();

        datePickerDialog = new DatePickerDialog(getBaseActivity(), this, year, month, day);
        // DatePicker expects a zero-based month, hence month-1 on Joda's 1 to 12 value.
        datePickerDialog.getDatePicker().init(year, month-1, day, null);
        // Subtracting one second keeps today selectable while blocking earlier days.
        datePickerDialog.getDatePicker().setMinDate(ldt.toDateTime().getMillis() - 1000);
    }

    private void performSearch() {

        if(proceedWithSearch()) {
            showProgressDialog();
            // The start date must be resolved first, because setStartDate may fill startDate,
            // which setEndDate then parses.
            apiStartDate = setStartDate();
            apiEndDate = setEndDate();
            // The first page uses offset 0 and ten items. onNext builds the list and onError logs,
            // while onCompleted wires item clicks and hides the progress dialog.
            api.searchForEvents(searchTerm, apiStartDate, apiEndDate, 0, 10)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((r) -> initSearchAdapter(r),
                            (t) -> onFetchDataError(t),
                            () -> setListItemClicks());
        }

        else if(eventListAdapter != null) {
            eventListAdapter.clear();
        }
        // Runs whether or not a search was made, so a null term is passed on too.
        getBottomBarActivity().setQueryText(searchTerm);
    }

    // Defaults the start date to today when none was picked and returns it in API format
    private String setStartDate() {

        String apiDate;
        if(startDate == null) {
            LocalDateTime ldt = LocalDateTime.now();
            year = ldt.getYear();
            month = ldt.getMonthOfYear();
            day = ldt.getDayOfMonth();
            // The default is kept in startDate, but it is not saved to preferences or shown in the
            // date label; it also overwrites the year, month and day fields.
            startDate = String.format("%s/%s/%s", month, day, year);
            apiDate = formatterForPicker.parseLocalDateTime(startDate).toString(formatterForApi);
        }
        else
            apiDate = formatterForPicker.parseLocalDateTime(startDate).toString(formatterForApi);
        return apiDate;
    }

    // Without an end date the search spans two years from the start date
    private String setEndDate() {

        String apiDate;
        if(endDate == null) {
            // Both branches add one day, which moves the bound from midnight of the last day to
            // midnight of the next.
            apiDate = formatterForPicker.parseLocalDateTime(startDate).plusDays(1).plusYears(2).toString(formatterForApi);
        }
        else
            apiDate = formatterForPicker.parseLocalDateTime(endDate).plusDays(1).toString(formatterForApi);
        return apiDate;
    }

    private boolean proceedWithSearch() {

        return searchTerm != null && !searchTerm.equals("");
    }

    final void initSearchAdapter(EventResponse eventResponse) {

        // The scroll listener below captures this same list and appends later pages to it.
        final ArrayList<Event> events = eventResponse.getEvents();

        // Saving the recent search, the quoted toolbar title and the analytics event happen only
        // when at least one event came back. A null or empty list opens the no-results dialog
        // instead, yet the list view is still rebuilt.
        if (events != null && events.size() > 0) {
            saveSearch();
            setToolbarTitle("\""+searchTerm+"\"");
            analyticsManager.sendSearchEvent(searchTerm, startDate, endDate);
        }
        else
            showNoResultsDialog();
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity());
        searchList.setLayoutManager(llm);
        eventListAdapter = new EventListAdapter(events);
        searchList.setAdapter(eventListAdapter);
        // Each search replaces the listener of the search before it.
        searchList.clearOnScrollListeners();
        searchList.addOnScrollListener(new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                showProgressDialog();
                // The offset is the page times ten, so page 2 requests items 20 to 29 with the
                // first search's date bounds.
                api.searchForEvents(searchTerm, apiStartDate, apiEndDate,  current_page * 10, 10)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((r) -> addMore(r),
                                (t) -> onFetchDataError(t)
                        );
            }
            final void addMore(EventResponse response){
                // When the first-page list was null, later pages are not appended; the progress
                // dialog is dismissed either way.
                if (events != null) {
                    events.addAll(response.getEvents());
                    eventListAdapter.notifyDataSetChanged();
                }
                dismissProgressDialog();
            }
        });
    }

    private void saveSearch() {

        RecentSearch rs = new RecentSearch();
        rs.setSearchTerm(searchTerm);
        recentSearchesRepository.save(rs);
    }

    public void showNoResultsDialog() {


        String message = getString(R.string.search_no_results_dialog_message);
        // The string resource serves as a format pattern with the search term put in.
        message = String.format(message, searchTerm);
        alertDialog = new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.search_no_results_title)
                .setIcon(R.drawable.background_about_tableheader)
                .setMessage(message)
                .setPositiveButton(R.string.search_try_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries with the same term and dates still held in the fields.
                        performSearch();
                    }
                })
                .setNegativeButton(R.string.search_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.dismiss();
                    }
                })
                .create();

        alertDialog.show();
    }

    final void onFetchDataError(Throwable throwable){

        dismissProgressDialog();
        // String.valueOf turns a null message into the text "null", so the log call gets a
        // non-null string.
        Log.d("InspirasoftApi", String.valueOf(throwable.getMessage()));
    }

    final void setListItemClicks() {

        // Each click the adapter emits opens that event. This runs when each first-page search
        // completes and subscribes to the new adapter.
        eventListAdapter.getPositionClicks().subscribe(event -> eventListingClick(event));
        dismissProgressDialog();
    }

    final void eventListingClick(Event event)
    {
        Bundle bundle = new Bundle();
        bundle.putString(BundleConstants.KEY_SELECTED_EVENT_ID_STRING,  event.getId());
        bundle.putString(BundleConstants.KEY_SELECTED_EVENT_TITLE_STRING, event.getName());
        bundle.putString(BundleConstants.KEY_SELECTED_URL, event.getUrl());
        Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
        intent.putExtras(bundle);
        getBaseActivity().startActivity(intent);
    }

    private void enableClearButton() {

        // Hidden when there is no term, and shown only when a term and at least one date exist;
        // with a term but no dates the visibility stays as it was.
        if(searchTerm == null || searchTerm.equals("")) {
            clearButton.setVisibility(View.INVISIBLE);
        }
        else if(startDate != null || endDate != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean isValidDates() {

        boolean correct = true;
        // A missing date on either side counts as valid, and equal dates also pass because isAfter
        // is false for them.
        if( startDate != null && !startDate.equals("") &&
            endDate != null && !endDate.equals(""))  {
            LocalDateTime lsd = formatterForPicker.parseLocalDateTime(startDate);
            LocalDateTime led = formatterForPicker.parseLocalDateTime(endDate);
            if(lsd.isAfter(led)) {

                showIncorrectDateDialog(R.string.search_start_higher);
                correct = false;
            }
        }
        return correct;
    }

    private void showIncorrectDateDialog(int message) {


        // Reuses the no-results title, and its OK button only dismisses the dialog.
        alertDialog = new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.search_no_results_title)
                .setIcon(R.drawable.background_about_tableheader)
                .setMessage(message)
                .setPositiveButton(R.string.search_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .create();

        alertDialog.show();
    }
}
