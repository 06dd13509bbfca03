/*
 * Shows one group's content as up to two lists, a "what's hot" event listing and a category list,
 * fetched from the web API each time the fragment resumes. onResume reads groupId and the see-more
 * flag from the arguments, sets which views are visible, and starts an asynchronous fetch. Results
 * arrive on the main thread in initAdapters, completion wires item clicks in setListItemClicks,
 * and errors go to onFetchCategoriesError. The test "what's hot group or opened from see more"
 * selects a single-list mode everywhere it appears, and the see-more button reopens this fragment
 * in that mode for the same group.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.Constants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.model.Category;
import com.ralvano.inspirasoft.model.Content;
import com.ralvano.inspirasoft.model.EventListing;
import com.ralvano.inspirasoft.model.api.GroupResponse;
import com.ralvano.inspirasoft.ui.adapter.ContentListAdapter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupFragment extends BaseFragment {

    @BindView(R.id.category_whats_hot_label)
    TextView whatsHotTextView;
    @BindView(R.id.category_bottom_label)
    TextView bottomTextView;
    @BindView(R.id.category_whats_hot_list)
    RecyclerView whatsHotListView;
    @BindView(R.id.category_category_list)
    RecyclerView categoriesListView;
    @BindView(R.id.category_see_more_button)
    Button seeMoreButton;

    /**
     * Both adapters are rebuilt on every successful fetch. categoriesAdapter is only created
     * outside single-list mode, so it stays null when the fragment runs in that mode.
     */
    private ContentListAdapter whatsHotAdapter;
    private ContentListAdapter categoriesAdapter;

    /**
     * Filled during onCreateView by the application component; the qualifier selects which
     * configured API instance is injected.
     */
    @Inject
    @Named("uat")
    InspirasoftWebApi api;
    @Inject
    FirebaseAnalyticsManager analyticsManager;

    private int groupId;
    private boolean isFromSeeMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before binding, so api and analyticsManager are set before onResume uses
        // them.
        InspirasoftApplication.getApplicationComponent().inject(this);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the arguments must be read before initViews and fetchCategories test
        // them. Because this runs on every resume, returning to the fragment refetches and
        // rebuilds the lists.
        initVars();
        initViews();
        setUpEnabled(true);
        fetchCategories();
    }


    private void initVars() {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getInt(BundleConstants.KEY_SELECTED_GROUP_INT);
            isFromSeeMore = args.getBoolean(BundleConstants.KEY_SELECTED_SEE_MORE_BOOL);
        } else {
            // Without arguments the fragment falls back to the NULL_BUNDLE id and the normal
            // two-list mode.
            groupId = BundleConstants.NULL_BUNDLE;
            isFromSeeMore = false;
        }
    }

    private void initViews() {
        // Single-list mode hides the category label, list and see-more button. Otherwise all three
        // are set visible again, since the views keep their visibility across resumes.
        if (groupId == Constants.WHATS_HOT_GROUP_ID || isFromSeeMore) {
            bottomTextView.setVisibility(View.GONE);
            categoriesListView.setVisibility(View.GONE);
            seeMoreButton.setVisibility(View.GONE);
        } else {
            bottomTextView.setVisibility(View.VISIBLE);
            categoriesListView.setVisibility(View.VISIBLE);
            seeMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void fetchCategories() {
        // Zero or negative ids skip the request entirely, so no progress dialog appears and the
        // lists stay as they were.
        if (groupId > 0) {
            showProgressDialog();
            // The request runs on a new thread and its callbacks on the main thread, so all view
            // updates happen on the UI thread. onNext builds the adapters, onError reports the
            // failure, and onCompleted wires the clicks and closes the dialog.
            api.getCategoriesForGroup(groupId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::initAdapters, this::onFetchCategoriesError, this::setListItemClicks);
        }
    }

    /**
     * Only the first event listing and, in two-list mode, the first category of the response are
     * shown. Both modes fill the top list the same way.
     */
    final void initAdapters(GroupResponse response) {
        if (groupId == Constants.WHATS_HOT_GROUP_ID || isFromSeeMore) {
            EventListing listing = response.getEventListing().get(0);
            whatsHotTextView.setText(listing.getName());
            initWhatsHotAdapter(listing.getContentList());
        } else {
            EventListing listing = response.getEventListing().get(0);
            whatsHotTextView.setText(listing.getName());
            initWhatsHotAdapter(listing.getContentList());
            Category category = response.getCategories().get(0);
            bottomTextView.setText(category.getName());
            initCategoriesAdapter(category.getContentList());
        }
    }

    /**
     * Closes the dialog opened in fetchCategories, since onCompleted does not run after an error.
     * String.valueOf turns a null message into the text null for the log.
     */
    final void onFetchCategoriesError(Throwable throwable) {
        dismissProgressDialog();
        Toast.makeText(getBaseActivity(), "Error: Unable to fetch", Toast.LENGTH_SHORT).show();
        Log.d("InspirasoftApi", String.valueOf(throwable.getMessage()));
    }


    /**
     * Runs on completion, after initAdapters has created the adapters, so each click stream is
     * subscribed once per fetch. On success the dialog closes only here.
     */
    final void setListItemClicks() {
        if (groupId == Constants.WHATS_HOT_GROUP_ID || isFromSeeMore) {
            whatsHotAdapter.getPositionClicks().subscribe(this::whatsHotClick);
        } else {
            whatsHotAdapter.getPositionClicks().subscribe(this::whatsHotClick);
            categoriesAdapter.getPositionClicks().subscribe(this::categoryClick);
        }
        dismissProgressDialog();
    }

    /**
     * Opens the event listing for the clicked item, passing its id and name as arguments, and
     * records a what's hot view in analytics.
     */
    final void whatsHotClick(Content content) {
        Bundle args = new Bundle();
        args.putInt(BundleConstants.KEY_SELECTED_EVENT_LISTING_ID_INT, content.getId());
        args.putString(BundleConstants.KEY_SELECTED_EVENT_LISTING_TITLE_STRING, content.getName());
        getBaseActivity().transitionToFragment(EventListingFragment.newInstance(EventListingFragment.class), args, true);
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_WHATS_HOT);
    }

    /**
     * Follows the same pattern for a category item, and also sends the category id and name to
     * analytics.
     */
    final void categoryClick(Content content) {
        Bundle args = new Bundle();
        args.putInt(BundleConstants.KEY_SELECTED_CATEGORY_INT, content.getId());
        args.putString(BundleConstants.KEY_SELECTED_CATEGORY_SUB_TITLE_STRING, content.getName());
        getBaseActivity().transitionToFragment(CategoryFragment.newInstance(CategoryFragment.class), args, true);
        analyticsManager.sendViewCategoryEvent(content.getId(), content.getName());
    }

    @OnClick(R.id.category_see_more_button)
    protected void seeMoreClick() {
        // transition to another GroupFragment
        Bundle args = new Bundle();
        // The new fragment gets the same group id with the see-more flag set, so it shows the full
        // what's hot list and hides the category section.
        args.putBoolean(BundleConstants.KEY_SELECTED_SEE_MORE_BOOL, true);
        args.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, groupId);

        getBaseActivity().transitionToFragment(newInstance(GroupFragment.class), args, true);

    }

    private void initWhatsHotAdapter(List<Content> items) {
        Observable<Content> restructuredList = Observable.from(items);
        List<Content> thirdLevelItems;
        // Outside single-list mode the top list is cut to its first four items. For example, ten
        // items become four and two items stay two. Single-list mode shows every item.
        if (groupId == Constants.WHATS_HOT_GROUP_ID || isFromSeeMore) {
            thirdLevelItems = items;
        } else {
            thirdLevelItems = restructuredList.take(4).toList().toBlocking().single();
        }
        whatsHotAdapter = new ContentListAdapter(thirdLevelItems);
        whatsHotListView.setAdapter(whatsHotAdapter);
        whatsHotListView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Nested scrolling is turned off for the list, and the call is made only on API level 21
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            whatsHotListView.setNestedScrollingEnabled(false);
        }
    }

    private void initCategoriesAdapter(List<Content> items) {
        categoriesAdapter = new ContentListAdapter(items);
        categoriesListView.setAdapter(categoriesAdapter);
        categoriesListView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            categoriesListView.setNestedScrollingEnabled(false);
        }
    }
}
