/*
 * Shows a page inside a WebView and reacts to where it navigates. onCreate injects dependencies,
 * sets the layout and binds views; the first onResume reads the URL, title and event id from
 * intent extras and loads the page with a marker cookie. Page callbacks show and dismiss a
 * progress dialog, close the screen on a fixed page or on a mailto link, storing its address in
 * preferences, and report analytics for item views and for the receipt page's grand total. The
 * share menu sends the event title and starting URL.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.BundleConstants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.common.PreferenceKeys;

import javax.inject.Inject;
import javax.inject.Named;

public class WebViewActivity extends BaseActivity {

    @Inject
    @Named("uat")
    InspirasoftWebApi api;
    @Inject
    FirebaseAnalyticsManager analyticsManager;
    @Inject
    SharedPreferences preferences;

    @BindView(R.id.webview_activity_toolbar)
    Toolbar toolbar;
    @BindView(R.id.inspirasoft_web_view)
    WebView webView;

    @BindString(R.string.web_view_share_event_title)
    String shareTitleLabel;
    @BindString(R.string.about_send_feedback_email_chooser_title)
    String emailChooserTitle;

    /**
     * Set when the options menu is created; setShareIntent does nothing while it is null.
     */
    private ShareActionProvider shareActionProvider;
    /**
     * Null until the first onResume, which makes it the run-once flag; initVars sets it to the
     * empty string when there are no extras, so the flag still flips.
     */
    private String initialUrl;
    private String eventTitle;
    /**
     * eventId and eventTitle feed the view-item analytics event, and eventTitle also the share
     * text.
     */
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InspirasoftApplication.getApplicationComponent().inject(this);
        setContentView(R.layout.activity_web_view);
        // Binding must come before setToolbar and onResume, which use toolbar and webView.
        ButterKnife.bind(this);
        setToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume loads the page, so returning keeps the current page and history.
        if (initialUrl == null) {
            initVars();
            initWebView();
        }

    }

    @Override
    public void onBackPressed() {
        // Back presses that reach the activity always close it; in-page history is handled by the
        // WebView's key listener from initKeyDown.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.share_menu, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_item_share);
        Drawable drawable = item.getIcon();
        // Wrapping lets setTint apply on older platform versions too.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white));
        item.setIcon(drawable);

        // Fetch and store ShareActionProvider
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
        // The share intent is built from whatever eventTitle and initialUrl hold at menu creation.
        setShareIntent();
        return true;
    }

    private void setToolbar() {
        if (this.toolbar != null) {
            this.setSupportActionBar(this.toolbar);
            // The navigation button shows a clear icon and closes the screen like the back key.
            this.toolbar.setNavigationIcon(R.drawable.ic_clear);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void setShareIntent() {
        if (shareActionProvider != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Body is title, blank line, URL; a title Rock Night gives Rock Night, an empty line,
            // then the URL.
            String shareBody = eventTitle
                    + "\n" + "\n" +
                    initialUrl;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitleLabel);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            shareActionProvider.setShareIntent(shareIntent);
        }
    }

    private void initVars() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Missing keys default to empty strings, so later use sees empty text rather than
            // null.
            initialUrl = bundle.getString(BundleConstants.KEY_SELECTED_URL, "");
            eventTitle = bundle.getString(BundleConstants.KEY_SELECTED_EVENT_TITLE_STRING, "");
            eventId = bundle.getString(BundleConstants.KEY_SELECTED_EVENT_ID_STRING, "");
            toolbar.setTitle(eventTitle);

            // When opened from the about screen, show its title instead
            boolean isFromAbout = bundle.getBoolean(BundleConstants.KEY_SELECTED_IS_FROM_ABOUT, false);
            // The about title replaces only the toolbar text; eventTitle stays as read and still
            // feeds sharing and analytics.
            if(isFromAbout) {
                String title = bundle.getString(BundleConstants.KEY_SELECTED_ABOUT_TITLE_STRING);
                toolbar.setTitle(title);
            }
        } else {
            this.initialUrl = "";
        }
    }

    private void initWebView() {
        initKeyDown();
        // JavaScript must be on for checkForCheckoutPage to read the total through
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded in this same WebView, so its page callbacks see each
                // new URL.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown before checkForRedirect, which may finish the activity for
                // this URL.
                safeDialogShow(url);
                checkForRedirect(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                safeDialogDismiss(url);
                fireAnalyticsEvent(url);
                checkForCheckoutPage(url);
            }
        });

        // Mark requests as coming from the mobile app
        String cookieSet = "eventticketscenter-mobile-app=true; path=/";
        // The cookie is set for the starting URL before loadUrl so the first request already
        // carries it.
        CookieManager.getInstance().setCookie(initialUrl, cookieSet);

        webView.loadUrl(initialUrl);
    }

    private void safeDialogShow(String url) {
        Log.d("WEBVIEW_BLAH_STARTED", url);

        // Show and dismiss skip the same checkout order URL, keeping the two calls paired for
        // every other page.
        if(!url.equals("https://secure2.shop.example/Checkout/Order")) {
            showProgressDialog(this);
        }
    }

    private void safeDialogDismiss(String url) {
        Log.d("WEBVIEW_BLAH_FINISHED", url);

        if(!url.equals("https://secure2.shop.example/Checkout/Order")) {
            dismissProgressDialog();
        }
    }

    private void checkForRedirect(String url) {

        if (url != null) {
            // Reaching this fixed page closes the screen.
            if(url.equals("https://www.shop.example/Page.aspx?PageID=305")){
                finish();
            } else if (url.startsWith("mailto:")){
                // Loading about:blank starts a new page whose URL is excluded below, so the
                // address stored by closeAndStoreEmail is not overwritten with NO_EMAIL.
                webView.loadUrl("about:blank");
                closeAndStoreEmail(url);
            } else if (!url.equals("about:blank")) {
                // Any other page load resets the stored address to NO_EMAIL, so an address remains
                // only when a mailto link was followed during this visit.
                preferences.edit().putString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, PreferenceKeys.NO_EMAIL).apply();
            }
        }
    }

    private void checkForCheckoutPage(String url){
        if (url != null) {
            if(url.equals("https://secure3.shop.example/Checkout/Receipt")){
                // Runs only for the receipt page, after it finishes loading, and reads the
                // grand-total element's text.
                webView.evaluateJavascript("document.getElementById('grand-total').textContent",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // The script result arrives JSON-encoded, and the replacements
                                // strip quotes, dollar signs, backslashes and every letter n, the
                                // remnant of escaped newlines. Trace: "\n $45.00\n" with quotes
                                // becomes \n $45.00\n, then \n 45.00\n, then n 45.00n, then "
                                // 45.00", trimmed and parsed as 45.0. A missing element gives
                                // null, which becomes ull and reports a null price.
                                s = s.replace("\"", "");
                                s = s.replace("$", "");
                                s = s.replace("\\", "");
                                s = s.replace("n", "");
                                s = s.trim();
                                analyticsManager.sendInAppPurchaseEvent(safeParseFloat(s));
                            }
                        });
            }
        }
    }

    private void fireAnalyticsEvent(String url){
        // Page URLs ending in #open count as an item view for the event from the intent extras.
        if(url.endsWith("#open")){
            analyticsManager.sendViewItemEvent(eventId, eventTitle);
        }
    }

    // Stores the address from a mailto link and closes the screen
    private void closeAndStoreEmail(String mailTo) {
        // replace drops every mailto: occurrence, so the stored value is everything after the
        // prefix, including any query part such as ?subject=.
        final String contentMailAddress = mailTo.replace("mailto:", "");
        preferences.edit().putString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, contentMailAddress).apply();
        finish();
    }

    private void initKeyDown() {
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down events are handled; up events and other keys return false and follow
            // normal dispatch.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webview = (WebView) v;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Consuming the press when history exists steps the page back; with no
                        // history, false lets the press reach the activity, whose onBackPressed
                        // finishes it.
                        if (webview.canGoBack()) {
                            webview.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        });
    }

    private Float safeParseFloat(String s){
        // Boxed Float so an unparsable price can be returned as null, as for ull in the receipt
        // trace.
        Float f = null;
        try{
            f = Float.parseFloat(s);
        } catch (NumberFormatException e){
            Log.d("WebView", "Unable to parse ticket price");
        }
        return f;
    }

}
