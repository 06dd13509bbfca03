/*
 * Supplies InspirasoftWebApi instances by calling ApiModule.providesApiaryApi() on every get(),
 * with no caching of its own, and turns a null result into a NullPointerException carrying a
 * message.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link InspirasoftWebApi} instances.
 */
public final class ApiModule_ProvidesApiaryApiFactory implements Factory<InspirasoftWebApi> {
  private final ApiModule module;

  public ApiModule_ProvidesApiaryApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InspirasoftWebApi get() {
    // Each call may yield a new object, since only a DoubleCheck wrapper around this factory would
    // cache it.
    return Preconditions.checkNotNull(
        module.providesApiaryApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspirasoftWebApi> create(ApiModule module) {
    return new ApiModule_ProvidesApiaryApiFactory(module);
  }
}
