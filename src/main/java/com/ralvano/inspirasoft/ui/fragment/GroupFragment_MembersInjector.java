/*
 * Sets a GroupFragment's api and analyticsManager fields from two providers. injectMembers sets
 * both at once, and the static helpers set one at a time.
 */
package com.ralvano.inspirasoft.ui.fragment;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<InspirasoftWebApi> apiProvider;
  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  public GroupFragment_MembersInjector(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, when injection calls get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<GroupFragment> create(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    return new GroupFragment_MembersInjector(apiProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    // A null fragment is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share one instance depends on
    // the provider.
    instance.api = apiProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectApi(GroupFragment instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAnalyticsManager(
      GroupFragment instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
