/*
 * Holds the parameterless statement that empties the locationProfile table, shared and reused
 * across deleteAll calls.
 */
package com.rensavel.abl.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LocationProfileDao_Impl$4
        extends SharedSQLiteStatement
{
    @Override
    public final String createQuery()
    {
        return "DELETE FROM locationProfile";
    }

    public LocationProfileDao_Impl$4(RoomDatabase database)
    {
        super(database);
    }
}
