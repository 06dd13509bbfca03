/*
 * Builds the concrete object graph behind ApplicationComponent. The Builder collects the three
 * modules, build() fills in defaults and calls the private constructor, and initialize() wires
 * providers and per-screen injectors once. After that, each inject call only hands the screen to
 * its prepared injector. Providers wrapped in DoubleCheck keep one lazily created instance for the
 * life of this component, while the others call their module method on every request. Singletons
 * are shared only within one component, because a second component gets its own DoubleCheck
 * wrappers and so its own copies.
 */
package com.ralvano.inspirasoft.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;
import com.ralvano.inspirasoft.dagger.module.ApiModule;
import com.ralvano.inspirasoft.dagger.module.ApiModule_ProvidesWebApiFactory;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule_ProvidesApplicationContextFactory;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule_ProvidesFirebaseFactory;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule_ProvidesFirebaseManagerFactory;
import com.ralvano.inspirasoft.dagger.module.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.ralvano.inspirasoft.dagger.module.DatabaseModule;
import com.ralvano.inspirasoft.dagger.module.DatabaseModule_ProvidesDatabaseHelperFactory;
import com.ralvano.inspirasoft.dagger.module.DatabaseModule_ProvidesRecentSearchesRepositoryFactory;
import com.ralvano.inspirasoft.storage.DatabaseHelper;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;
import com.ralvano.inspirasoft.ui.activity.BottomBarActivity;
import com.ralvano.inspirasoft.ui.activity.BottomBarActivity_MembersInjector;
import com.ralvano.inspirasoft.ui.activity.MainActivity;
import com.ralvano.inspirasoft.ui.activity.MainActivity_MembersInjector;
import com.ralvano.inspirasoft.ui.activity.SplashActivity;
import com.ralvano.inspirasoft.ui.activity.SplashActivity_MembersInjector;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity;
import com.ralvano.inspirasoft.ui.activity.WebViewActivity_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.AboutFragment;
import com.ralvano.inspirasoft.ui.fragment.AboutFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.AccountFragment;
import com.ralvano.inspirasoft.ui.fragment.AccountFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment;
import com.ralvano.inspirasoft.ui.fragment.BrowseFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment;
import com.ralvano.inspirasoft.ui.fragment.CategoryFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment;
import com.ralvano.inspirasoft.ui.fragment.EventListingFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment;
import com.ralvano.inspirasoft.ui.fragment.GroupFragment_MembersInjector;
import com.ralvano.inspirasoft.ui.fragment.SearchFragment;
import com.ralvano.inspirasoft.ui.fragment.SearchFragment_MembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are assigned once in initialize() and never reassigned, and the injectors hold
   * references to these same provider objects.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<Context> providesApplicationContextProvider;

  private Provider<DatabaseHelper> providesDatabaseHelperProvider;

  private Provider<RecentSearchesRepository> providesRecentSearchesRepositoryProvider;

  private Provider<FirebaseAnalytics> providesFirebaseProvider;

  private Provider<FirebaseAnalyticsManager> providesFirebaseManagerProvider;

  private MembersInjector<BottomBarActivity> bottomBarActivityMembersInjector;

  private Provider<InspirasoftWebApi> providesWebApiProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<BrowseFragment> browseFragmentMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<GroupFragment> groupFragmentMembersInjector;

  private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

  private MembersInjector<EventListingFragment> eventListingFragmentMembersInjector;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled; the constructor is private and is
    // reached only from build(), which always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set an ApplicationModule on the returned builder before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before anything that captures it. So the context
   * provider comes before the database helper, the helper before the repository, the analytics
   * provider before the manager, and all providers before the injectors that take them.
   */
  private void initialize(final Builder builder) {
    // Cached, so every screen injected from this component sees the same SharedPreferences object.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule));
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(providesSharedPreferencesProvider);
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationContextFactory.create(
                builder.applicationModule));
    // Cached helper built from the cached application context, so all repository requests share
    // one DatabaseHelper.
    this.providesDatabaseHelperProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesDatabaseHelperFactory.create(
                builder.databaseModule, providesApplicationContextProvider));
    // Cached on top of the cached helper. The first get() builds the DAO, and a RuntimeException
    // from that step surfaces in whatever injection first requests the repository.
    this.providesRecentSearchesRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesRecentSearchesRepositoryFactory.create(
                builder.databaseModule, providesDatabaseHelperProvider));
    this.providesFirebaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesFirebaseFactory.create(builder.applicationModule));
    // Not wrapped in DoubleCheck, so two get() calls return two distinct FirebaseAnalyticsManager
    // objects that wrap the same cached FirebaseAnalytics instance.
    this.providesFirebaseManagerProvider =
        ApplicationModule_ProvidesFirebaseManagerFactory.create(
            builder.applicationModule, providesFirebaseProvider);
    // The same provider objects are passed to many injectors, which is what lets the cached
    // instances be shared across screens.
    this.bottomBarActivityMembersInjector =
        BottomBarActivity_MembersInjector.create(
            providesRecentSearchesRepositoryProvider,
            providesFirebaseManagerProvider,
            providesSharedPreferencesProvider);
    // Also uncached: each get() calls ApiModule.providesWebApi() again, so whether screens share
    // one web API object depends on that method.
    this.providesWebApiProvider = ApiModule_ProvidesWebApiFactory.create(builder.apiModule);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            providesRecentSearchesRepositoryProvider,
            providesFirebaseManagerProvider,
            providesSharedPreferencesProvider,
            providesWebApiProvider);
    this.browseFragmentMembersInjector =
        BrowseFragment_MembersInjector.create(providesFirebaseManagerProvider);
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(
            providesSharedPreferencesProvider, providesFirebaseManagerProvider);
    this.groupFragmentMembersInjector =
        GroupFragment_MembersInjector.create(providesWebApiProvider, providesFirebaseManagerProvider);
    this.categoryFragmentMembersInjector =
        CategoryFragment_MembersInjector.create(providesWebApiProvider, providesFirebaseManagerProvider);
    this.eventListingFragmentMembersInjector =
        EventListingFragment_MembersInjector.create(providesWebApiProvider, providesFirebaseManagerProvider);
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(providesWebApiProvider, providesFirebaseManagerProvider, providesRecentSearchesRepositoryProvider, providesSharedPreferencesProvider);
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(providesWebApiProvider, providesFirebaseManagerProvider, providesSharedPreferencesProvider);
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(providesFirebaseManagerProvider);
  }

  /**
   * Each inject method only delegates to the injector prepared in initialize(). Adding a screen
   * means adding a field, wiring it there, and adding the method to ApplicationComponent.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BottomBarActivity activity) {
    bottomBarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BrowseFragment fragment) {
    browseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GroupFragment fragment) {
    groupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CategoryFragment fragment) {
    categoryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EventListingFragment listingFragment) {
    eventListingFragmentMembersInjector.injectMembers(listingFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(AccountFragment fragment) {
    accountFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the modules for one component; only the ApplicationModule is mandatory.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * ApplicationModule's only constructor needs the Application, so it cannot be defaulted and
     * its absence is an error. The other two modules fall back to fresh instances.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException, so an unset module can only come from
     * never calling this setter.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; without this call build() uses new ApiModule(), and a later call replaces an
     * earlier one.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
