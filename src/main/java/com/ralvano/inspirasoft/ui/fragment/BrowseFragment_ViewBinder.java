/*
 * Creates a BrowseFragment_ViewBinding for the target, whose constructor wires the click
 * listeners; the returned Unbinder later removes them.
 */
package com.ralvano.inspirasoft.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowseFragment_ViewBinder implements ViewBinder<BrowseFragment> {
  @Override
  public Unbinder bind(Finder finder, BrowseFragment target, Object source) {
    return new BrowseFragment_ViewBinding<>(target, finder, source);
  }
}
