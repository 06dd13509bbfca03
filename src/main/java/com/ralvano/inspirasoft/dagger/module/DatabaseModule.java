/*
 * Provides the local storage objects: a DatabaseHelper built from the application-qualified
 * context, and a RecentSearchesRepository backed by an ORMLite DAO for RecentSearch keyed by
 * Integer. Both are Singleton-scoped, so the component keeps one of each, and building the
 * repository first requires the helper.
 */
package com.ralvano.inspirasoft.dagger.module;

import android.content.Context;

import com.ralvano.inspirasoft.dagger.annotations.ForApplication;
import com.ralvano.inspirasoft.model.RecentSearch;
import com.ralvano.inspirasoft.storage.DatabaseHelper;
import com.ralvano.inspirasoft.storage.RecentSearchesRepository;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import dagger.Provides;

import java.sql.SQLException;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    DatabaseHelper providesDatabaseHelper(@ForApplication Context context) {
        return new DatabaseHelper(context);
    }

    @Provides @Singleton
    RecentSearchesRepository providesRecentSearchesRepository(DatabaseHelper helper) {
        ConnectionSource connectionSource = new AndroidConnectionSource(helper);
        try {
            Dao<RecentSearch, Integer> recentSearchesDao = DaoManager.createDao(connectionSource, RecentSearch.class);
            return new RecentSearchesRepository(recentSearchesDao);
        } catch (SQLException e) {
            // Provider methods cannot throw the checked SQLException, so it is rethrown unchecked
            // and reaches whoever first asks for the repository.
            throw new RuntimeException(e);
        }
    }
}
