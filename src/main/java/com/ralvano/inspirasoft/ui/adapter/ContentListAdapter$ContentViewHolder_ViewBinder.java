/*
 * Binds a ContentListAdapter.ContentViewHolder by creating its binding for the given source. No
 * resources are fetched because only a view is looked up.
 */
package com.ralvano.inspirasoft.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentListAdapter$ContentViewHolder_ViewBinder implements ViewBinder<ContentListAdapter.ContentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContentListAdapter.ContentViewHolder target, Object source) {
    return new ContentListAdapter$ContentViewHolder_ViewBinding<>(target, finder, source);
  }
}
