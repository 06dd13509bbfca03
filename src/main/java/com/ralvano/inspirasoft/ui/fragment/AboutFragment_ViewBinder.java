/*
 * Butter Knife entry point for AboutFragment: bind fetches Resources from the source's context so
 * the binding can load the fragment's @BindString texts, then returns the new
 * AboutFragment_ViewBinding as the Unbinder.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutFragment_ViewBinder implements ViewBinder<AboutFragment> {
  @Override
  public Unbinder bind(Finder finder, AboutFragment target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new AboutFragment_ViewBinding<>(target, finder, source, res);
  }
}
