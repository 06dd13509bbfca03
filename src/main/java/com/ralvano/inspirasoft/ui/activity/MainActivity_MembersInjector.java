/*
 * Fills MainActivity's injected fields from four providers. The constructor, or the static create
 * factory that calls it, stores the providers, and injectMembers pulls a value from each when an
 * activity is injected. Three of the fields it sets are not declared in MainActivity itself, so
 * they are inherited. The static injectApi and injectSharedPreferences methods set one field each
 * from a given provider.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.SharedPreferences;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<InspirasoftWebApi> apiProvider;

  public MainActivity_MembersInjector(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InspirasoftWebApi> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert recentSearchesRepositoryProvider != null;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<InspirasoftWebApi> apiProvider) {
    return new MainActivity_MembersInjector(
        recentSearchesRepositoryProvider,
        analyticsManagerProvider,
        sharedPreferencesProvider,
        apiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with an explicit message before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recentSearchesRepository = recentSearchesRepositoryProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    // One provider feeds both preferences and sharedPreferences through separate get calls, so
    // whether the two fields share one object depends on how that provider is scoped.
    instance.preferences = sharedPreferencesProvider.get();
    instance.api = apiProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectApi(MainActivity instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectSharedPreferences(
      MainActivity instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
