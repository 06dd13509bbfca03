/*
 * Fills WebViewActivity's three injected fields. The constructor, or create which calls it, stores
 * one provider per field, and injectMembers assigns a value from each provider's get. The static
 * injectApi, injectAnalyticsManager and injectPreferences methods each set a single field from a
 * given provider.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.SharedPreferences;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<InspirasoftWebApi> apiProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public WebViewActivity_MembersInjector(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // The asserts run only with assertions enabled; without them a null provider fails later,
    // inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new WebViewActivity_MembersInjector(
        apiProvider, analyticsManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call supplies the value, so whether repeated injections share instances depends on
    // the providers' scopes.
    instance.api = apiProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApi(WebViewActivity instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAnalyticsManager(
      WebViewActivity instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPreferences(
      WebViewActivity instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
