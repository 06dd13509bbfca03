/*
 * Fills the four @Inject fields of SearchFragment from Dagger Providers, either all at once
 * through injectMembers or one at a time through the static inject methods. The providers are
 * supplied once through the constructor or through create and kept for every later injection.
 */
package com.ralvano.inspirasoft.ui.fragment;

import android.content.SharedPreferences;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<InspirasoftWebApi> apiProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchFragment_MembersInjector(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These are plain Java asserts, so the null checks run only when assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert recentSearchesRepositoryProvider != null;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchFragment_MembersInjector(apiProvider, analyticsManagerProvider, recentSearchesRepositoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether a fresh or a shared instance arrives depends
    // on the provider's binding.
    instance.api = apiProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.recentSearchesRepository = recentSearchesRepositoryProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Each of these sets one dependency directly from the given provider and needs no injector
   * instance.
   */
  public static void injectApi(SearchFragment instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAnalyticsManager(SearchFragment instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectRecentSearchesRepository(SearchFragment instance, Provider<RecentSearchesRepository> recentSearchesRepositoryProvider) {
    instance.recentSearchesRepository = recentSearchesRepositoryProvider.get();
  }

  public static void injectSharedPreferences(SearchFragment instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
