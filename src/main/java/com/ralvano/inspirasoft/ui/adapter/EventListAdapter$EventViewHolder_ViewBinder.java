/*
 * Butter Knife entry point for the event list's view holder: bind passes the finder, holder and
 * row view to a new EventListAdapter$EventViewHolder_ViewBinding, which does every lookup and is
 * returned as the Unbinder.
 */
package com.ralvano.inspirasoft.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventListAdapter$EventViewHolder_ViewBinder implements ViewBinder<EventListAdapter.EventViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EventListAdapter.EventViewHolder target, Object source) {
    return new EventListAdapter$EventViewHolder_ViewBinding<>(target, finder, source);
  }
}
