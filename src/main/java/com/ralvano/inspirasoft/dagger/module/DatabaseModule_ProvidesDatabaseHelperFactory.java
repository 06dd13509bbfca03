/*
 * Supplies a DatabaseHelper by passing the Context from the given provider to DatabaseModule. Each
 * get call fetches the context and calls the module again, and a null helper raises a
 * NullPointerException.
 */
package com.ralvano.inspirasoft.dagger.module;

import android.content.Context;

import com.ralvano.inspirasoft.storage.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DatabaseHelper} instances.
 */
public final class DatabaseModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesDatabaseHelperFactory(
      DatabaseModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The context is fetched here rather than in the constructor, so it is resolved only when a
    // helper is asked for.
    return Preconditions.checkNotNull(
        module.providesDatabaseHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(
      DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesDatabaseHelperFactory(module, contextProvider);
  }
}
