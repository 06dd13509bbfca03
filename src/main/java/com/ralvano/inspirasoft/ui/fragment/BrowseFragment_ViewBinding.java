/*
 * Wires the five section views in a BrowseFragment's layout to the fragment's click handler
 * methods and removes those links on unbind. The constructor looks up each view in the source and
 * keeps a reference to it so that unbind can clear its listener. unbind may be called only once.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class BrowseFragment_ViewBinding<T extends BrowseFragment> implements Unbinder {
  protected T target;

  private View whatsHotLayoutView;

  private View sportsLayoutView;

  private View concertsLayoutView;

  private View theaterLayoutView;

  private View venuesLayoutView;

  public BrowseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the handler method in that error.
    view = finder.findRequiredView(source, R.id.browse_whats_hot_layout, "method 'whatsHotClick'");
    whatsHotLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one GroupFragment instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsHotClick();
      }
    });
    view = finder.findRequiredView(source, R.id.browse_sports_layout, "method 'sportsClick'");
    sportsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.browse_concerts_layout, "method 'concertsClick'");
    concertsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concertsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.browse_theater_layout, "method 'theaterClick'");
    theaterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.theaterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.browse_venues_layout, "method 'venuesClick'");
    venuesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.venuesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops the anonymous listener's reference to target. After this the
    // views no longer keep the fragment reachable or call into it.
    whatsHotLayoutView.setOnClickListener(null);
    whatsHotLayoutView = null;
    sportsLayoutView.setOnClickListener(null);
    sportsLayoutView = null;
    concertsLayoutView.setOnClickListener(null);
    concertsLayoutView = null;
    theaterLayoutView.setOnClickListener(null);
    theaterLayoutView = null;
    venuesLayoutView.setOnClickListener(null);
    venuesLayoutView = null;

    this.target = null;
  }
}
