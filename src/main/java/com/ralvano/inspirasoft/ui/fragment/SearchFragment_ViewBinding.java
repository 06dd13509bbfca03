/*
 * Binds a SearchFragment to its layout and resources. The constructor looks up the two date
 * layouts, the two date labels, the result list and the clear button in the source, stores them in
 * the fragment's fields, and attaches click listeners that call the fragment's start-date,
 * end-date and clear handlers. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind nulls the fragment's view fields, removes the listeners and
 * clears target, so a second call throws.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralvano.inspirasoft.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener after the fragment's own field has
   * been nulled.
   */
  private View startDateView;

  private View endDateView;

  private View clearButtonView;

  public SearchFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the handler for that error.
    view = finder.findRequiredView(source, R.id.search_start_date, "field 'startDateLayout' and method 'onStartDateClick'");
    target.startDateLayout = finder.castView(view, R.id.search_start_date, "field 'startDateLayout'", LinearLayout.class);
    startDateView = view;
    // The debouncing listener ignores clicks that follow too soon after one already handled, so a
    // quick double tap calls onStartDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search_end_date, "field 'endDateLayout' and method 'onEndDateClick'");
    target.endDateLayout = finder.castView(view, R.id.search_end_date, "field 'endDateLayout'", LinearLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClick();
      }
    });
    target.startDateTextView = finder.findRequiredViewAsType(source, R.id.search_start_date_label, "field 'startDateTextView'", TextView.class);
    target.endDateTextView = finder.findRequiredViewAsType(source, R.id.search_end_date_label, "field 'endDateTextView'", TextView.class);
    target.searchList = finder.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.search_clear_button, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = finder.castView(view, R.id.search_clear_button, "field 'clearButton'", TextView.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // unbind leaves these strings in place because they hold no view reference.
    target.startDateLabel = res.getString(R.string.search_start_date_label);
    target.endDateLabel = res.getString(R.string.search_end_date_label);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startDateLayout = null;
    target.endDateLayout = null;
    target.startDateTextView = null;
    target.endDateTextView = null;
    target.searchList = null;
    target.clearButton = null;

    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

    // Clearing target last makes any later unbind call fail the guard above.
    this.target = null;
  }
}
