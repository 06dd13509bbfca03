/*
 * Dagger members injector that sets CategoryFragment's web API and analytics fields from two
 * providers. injectMembers fills both fields on an instance, and the two static methods each set
 * one field.
 */
package com.ralvano.inspirasoft.ui.fragment;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;
import com.ralvano.inspirasoft.common.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<InspirasoftWebApi> apiProvider;

  private final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;

  public CategoryFragment_MembersInjector(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider surfaces
    // later, when get() is called on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<InspirasoftWebApi> apiProvider,
      Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    return new CategoryFragment_MembersInjector(apiProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, api first. Each call to injectMembers asks both
    // providers again.
    instance.api = apiProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance, so a null instance fails with a
   * NullPointerException on the assignment.
   */
  public static void injectApi(
      CategoryFragment instance, Provider<InspirasoftWebApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectAnalyticsManager(
      CategoryFragment instance, Provider<FirebaseAnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }
}
