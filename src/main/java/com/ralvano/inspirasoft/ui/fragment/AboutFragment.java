/*
 * Runs the About screen: each row opens WebViewActivity on a fixed page with a title, dials a
 * phone number, or starts the feedback flow, and most taps log an analytics event. Dagger
 * injection and Butter Knife binding happen in onCreateView. onResume then rebuilds the shared
 * Intent and Bundle and reloads two preferences, so the click handlers depend on a resume having
 * run first. Feedback uses preferences to choose between a first-time dialog, the app store page
 * and an e-mail chooser. An address found in preferences opens an e-mail chooser on the next
 * resume.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment {

    /**
     * Package id appended to both store links in sendToStore.
     */
    private static final String TEMP_PACKAGE_NAME = "com.xcr.android.eventticketscenter";
    @BindString(R.string.about_send_feedback_email_subject)
    String emailSubjectText;
    @BindString(R.string.about_send_feedback_email_chooser_title)
    String chooserTitle;
    @BindString(R.string.about_us_label)
    String aboutUs;
    @BindString(R.string.about_guarantee_label)
    String guarantee;
    @BindString(R.string.about_faq_label)
    String faq;
    @BindString(R.string.about_terms_and_conditions)
    String terms;
    @BindString(R.string.about_privacy_policy_label)
    String privacyPolicy;
    @BindString(R.string.about_international_orders_label)
    String internationalOrders;
    @BindString(R.string.about_customer_ratings_label)
    String customerReviews;
    /**
     * Filled by initVars from preferences and then checked by checkForEmail.
     */
    String email;

    /**
     * Cached from preferences on each onResume; the dialog buttons write the preference but not
     * this field, so the field changes only at the next resume.
     */
    boolean hasSeenModal;
    /**
     * Reused WebViewActivity intent: each web-page tap puts the shared bundle into it and starts
     * it again.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Kept in a field so the negative button's listener can dismiss it.
     */
    private AlertDialog dialog;

    @Inject SharedPreferences sharedPreferences;
    @Inject FirebaseAnalyticsManager analyticsManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so sharedPreferences and analyticsManager are set before
        // onViewCreated and onResume use them.
        InspirasoftApplication.getApplicationComponent().inject(this);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding wires the @OnClick handlers and loads the @BindString texts from resources.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_MENU);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initVars must come before checkForEmail, which reads email and, through onAboutUsClick,
        // the bundle and intent built here.
        initVars();
        checkForEmail();
        setUpEnabled(false);
        closeSearchBar(true);
    }

    private void initVars() {
        bundle = new Bundle();
        intent = new Intent(getBaseActivity(), WebViewActivity.class);
        // Defaults to false, so on a fresh install the first feedback tap shows the first-time
        // dialog.
        hasSeenModal = sharedPreferences.getBoolean(PreferenceKeys.KEY_SEND_FEEDBACK_MODAL_BOOL, false);
        // NO_EMAIL marks that no address is waiting.
        email = sharedPreferences.getString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, PreferenceKeys.NO_EMAIL);
    }

    private void checkForEmail() {
        // A stored address opens the "About us" page and an e-mail chooser once, then is cleared
        if(!email.equals(PreferenceKeys.NO_EMAIL)){
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            onAboutUsClick();
            startActivity(Intent.createChooser(emailIntent, chooserTitle));
            // Resetting to NO_EMAIL keeps the same address from reopening the chooser on every
            // later resume.
            sharedPreferences.edit().putString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, PreferenceKeys.NO_EMAIL).apply();
        }
    }

    @OnClick(R.id.about_us)
    protected void onAboutUsClick() {
        // Each web-page handler writes the URL and title under the same two keys, so only the
        // latest tap's values reach continueToWebView.
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1146");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, aboutUs);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_ABOUT_US);
    }

    @OnClick(R.id.about_guarantee)
    protected void onGuaranteeClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1133");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, guarantee);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_GUARANTEE);
    }

    @OnClick(R.id.about_faq)
    protected void onFaqClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1117");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, faq);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_FAQ);
    }

    @OnClick(R.id.about_international_orders)
    protected void onInternationalOrdersClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1150");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, internationalOrders);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_INTERNATIONAL_ORDERS);
    }

    @OnClick(R.id.about_call)
    protected void onCallUsClick() {
        String phone = "+15555550100";
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        startActivity(intent);
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.PHONE);
    }

    @OnClick(R.id.about_feedback)
    protected void onSendFeedBackClick() {
        // The first tap shows the three-way dialog; once a button has stored the flag and a resume
        // has reloaded it, checkAppVersion decides instead.
        if (!hasSeenModal) {
            firstTimeModal();
        } else {
            checkAppVersion();
        }
    }

    private void firstTimeModal() {
        dialog = new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.about_send_feedback_modal_title)
                .setMessage(R.string.about_send_feedback_message)
                .setPositiveButton(R.string.about_send_feedback_modal_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Storing the current version here means a later feedback tap in the same
                        // version goes to e-mail rather than the store.
                        int currentAppVersion = getBaseActivity().getAppVersion();
                        sharedPreferences.edit().putInt(PreferenceKeys.KEY_APP_VERSION_INT, currentAppVersion).apply();
                        sharedPreferences.edit().putBoolean(PreferenceKeys.KEY_SEND_FEEDBACK_MODAL_BOOL, true).apply();
                        sendToStore();
                    }
                })
                .setNegativeButton(R.string.about_send_feedback_modal_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This button leaves the flag unset, so the dialog appears again on a
                        // later tap.
                        dialog.dismiss();
                        sendToEmail();
                    }
                })
                .setNeutralButton(R.string.about_send_feedback_modal_email, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sets the flag but saves no version, so after a resume the next tap
                        // reaches checkAppVersion and, with no version saved yet, goes to the
                        // store.
                        sharedPreferences.edit().putBoolean(PreferenceKeys.KEY_SEND_FEEDBACK_MODAL_BOOL, true).apply();
                        sendToEmail();
                    }
                })
                .create();
        dialog.show();
    }

    // Sends to the store once per app version, otherwise to e-mail feedback
    private void checkAppVersion() {
        // Example: nothing saved gives -1; with current version 7 the values differ, so 7 is saved
        // and the store opens, and the next tap finds 7 == 7 and opens e-mail. A negative current
        // version fails the >= 0 test and always goes to the store.
        int currentAppVersion = getBaseActivity().getAppVersion();
        int storedVersion = sharedPreferences.getInt(PreferenceKeys.KEY_APP_VERSION_INT, -1);
        if (storedVersion == currentAppVersion && currentAppVersion >= 0) {
            sendToEmail();
        } else {
            sharedPreferences.edit().putInt(PreferenceKeys.KEY_APP_VERSION_INT, currentAppVersion).apply();
            sendToStore();
        }
        // Logged on both branches, after the chooser or store page has been started.
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.FEEDBACK_COMPLETE);
    }

    private void sendToStore() {
        // The market: scheme needs a store app; without one, startActivity throws
        // ActivityNotFoundException and the store's web page is opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + TEMP_PACKAGE_NAME)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + TEMP_PACKAGE_NAME)));
        }
        // Logged whichever link opened; if the web fallback also throws, the exception leaves the
        // method before this line.
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.RATE_APP);
    }

    private void sendToEmail(){
        // ACTION_SENDTO with a mailto URI offers only e-mail apps in the chooser; the subject is
        // the only field filled in.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "appsupport@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubjectText);
        startActivity(Intent.createChooser(emailIntent, chooserTitle));
    }

    @OnClick(R.id.about_terms_and_conditions)
    protected void onTermsAndConditionsClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1169");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, terms);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_TERMS_AND_CONDITIONS);
    }

    @OnClick(R.id.about_privacy_policy)
    protected void onPrivacyPolicyClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL,"https://www.site.example/Page.aspx?PageID=13");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, privacyPolicy);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_PRIVACY);
    }

    @OnClick(R.id.about_customer_reviews)
    protected void onCustomerReviewClick() {
        bundle.putString(BundleConstants.KEY_SELECTED_URL, "https://www.site.example/Page.aspx?PageID=1154");
        bundle.putString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING, customerReviews);
        continueToWebView();
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_CUSTOMER_REVIEWS);
    }

    private void continueToWebView() {
        // Marks the launch as coming from this screen; the flag stays in the shared bundle for
        // every later launch.
        bundle.putBoolean(BundleConstants.KEY_SELECTED_IS_FROM_ABOUT, true);
        // putExtras merges the bundle into the reused intent, overwriting the URL and title from
        // any earlier tap.
        intent.putExtras(bundle);
        // Started from the host activity rather than from the fragment itself.
        getBaseActivity().startActivity(intent);
    }

}
