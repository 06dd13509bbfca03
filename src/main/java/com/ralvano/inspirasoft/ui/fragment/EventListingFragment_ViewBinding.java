/*
 * Finds the label and list views in the source by their ids and assigns them to the fragment, then
 * clears both fields on unbind.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class EventListingFragment_ViewBinding<T extends EventListingFragment> implements Unbinder {
  protected T target;

  public EventListingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of another type makes this lookup fail, and the field name in the
    // message identifies which view it was.
    target.eventLabel = finder.findRequiredViewAsType(source, R.id.top_label, "field 'eventLabel'", TextView.class);
    target.eventRecyclerView = finder.findRequiredViewAsType(source, R.id.bottom_list, "field 'eventRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventLabel = null;
    target.eventRecyclerView = null;

    this.target = null;
  }
}
