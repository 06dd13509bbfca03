/*
 * Shows AccountFragment through the activity's transitionToFragment, then checks that the account
 * WebView last loaded Constants.ACCOUNTS_URL and that an account_view analytics event was logged.
 */
package com.ralvano.inspirasoft.ui;

import android.webkit.WebView;

import com.ralvano.inspirasoft.AppHarness;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.Constants;
import com.ralvano.inspirasoft.ui.fragment.AccountFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppHarness {

    @Test
    public void accountScreenOpensTheAccountSite() {
        launch(null);
        activity.transitionToFragment(new AccountFragment(), true);
        // Lets the transition take effect before the WebView is looked up by id.
        idle();

        WebView webView = activity.findViewById(R.id.account_web_view);
        assertEquals(Constants.ACCOUNTS_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(analytics().contains("account_view null"));
    }
}
