/*
 * Fills the activity's toolbar field and resolves its white background color on construction.
 * unbind clears the view field and the target, and a second unbind throws.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.res.Resources;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.ralvano.inspirasoft.R;

public class BottomBarActivity_ViewBinding<T extends BottomBarActivity> implements Unbinder {
  protected T target;

  public BottomBarActivity_ViewBinding(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a Toolbar.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    target.backgroundColor = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // backgroundColor is a plain color value that holds no view, so it is left in place.
    target.toolbar = null;

    this.target = null;
  }
}
