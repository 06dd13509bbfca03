/*
 * Base class for the app's fragments: it creates fragment instances by reflection and forwards
 * toolbar, progress-dialog and search-bar requests to the hosting activity. Each forwarding helper
 * first checks that an activity is attached, so a call made while the fragment is detached is
 * silently dropped.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.ralvano.inspirasoft.ui.activity.BaseActivity;
import com.ralvano.inspirasoft.ui.activity.BottomBarActivity;

public class BaseFragment extends Fragment {

    /**
     * Uses the class's no-argument constructor through reflection. Any failure, such as a missing
     * public no-arg constructor, is caught and returns null, so callers get null instead of an
     * exception.
     */
    public static <T extends Fragment> T newInstance(final Class<T> fragmentType) {
        final T fragment;
        try {
            fragment = fragmentType.newInstance();
        } catch (final Exception e) {
            return null;
        }

        return fragment;
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Precondition for closeSearchBar: the host must be a BottomBarActivity, or this cast fails. A
     * detached fragment yields null, which the callers check.
     */
    protected BottomBarActivity getBottomBarActivity() {
        return (BottomBarActivity) getActivity();
    }

    protected void showProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog();
        }
    }

    protected void dismissProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    protected void setUpEnabled(boolean isUpEnabled) {
        if (getBaseActivity() != null) {
            getBaseActivity().setUpEnabled(isUpEnabled);
        }
    }

    protected void setToolbarTitle(@StringRes int title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setToolbarTitle(title);
        }
    }

    protected void setToolbarTitle(String title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setToolbarTitle(title);
        }
    }

    protected void closeSearchBar(boolean shouldClose) {
        if (getBottomBarActivity() != null) {
            getBottomBarActivity().closeSearchView(shouldClose);
        }
    }
}
