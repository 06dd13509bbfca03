/*
 * Creates the RecentSearchesRepository on demand: get() fetches the DatabaseHelper from its
 * provider, hands it to DatabaseModule.providesRecentSearchesRepository, and rejects a null result
 * with a NullPointerException. The component wraps this factory in DoubleCheck, so on success this
 * runs once per component, and the helper provider it receives is itself cached.
 */
package com.ralvano.inspirasoft.dagger.module;

import com.ralvano.inspirasoft.storage.DatabaseHelper;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link RecentSearchesRepository} instances.
 */
public final class DatabaseModule_ProvidesRecentSearchesRepositoryFactory
    implements Factory<RecentSearchesRepository> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvidesRecentSearchesRepositoryFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RecentSearchesRepository get() {
    // Any RuntimeException from DAO creation passes straight through this get() unchanged.
    return Preconditions.checkNotNull(
        module.providesRecentSearchesRepository(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentSearchesRepository> create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvidesRecentSearchesRepositoryFactory(
        module, databaseHelperProvider);
  }
}
