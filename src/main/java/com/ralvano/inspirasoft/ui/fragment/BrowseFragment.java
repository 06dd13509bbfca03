/*
 * Browse screen with five tappable sections. Each tap retitles the toolbar, opens a GroupFragment
 * with the chosen group id in its arguments, and logs the view to analytics. The analytics manager
 * is injected in onCreateView before the layout is bound, so it is set before any click handler
 * can run. onResume restores this screen's own title and toolbar state each time the screen
 * becomes visible again.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.Constants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import javax.inject.Inject;

/**
 * @see GroupFragment
 */
public class BrowseFragment extends BaseFragment {

    @Inject
    FirebaseAnalyticsManager firebaseAnalyticsManager;

    /**
     * Replaced by a fresh Bundle on every click and handed to the new fragment, so no state
     * carries over between clicks.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before ButterKnife.bind, because the bound click handlers use
        // firebaseAnalyticsManager.
        InspirasoftApplication.getApplicationComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The click handlers overwrite the toolbar title with the section name, so resuming here
        // after going back puts the browse label back. The up arrow is also turned off and the
        // search bar closed each time.
        setToolbarTitle(R.string.menu_browse_label);
        setUpEnabled(false);
        closeSearchBar(true);
    }

    @OnClick(R.id.browse_whats_hot_layout)
    protected void whatsHotClick() {
        // Unlike the BaseFragment helpers, this calls the activity without a null check. It relies
        // on the fragment being attached while its views receive clicks.
        getBaseActivity().setToolbarTitle(R.string.browse_whats_hot_label);
        bundle = new Bundle();
        // KEY_SELECTED_GROUP_INT carries the chosen group id to GroupFragment. Each handler
        // reports the same id to analytics, so the two values must change together.
        bundle.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Constants.WHATS_HOT_GROUP_ID);
        getBaseActivity().transitionToFragment(GroupFragment.newInstance(GroupFragment.class), bundle, true);

        // Only this section logs a custom event with no group id. The other sections log their
        // group id and a label through sendViewGroupEvent.
        firebaseAnalyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_WHATS_HOT);

    }

    @OnClick(R.id.browse_sports_layout)
    protected void sportsClick() {
        getBaseActivity().setToolbarTitle(R.string.browse_sports_label);
        bundle = new Bundle();
        bundle.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Constants.SPORTS_GROUP_ID);
        getBaseActivity().transitionToFragment(GroupFragment.newInstance(GroupFragment.class), bundle, true);

        // The id logged here is the same one put in the bundle above, so the analytics record
        // names the group that was actually opened.
        firebaseAnalyticsManager.sendViewGroupEvent(Constants.SPORTS_GROUP_ID, FirebaseAnalyticsManager.SPORTS);
    }

    @OnClick(R.id.browse_concerts_layout)
    protected void concertsClick() {
        getBaseActivity().setToolbarTitle(R.string.browse_concerts_label);
        bundle = new Bundle();
        bundle.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Constants.CONCERTS_GROUP_ID);
        getBaseActivity().transitionToFragment(GroupFragment.newInstance(GroupFragment.class), bundle, true);

        firebaseAnalyticsManager.sendViewGroupEvent(Constants.CONCERTS_GROUP_ID, FirebaseAnalyticsManager.CONCERTS);
    }

    @OnClick(R.id.browse_theater_layout)
    protected void theaterClick() {
        getBaseActivity().setToolbarTitle(R.string.browse_theater_label);
        bundle = new Bundle();
        bundle.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Constants.THEATER_GROUP_ID);
        getBaseActivity().transitionToFragment(GroupFragment.newInstance(GroupFragment.class), bundle, true);

        firebaseAnalyticsManager.sendViewGroupEvent(Constants.THEATER_GROUP_ID, FirebaseAnalyticsManager.THEATER);
    }

    @OnClick(R.id.browse_venues_layout)
    protected void venuesClick() {
        getBaseActivity().setToolbarTitle(R.string.browse_venues_label);
        bundle = new Bundle();
        bundle.putInt(BundleConstants.KEY_SELECTED_GROUP_INT, Constants.VENUE_GROUP_ID);
        getBaseActivity().transitionToFragment(GroupFragment.newInstance(GroupFragment.class), bundle, true);
        firebaseAnalyticsManager.sendViewGroupEvent(Constants.VENUE_GROUP_ID, FirebaseAnalyticsManager.VENUES);
    }
}
