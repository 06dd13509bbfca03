/*
 * Dagger members injector that fills BrowseFragment's analytics field from a provider.
 * injectMembers does this for a whole instance, while the static method sets the field for a given
 * instance and provider.
 */
package com.ralvano.inspirasoft.ui.fragment;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public BrowseFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // The assert only runs when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later in injectMembers.
    assert firebaseAnalyticsManagerProvider != null;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<BrowseFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new BrowseFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() anew on each injection; whether that returns a shared instance depends on the
    // provider's scope.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }

  public static void injectFirebaseAnalyticsManager(BrowseFragment instance,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider.get();
  }
}
