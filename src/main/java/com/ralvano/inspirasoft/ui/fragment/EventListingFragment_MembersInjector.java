/*
 * Sets the api and analyticsManager fields of an EventListingFragment from two providers;
 * injectMembers calls get on both providers each time, and the static inject methods set one field
 * at a time.
 */
package com.ralvano.inspirasoft.ui.fragment;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListingFragment_MembersInjector
    implements MembersInjector<EventListingFragment> {
  private final Provider<InspirasoftWebApi> apiProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  public EventListingFragment_MembersInjector(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider throws
    // later, when get is called on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<EventListingFragment> create(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    return new EventListingFragment_MembersInjector(apiProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(EventListingFragment instance) {
    // Rejects a null fragment before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, does no null check on the fragment.
   */
  public static void injectApi(
      EventListingFragment instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAnalyticsManager(
      EventListingFragment instance,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
