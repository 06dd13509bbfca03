/*
 * Looks up the fragment's five bound views by id, assigns them to its fields and routes see-more
 * clicks to seeMoreClick; unbind undoes all of it.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class GroupFragment_ViewBinding<T extends GroupFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the fragment's button field is cleared.
   */
  private View seeMoreButtonView;

  public GroupFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails at bind time rather than
    // leaving a null field.
    target.whatsHotListView = finder.findRequiredViewAsType(source, R.id.category_whats_hot_list, "field 'whatsHotListView'", RecyclerView.class);
    target.categoriesListView = finder.findRequiredViewAsType(source, R.id.category_category_list, "field 'categoriesListView'", RecyclerView.class);
    target.whatsHotTextView = finder.findRequiredViewAsType(source, R.id.category_whats_hot_label, "field 'whatsHotTextView'", TextView.class);
    target.bottomTextView = finder.findRequiredViewAsType(source, R.id.category_bottom_label, "field 'bottomTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.category_see_more_button, "field 'seeMoreButton' and method 'seeMoreClick'");
    target.seeMoreButton = finder.castView(view, R.id.category_see_more_button, "field 'seeMoreButton'", Button.class);
    seeMoreButtonView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // does not open two see-more fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whatsHotListView = null;
    target.categoriesListView = null;
    target.whatsHotTextView = null;
    target.bottomTextView = null;
    target.seeMoreButton = null;

    seeMoreButtonView.setOnClickListener(null);
    seeMoreButtonView = null;

    this.target = null;
  }
}
