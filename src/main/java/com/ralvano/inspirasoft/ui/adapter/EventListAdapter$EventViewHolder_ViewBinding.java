/*
 * Fills and later clears the five TextView fields of an EventListAdapter.EventViewHolder. The
 * constructor looks up each id in the source view and writes the result straight into the holder's
 * fields. unbind nulls those same fields and drops the target, so it can run only once per
 * binding.
 */
package com.ralvano.inspirasoft.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class EventListAdapter$EventViewHolder_ViewBinding<T extends EventListAdapter.EventViewHolder> implements Unbinder {
  protected T target;

  public EventListAdapter$EventViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.dayTextView = finder.findRequiredViewAsType(source, R.id.event_day, "field 'dayTextView'", TextView.class);
    target.dateTextView = finder.findRequiredViewAsType(source, R.id.event_date, "field 'dateTextView'", TextView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.event_name, "field 'nameTextView'", TextView.class);
    target.locationTimeTextView = finder.findRequiredViewAsType(source, R.id.event_location_time, "field 'locationTimeTextView'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.event_price, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulled target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayTextView = null;
    target.dateTextView = null;
    target.nameTextView = null;
    target.locationTimeTextView = null;
    target.priceTextView = null;

    this.target = null;
  }
}
