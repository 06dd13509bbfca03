/*
 * Binds a BottomBarActivity by taking the Context from the source, then its Resources and Theme,
 * which the binding needs to resolve the activity's color. The returned Unbinder clears the view
 * field later.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomBarActivity_ViewBinder implements ViewBinder<BottomBarActivity> {
  @Override
  public Unbinder bind(Finder finder, BottomBarActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new BottomBarActivity_ViewBinding<>(target, finder, source, res, theme);
  }
}
