/*
 * Dagger member injector for AboutFragment that keeps one Provider for each @Inject field.
 * injectMembers rejects a null fragment, then asks each provider for a value and writes it into
 * sharedPreferences and analyticsManager. The two static methods each set one field from a given
 * provider.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.SharedPreferences;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  public AboutFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later on get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    return new AboutFragment_MembersInjector(sharedPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Null targets are rejected up front; the static inject methods below have no such check and
    // fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each fragment gets whatever its provider returns at
    // that moment.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectSharedPreferences(
      AboutFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectAnalyticsManager(
      AboutFragment instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
