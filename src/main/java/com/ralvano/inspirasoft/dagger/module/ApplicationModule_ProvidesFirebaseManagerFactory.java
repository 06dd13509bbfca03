/*
 * Builds a FirebaseAnalyticsManager from an ApplicationModule and a FirebaseAnalytics provider.
 * Each get() first resolves the analytics provider and then passes that instance to
 * providesFirebaseManager. A new manager appears on every call, while the analytics instance is
 * whatever the provider yields, which the component caches.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link FirebaseAnalyticsManager} instances.
 */
public final class ApplicationModule_ProvidesFirebaseManagerFactory
    implements Factory<FirebaseAnalyticsManager> {
  private final ApplicationModule module;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ApplicationModule_ProvidesFirebaseManagerFactory(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    // The analytics get() runs before the module method, so a failure creating FirebaseAnalytics
    // surfaces here before any manager is made.
    return Preconditions.checkNotNull(
        module.providesFirebaseManager(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalyticsManager> create(
      ApplicationModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return new ApplicationModule_ProvidesFirebaseManagerFactory(module, analyticsProvider);
  }
}
