/*
 * Fills the holder's nameTextView from the row view and throws if the row lacks a TextView with
 * that id. unbind clears the field and the target, and a second unbind throws.
 */
package com.ralvano.inspirasoft.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class ContentListAdapter$ContentViewHolder_ViewBinding<T extends ContentListAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  public ContentListAdapter$ContentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTextView = finder.findRequiredViewAsType(source, R.id.list_item_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;

    this.target = null;
  }
}
