/*
 * Hands each bind request to a new EventListingFragment_ViewBinding, which fills the fragment's
 * view fields from the source.
 */
package com.ralvano.inspirasoft.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventListingFragment_ViewBinder
    implements ViewBinder<EventListingFragment> {
  @Override
  public Unbinder bind(Finder finder, EventListingFragment target, Object source) {
    return new EventListingFragment_ViewBinding<>(target, finder, source);
  }
}
