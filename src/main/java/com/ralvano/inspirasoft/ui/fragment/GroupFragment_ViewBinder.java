/*
 * Creates the view binding that connects a GroupFragment's annotated fields and click handler to
 * views found through the given finder.
 */
package com.ralvano.inspirasoft.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupFragment_ViewBinder
    implements ViewBinder<GroupFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupFragment target, Object source) {
    return new GroupFragment_ViewBinding<>(target, finder, source);
  }
}
