/*
 * Stores and lists past search terms through an OrmLite DAO. Before writing, save checks the terms
 * returned by getRecentSearches so that a term already stored is not written again. SQL errors on
 * either path are rethrown unchecked by onSqlException.
 */
package com.ralvano.inspirasoft.storage;

import com.ralvano.inspirasoft.model.RecentSearch;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecentSearchesRepository extends ObjectRepository
{
    private Dao<RecentSearch, Integer> recentSearchesDao;

    public RecentSearchesRepository(Dao<RecentSearch, Integer> recentSearchesDao)
    {
        this.recentSearchesDao = recentSearchesDao;
    }

    public List<String> getRecentSearches()
    {
        List<RecentSearch> recentSearches = new ArrayList<>();

        try
        {
            recentSearches = recentSearchesDao.queryForAll();
        }
        catch (SQLException e)
        {
            // onSqlException throws a RuntimeException, so after a failed query the loop below
            // never runs.
            onSqlException(e);
        }

        List<String> result = new ArrayList<>();

        for (RecentSearch r: recentSearches)
        {
            result.add(r.getSearchTerm());
        }

        return result;
    }

    public void save(RecentSearch recentSearch)
    {
        try
        {
            // A null argument is ignored and raises no error.
            if (recentSearch != null && shouldSave(recentSearch)) recentSearchesDao.createOrUpdate(recentSearch);
        }
        catch (SQLException e)
        {
            onSqlException(e);
        }
    }

    /**
     * Reads every stored term and compares with case-sensitive String.equals: with "jazz" stored,
     * saving "jazz" is skipped but "Jazz" is written.
     */
    private boolean shouldSave(RecentSearch recentSearch)
    {
        boolean proceed = true;

        for (String s: getRecentSearches())
        {
            if (s.equals(recentSearch.getSearchTerm()))
            {
                proceed = false;
                break;
            }
        }

        return proceed;
    }
}
