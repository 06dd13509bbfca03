/*
 * ORMLite row in the recent_searches table holding one search term. The database assigns id on
 * insert, and no getter exposes it.
 */
package com.ralvano.inspirasoft.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recent_searches")
public class RecentSearch
{
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String searchTerm;

    public String getSearchTerm()
    {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm)
    {
        this.searchTerm = searchTerm;
    }
}
