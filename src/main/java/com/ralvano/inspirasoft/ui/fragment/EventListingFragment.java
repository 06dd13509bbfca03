/*
 * Shows a paged list of events for one event listing, whose id and title come from the fragment
 * arguments, and opens a tapped event in WebViewActivity. On each onResume it reads the arguments
 * and requests the first page of ten on a new thread, then handles the result on the main thread.
 * The response builds the adapter and an endless scroll listener, and completion wires up item
 * clicks and closes the progress dialog. Scrolling to the end requests more events and appends
 * them to the same list. A failure, or a first page with no events, shows a dialog whose retry
 * button repeats the first-page request.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.model.Event;
import com.ralvano.inspirasoft.model.api.EventResponse;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.adapter.EndlessRecyclerOnScrollListener;
import com.ralvano.inspirasoft.ui.adapter.EventListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventListingFragment extends BaseFragment {

    @BindView(R.id.top_label)
    TextView eventLabel;
    @BindView(R.id.bottom_list)
    RecyclerView eventRecyclerView;

    /**
     * Event listing id taken from the arguments; fetchData only sends a request when this field is
     * positive.
     */
    int id;
    String subTitle;
    EventListAdapter eventListAdapter;

    /**
     * Set by the component injection in onCreateView, so it is not usable before that call.
     */
    @Inject
    @Named("uat")
    InspirasoftWebApi api;

    @Inject
    FirebaseAnalyticsManager analyticsManager;

    /**
     * Holds the most recent dialog from showAlertDialog; the cancel button dismisses it through
     * this field.
     */
    AlertDialog alertDialog;
    /**
     * Number of events in the first page only, since scrolling does not update it;
     * setListItemClicks shows the no-results dialog when it is below one.
     */
    int resultTotal;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before anything else here, so api and analyticsManager are set before
        // onResume fetches.
        InspirasoftApplication.getApplicationComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_category_or_event, container, false);
        // Binds eventLabel and eventRecyclerView, which initVars and the response handlers write
        // to later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initVars();
        setUpEnabled(true);

        // Runs on every resume, so coming back to the fragment reloads page 0 and rebuilds the
        // adapter, dropping any pages loaded by scrolling.
        fetchData(id, 0, 10);
    }

    private void initVars() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            id = bundle.getInt(BundleConstants.KEY_SELECTED_EVENT_LISTING_ID_INT);
            subTitle = bundle.getString(BundleConstants.KEY_SELECTED_EVENT_LISTING_TITLE_STRING);
            eventLabel.setText(subTitle);
        } else {
            // Without arguments the label keeps its current text, because only the bundle branch
            // calls setText.
            id = BundleConstants.NULL_BUNDLE;
            subTitle = "";
        }
    }

    private void fetchData(int id, @Nullable Integer page, @Nullable Integer pageSize) {
        // The check reads the field set by initVars; with no positive id nothing is requested and
        // no progress dialog appears.
        if (this.id > 0) {
            showProgressDialog();
            // Three handlers: the response goes to initAdapterForEventListings, an error to
            // onFetchDataError, and the completion that follows a successful response to
            // setListItemClicks.
            api.getEventsForEventListings(id, page, pageSize)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::initAdapterForEventListings,
                            this::onFetchDataError,
                            this::setListItemClicks);
        }
    }

    /**
     * Rebuilds the list from scratch for a first-page response; the label shows the response name
     * in place of the argument title, and a new layout manager and adapter replace the old ones.
     */
    final void initAdapterForEventListings(EventResponse eventResponse) {
        ArrayList<Event> events = eventResponse.getEvents();
        resultTotal = events.size();
        eventLabel.setText(eventResponse.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        eventRecyclerView.setLayoutManager(layoutManager);
        eventListAdapter = new EventListAdapter(events);
        eventRecyclerView.setAdapter(eventListAdapter);

        // Loads the next page of events when the list is scrolled to its end; a reload replaces the
        // listener of the list before it.
        eventRecyclerView.clearOnScrollListeners();
        eventRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                showProgressDialog();
                // Sends current_page times ten as the second argument, so current_page 3 sends 30,
                // and asks for ten events; this subscription has no completion handler, so addMore
                // closes the progress dialog itself.
                api.getEventsForEventListings(id, current_page * 10, 10)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::addMore, EventListingFragment.this::onFetchDataError);
            }

            final void addMore(EventResponse response) {
                // Appends to the list the adapter was built from, then tells the adapter to redraw
                // every item.
                events.addAll(response.getEvents());
                dismissProgressDialog();
                eventListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Closes the progress dialog here because a failed stream never reaches setListItemClicks;
     * String.valueOf turns a null message into the text "null".
     */
    final void onFetchDataError(Throwable throwable) {
        dismissProgressDialog();
        showAlertDialog();
        Log.d("InspirasoftApi", String.valueOf(throwable.getMessage()));
    }

    /**
     * Runs only after a first-page response, so eventListAdapter is already set; taps go to
     * eventClick, and an empty page brings up the no-results dialog.
     */
    final void setListItemClicks() {
        eventListAdapter.getPositionClicks().subscribe(this::eventClick);
        dismissProgressDialog();
        if (resultTotal < 1)
            showAlertDialog();
    }

    /**
     * Passes the id, URL and name to WebViewActivity as intent extras, and records a view event
     * before starting it.
     */
    final void eventClick(Event event) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleConstants.KEY_SELECTED_EVENT_ID_STRING, event.getId());
        bundle.putString(BundleConstants.KEY_SELECTED_URL, event.getUrl());
        bundle.putString(BundleConstants.KEY_SELECTED_EVENT_TITLE_STRING, event.getName());
        Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
        intent.putExtras(bundle);
        analyticsManager.sendViewEventEvent(event.getId(), event.getName());
        getBaseActivity().startActivity(intent);
    }

    /**
     * Builds a new dialog on every call and keeps it in alertDialog; retry repeats the first-page
     * request of ten with the current id.
     */
    public void showAlertDialog() {
        alertDialog = new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.search_no_results_title)
                .setIcon(R.drawable.background_about_tableheader)
                .setMessage(R.string.search_no_results_message)
                .setPositiveButton(R.string.search_try_again, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fetchData(id, 0, 10);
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
}
