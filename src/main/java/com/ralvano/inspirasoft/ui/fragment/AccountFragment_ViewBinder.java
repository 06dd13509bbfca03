/*
 * Butter Knife entry point for AccountFragment: bind returns a new AccountFragment_ViewBinding for
 * the target and root view without looking up Resources.
 */
package com.ralvano.inspirasoft.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFragment_ViewBinder implements ViewBinder<AccountFragment> {
  @Override
  public Unbinder bind(Finder finder, AccountFragment target, Object source) {
    return new AccountFragment_ViewBinding<>(target, finder, source);
  }
}
