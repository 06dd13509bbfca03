/*
 * Gets the Context and its Resources from the source object through the Finder and passes them,
 * with the target, to SearchFragment_ViewBinding, whose Unbinder it returns.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFragment_ViewBinder implements ViewBinder<SearchFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new SearchFragment_ViewBinding<>(target, finder, source, res);
  }
}
