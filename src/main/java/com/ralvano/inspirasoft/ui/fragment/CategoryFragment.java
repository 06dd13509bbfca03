/*
 * Shows the event listing for one category. The category id and sub title arrive in the fragment
 * arguments, the first listing returned by the web API fills a list, and tapping an entry opens an
 * EventListingFragment. onResume drives the flow: initVars reads the arguments, fetchData starts
 * the request, and the Rx callbacks then build the adapter, hook up item clicks and dismiss the
 * progress dialog. Views are bound and dependencies injected in onCreateView, before any of this
 * runs.
 */
package com.ralvano.inspirasoft.ui.fragment;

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
import com.ralvano.inspirasoft.model.Content;
import com.ralvano.inspirasoft.model.EventListing;
import com.ralvano.inspirasoft.model.api.CategoryResponse;
import com.ralvano.inspirasoft.ui.adapter.ContentListAdapter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.top_label)
    TextView categoryLabel;
    @BindView(R.id.bottom_list)
    RecyclerView categoryRecyclerView;

    @Inject
    @Named("uat")
    InspirasoftWebApi api;
    ContentListAdapter categoriesAdapter;

    @Inject
    FirebaseAnalyticsManager analyticsManager;

    int id;
    String subTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InspirasoftApplication.getApplicationComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_category_or_event, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // initVars must run before fetchData, because fetchData reads the id that initVars sets.
        // This sequence repeats on every resume, so the request is sent again each time the screen
        // returns.
        initVars();
        fetchData();
        setUpEnabled(true);
    }

    /**
     * Read the selected category's id and sub title from the arguments.
     */
    private void initVars() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt(BundleConstants.KEY_SELECTED_CATEGORY_INT);
            subTitle = bundle.getString(BundleConstants.KEY_SELECTED_CATEGORY_SUB_TITLE_STRING);
            categoryLabel.setText(subTitle);
        } else {
            // With no arguments the label text is left unchanged.
            id = BundleConstants.NULL_BUNDLE;
            subTitle = "";
        }
    }

    /**
     * Fetch the categories' event listings from the API.
     */
    private void fetchData() {
        // A non-positive id skips both the request and the progress dialog, so the list stays
        // empty.
        if (id > 0) {
            showProgressDialog();
            // The request runs on a new thread and its results arrive on the main thread, where
            // views may be touched. On success, onNext builds the adapter and onCompleted attaches
            // the clicks. An error calls only onFetchDataError, which is why that method dismisses
            // the dialog itself.
            api.getEventListingsForCategory(id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> initAdapterForCategory(response),
                            throwable -> onFetchDataError(throwable),
                            () -> setListItemClicks());
        }
    }

    /**
     * @param response Categories' event listing fetched from the API.
     */
    final void initAdapterForCategory(CategoryResponse response) {
        // Assumes the response holds at least one listing and shows only the first. Its name
        // replaces the sub title that was set from the arguments.
        EventListing eventListing = response.getEventListing().get(0);
        categoriesAdapter = new ContentListAdapter(eventListing.getContentList());
        categoryRecyclerView.setAdapter(categoriesAdapter);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        categoryLabel.setText(eventListing.getName());
    }

    /**
     * Dismiss the progress dialog and log the error.
     */
    final void onFetchDataError(Throwable t) {
        dismissProgressDialog();
        Log.d("InspirasoftApi", String.valueOf(t.getMessage()));
    }

    /**
     * Dismiss the progress dialog.
     * Set the click listener on the list item.
     */
    final void setListItemClicks() {
        // Runs after initAdapterForCategory, which must already have created categoriesAdapter.
        // The dialog is dismissed only once the clicks are wired.
        categoriesAdapter.getPositionClicks().subscribe(
                content -> onCategoryClick(content)
        );
        dismissProgressDialog();
    }

    /**
     * Add the clicked category to the bundle before transition to the EventListing screen.
     * Log the event listing view to analytics.
     *
     * @param content the clicked category.
     */
    final void onCategoryClick(Content content) {
        final Bundle bundle = new Bundle();
        // The listing id and name go under their keys for EventListingFragment to read, and the
        // same id and name are sent to analytics.
        bundle.putInt(BundleConstants.KEY_SELECTED_EVENT_LISTING_ID_INT, content.getId());
        bundle.putString(BundleConstants.KEY_SELECTED_EVENT_LISTING_TITLE_STRING, content.getName());
        getBaseActivity().transitionToFragment(EventListingFragment.newInstance(EventListingFragment.class), bundle, true);
        analyticsManager.sendViewEventListingEvent(content.getId(), content.getName());
    }
}
