/*
 * Assigns the top label and list views of a CategoryFragment's layout to its fields, and sets them
 * back to null on unbind.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  public CategoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    target.categoryLabel = finder.findRequiredViewAsType(source, R.id.top_label, "field 'categoryLabel'", TextView.class);
    target.categoryRecyclerView = finder.findRequiredViewAsType(source, R.id.bottom_list, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryLabel = null;
    target.categoryRecyclerView = null;

    this.target = null;
  }
}
