/*
 * Fills WebViewActivity's toolbar and web view fields, and two text fields from resources, on
 * construction. unbind clears only the two view fields and the target, and calling it twice
 * throws.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source, Resources res) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.webview_activity_toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.inspirasoft_web_view, "field 'webView'", WebView.class);

    // The strings are looked up once at bind time and stay in their fields after unbind, since
    // they hold no views.
    target.shareTitleLabel = res.getString(R.string.web_view_share_event_title);
    target.emailChooserTitle = res.getString(R.string.about_send_feedback_email_chooser_title);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.webView = null;

    this.target = null;
  }
}
