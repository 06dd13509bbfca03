package com.ralvano.inspirasoft.storage;

import java.sql.SQLException;

/**
 * Place to define methods that each object repository uses commonly
 */

public class ObjectRepository
{
    /**
     * Turns the checked SQLException into an unchecked one, so callers never declare it and a
     * database error always ends the current call.
     */
    public void onSqlException(SQLException e)
    {
        throw new RuntimeException(e);
    }
}
