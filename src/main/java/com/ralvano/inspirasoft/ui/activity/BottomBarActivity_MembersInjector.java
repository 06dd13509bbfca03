/*
 * Fills the three @Inject fields of BottomBarActivity from Providers. The constructor, or create,
 * keeps one provider per field. injectMembers assigns all three fields in one call, while each
 * static inject method assigns a single field. Direct assignment works because the fields have
 * package access and this class is in the same package.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.SharedPreferences;

import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarActivity_MembersInjector
    implements MembersInjector<BottomBarActivity> {
  private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BottomBarActivity_MembersInjector(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at injection time.
    assert recentSearchesRepositoryProvider != null;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BottomBarActivity> create(
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new BottomBarActivity_MembersInjector(
        recentSearchesRepositoryProvider, analyticsManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BottomBarActivity instance) {
    // The explicit check makes a null target fail with a clear message instead of failing at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on each injection, so whether instances are shared depends on each
    // provider.
    instance.recentSearchesRepository = recentSearchesRepositoryProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Assigns only this field, from one fresh get() call.
   */
  public static void injectRecentSearchesRepository(
      BottomBarActivity instance,
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider) {
    instance.recentSearchesRepository = recentSearchesRepositoryProvider.get();
  }

  public static void injectAnalyticsManager(
      BottomBarActivity instance,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectPreferences(
      BottomBarActivity instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
