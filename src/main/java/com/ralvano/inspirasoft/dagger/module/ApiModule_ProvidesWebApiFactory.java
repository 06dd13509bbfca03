/*
 * Supplies the web API to the component: every get() calls ApiModule.providesWebApi() afresh,
 * since the component uses this factory without a caching wrapper, and a null result raises a
 * NullPointerException with a message.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.ralvano.inspirasoft.api.InspirasoftWebApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link InspirasoftWebApi} instances.
 */
public final class ApiModule_ProvidesWebApiFactory implements Factory<InspirasoftWebApi> {
  private final ApiModule module;

  public ApiModule_ProvidesWebApiFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InspirasoftWebApi get() {
    return Preconditions.checkNotNull(
        module.providesWebApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspirasoftWebApi> create(ApiModule module) {
    return new ApiModule_ProvidesWebApiFactory(module);
  }
}
