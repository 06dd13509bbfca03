/*
 * Base activity that owns a toolbar, one reusable spinner ProgressDialog and the fragment swaps
 * inside R.id.activity_fragment_container. Each fragment is replaced in under its class name,
 * which serves as both tag and back-stack name, and isBrowseFragmentPresent uses that tag to find
 * a BrowseFragment. Back presses pop the fragment back stack, and once the stack is empty they
 * finish the activity. After onPause or dismissProgressDialog clears the dialog, it is rebuilt on
 * demand.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;

import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.ui.fragment.BaseFragment;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;

/**
 * Used as base to share common features of its subclasses
 */
public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * Set by setUpToolbar and null until a subclass calls it, a case that setUpToolbarNavigation
     * guards against.
     */
    Toolbar toolbar;
    /**
     * Null after dismissProgressDialog; showProgressDialog rebuilds it when needed.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initProgressDialog();
        // ADJUST_NOTHING keeps the layout from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Dismisses and nulls the dialog on every pause, so the next show builds a new one.
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed()
    {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        // With no back-stack entries there is nothing to pop, so the activity closes; otherwise
        // the default handler pops the top entry.
        if (backStackEntryCount == 0)
        {
            finish();
        }
        else super.onBackPressed();
    }

    protected void setUpToolbar(Toolbar toolbar)
    {
        this.toolbar = toolbar;
        setSupportActionBar(this.toolbar);
    }

    public void setToolbarTitle(@StringRes int stringInt)
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(stringInt);
        }
    }

    public void setToolbarTitle(String string)
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(string);
        }
    }

    public void setUpEnabled(boolean upEnabled)
    {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(upEnabled);
            actionBar.setDisplayShowHomeEnabled(upEnabled);
            // Runs only when an action bar exists; the navigation icon then sends its clicks to
            // onBackPressed.
            setUpToolbarNavigation();
        }
    }

    private void setUpToolbarNavigation()
    {
        if (toolbar != null) toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * If the dialog is null or already showing, it is dismissed and rebuilt. The recursive call
     * then finds a non-null hidden dialog and shows it, so the recursion goes only one level deep.
     */
    public void showProgressDialog()
    {
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
        else
        {
            dismissProgressDialog();
            initProgressDialog();
            showProgressDialog();
        }
    }

    /**
     * Same flow, but a rebuilt dialog is tied to the given activity. An existing hidden dialog is
     * shown as it is, whatever activity it was built with.
     */
    public void showProgressDialog(Activity activity)
    {
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
        else
        {
            dismissProgressDialog();
            initProgressDialog(activity);
            showProgressDialog();
        }
    }

    public void dismissProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void initProgressDialog()
    {
        progressDialog = new ProgressDialog(this, R.style.ProgressTheme);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    private void initProgressDialog(Activity activity)
    {
        progressDialog = new ProgressDialog(activity, R.style.ProgressTheme);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public int getAppVersion()
    {
        // Returns versionCode, or -1 when the package lookup fails.
        int versionNumber = -1;
        try
        {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNumber = packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e("Missing Package Name", e.getMessage());
        }
        return versionNumber;
    }

    /**
     * Used to swap in or swap out Fragments
     * @param baseFragment the Fragment that will be transitioned to
     * @param addToBackStack true if the current fragment will be added to the BackStack, otherwise it will be false
     */
    public void transitionToFragment(BaseFragment baseFragment, boolean addToBackStack)
    {
        if (addToBackStack)
        {
            // Tag and back-stack name are both the fragment's fully qualified class name, so
            // findFragmentByTag can locate the fragment later.
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_fragment_container, baseFragment, baseFragment.getClass().getName()).addToBackStack(baseFragment.getClass().getName()).commit();
        }
        else getSupportFragmentManager().beginTransaction().replace(R.id.activity_fragment_container,baseFragment, baseFragment.getClass().getName()).commit();
    }

    /**
     * Used to swap in or swap out Fragments
     * @param baseFragment the Fragment that will be transitioned to
     * @param bundle the Bundle that contains all of Extras that will be passed to the Fragment
     * @param addToBackstack true if the current fragment will be added to the BackStack, otherwise it will be false
     */
    public void transitionToFragment(BaseFragment baseFragment, Bundle bundle, boolean addToBackstack)
    {
        // Arguments are attached before the fragment is committed.
        baseFragment.setArguments(bundle);
        transitionToFragment(baseFragment, addToBackstack);
    }

    public boolean isBrowseFragmentPresent()
    {
        // Looks up the class-name tag that transitionToFragment assigns, and returns false when no
        // fragment has that tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BrowseFragment.class.getName());
        return (fragment instanceof BrowseFragment);
    }

    public void clearBackStack()
    {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null)
            try
            {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; any exception is
                // logged rather than thrown.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            catch (Exception e)
            {
                Log.d("BaseActivity", e.getMessage());
            }
    }
}
