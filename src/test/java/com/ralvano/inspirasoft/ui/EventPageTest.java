/*
 * Opens a real event page and checks what the page does. It taps the second row of listing 3004,
 * builds WebViewActivity from the captured intent and finds its WebView. Tests then drive the
 * page's WebViewClient callbacks by hand with chosen URLs. They check the title, loaded URL,
 * cookie and share intent, closing on a mailto or PageID=305 page, staying put on resume, and
 * analytics on the receipt and #open pages.
 */
package com.ralvano.inspirasoft.ui;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.PreferenceKeys;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventPageTest extends AppHarness {
    private static final String EVENT_URL = "https://www.shop.example/ResultsTicket.aspx?evtid=9021";

    /**
     * Set only by openEvent, so every test calls it before using these fields.
     */
    private ActivityController<WebViewActivity> pageController;
    private WebViewActivity page;
    private WebView webView;

    @Test
    public void eventPageLoadsTheEventUnderItsNameWithTheAppCookieAndSharesIt() throws Exception {
        openEvent();

        assertEquals("Rock Arena Tour: Encore", String.valueOf(((Toolbar) page.findViewById(R.id.webview_activity_toolbar)).getTitle()));
        assertEquals(EVENT_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(EVENT_URL).contains("eventticketscenter-mobile-app=true"));
        // The share provider's intent is read back through the support library's
        // ActivityChooserModel, looked up by the default share history file name that
        // ShareActionProvider uses.
        Object chooserModel = ReflectionHelpers.callStaticMethod(Class.forName("android.support.v7.widget.ActivityChooserModel"), "get",
                ClassParameter.from(Context.class, page), ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent share = ReflectionHelpers.callInstanceMethod(chooserModel, "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the event title, a blank line, then the event URL.
        assertEquals("Rock Arena Tour: Encore\n\n" + EVENT_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeAndBackLeaveThePage() {
        openEvent();
        ((View) ReflectionHelpers.getField(page.findViewById(R.id.webview_activity_toolbar), "mNavButtonView")).performClick();
        assertTrue(page.isFinishing());

        // A second openEvent gives a fresh page, so Back is checked on a page that is not already
        // finishing.
        openEvent();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void mailtoPageStoresTheAddressAndCloses() {
        openEvent();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, EVENT_URL, null);
        // An ordinary page leaves the stored address at PreferenceKeys.NO_EMAIL rather than
        // absent.
        assertEquals(PreferenceKeys.NO_EMAIL, storedEmail());
        assertFalse(page.isFinishing());

        client.onPageStarted(webView, "mailto:help@shop.example", null);
        // The mailto address is stored without its scheme, the WebView moves to about:blank and
        // the page finishes.
        assertEquals("help@shop.example", storedEmail());
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.isFinishing());
        client.onPageStarted(webView, "about:blank", null);
        // The about:blank load that follows must not overwrite the stored address.
        assertEquals("help@shop.example", storedEmail());
    }

    @Test
    public void returningToThePageKeepsTheCurrentPage() {
        openEvent();
        webView.loadUrl("https://secure2.shop.example/Checkout/Order");

        pageController.pause().resume();
        // Resuming must not reload the event URL over the page the user navigated to.
        assertEquals("https://secure2.shop.example/Checkout/Order", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageId305Closes() {
        openEvent();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://www.shop.example/Page.aspx?PageID=305", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void receiptReportsThePurchaseTotalAndOpenReportsTheItemView() {
        openEvent();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageFinished(webView, "https://secure3.shop.example/Checkout/Receipt");
        // The receipt page runs JavaScript whose JSON-quoted result "$123.45\n" becomes price
        // 123.45 once the quotes, dollar sign and newline are gone.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"$123.45\\n\"");
        assertEquals("ecommerce_purchase Bundle[{price=123.45}]", analytics().get(analytics().size() - 1));

        // A URL ending in #open logs view_item with the page's event id 9021.
        client.onPageFinished(webView, EVENT_URL + "#open");
        assertTrue(analytics().get(analytics().size() - 1).startsWith("view_item"));
        assertTrue(analytics().get(analytics().size() - 1).contains("eventId=9021"));
    }

    /**
     * Reaches the page the same way a user does, so the intent carries the extras the list row
     * sets.
     */
    private void openEvent() {
        launch("https://www.shop.example/rock/3004/e");
        RecyclerView events = activity.findViewById(R.id.bottom_list);
        waitFor(() -> count(events) == 2);
        clickRow(events, 1);
        pageController = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        page = pageController.get();
        idle();
        webView = page.findViewById(R.id.inspirasoft_web_view);
    }

    private String storedEmail() {
        return PreferenceManager.getDefaultSharedPreferences(page).getString(PreferenceKeys.KEY_ABOUT_US_EMAIL_STRING, null);
    }
}
