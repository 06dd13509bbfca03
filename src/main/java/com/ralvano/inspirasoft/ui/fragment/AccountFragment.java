/*
 * Builds a view that loads Constants.ACCOUNTS_URL in a web view with JavaScript enabled. It also
 * records an analytics event each time the view is created.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvano.inspirasoft.InspirasoftApplication;
import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.common.Constants;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import javax.inject.Inject;

/**
 * Shows the account site in a web view.
 */
public class AccountFragment extends BaseFragment {

    @BindView(R.id.account_web_view)
    WebView webView;

    @Inject
    FirebaseAnalyticsManager analyticsManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first so that analyticsManager is set before it is used below.
        InspirasoftApplication.getApplicationComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding must come before any use of webView, which is null until then.
        ButterKnife.bind(this, view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With its own WebViewClient set, links tapped in the page load inside this view instead
        // of opening another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.ACCOUNTS_URL);
        analyticsManager.sendCustomEvent(FirebaseAnalyticsManager.VIEW_ABOUT_ACCOUNT);
        return view;
    }
}
