/*
 * Creates a CategoryFragment_ViewBinding, which assigns the fragment's label and list views; the
 * returned Unbinder clears them again.
 */
package com.ralvano.inspirasoft.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, CategoryFragment target, Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
