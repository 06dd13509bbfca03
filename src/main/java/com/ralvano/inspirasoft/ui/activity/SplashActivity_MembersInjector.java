/*
 * Sets SplashActivity's preferences field from the provider. injectMembers rejects a null
 * activity, while the static injectPreferences makes the same assignment without that check.
 */
package com.ralvano.inspirasoft.ui.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so every injected activity gets whatever the
    // provider returns at that moment.
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      SplashActivity instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
