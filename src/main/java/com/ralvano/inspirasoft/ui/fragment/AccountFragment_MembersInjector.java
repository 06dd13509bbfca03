/*
 * Dagger member injector for AccountFragment with a single provider: injectMembers rejects a null
 * fragment and writes the provider's current value into analyticsManager. The static
 * injectAnalyticsManager makes the same write from any given provider without the null check.
 */
package com.ralvano.inspirasoft.ui.fragment;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  public AccountFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later on get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    return new AccountFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAnalyticsManager(
      AccountFragment instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
