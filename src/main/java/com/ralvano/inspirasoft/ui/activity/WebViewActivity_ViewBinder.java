/*
 * Binds WebViewActivity by resolving the source's Context and Resources and handing them, with the
 * target and finder, to WebViewActivity_ViewBinding, whose Unbinder is returned.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new WebViewActivity_ViewBinding<>(target, finder, source, res);
  }
}
