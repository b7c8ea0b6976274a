/*
 * Binds a LocationProfile to Room's insert-or-replace statement, writing its eight columns in the
 * same order as the column list in createQuery.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LocationProfileDao_Impl$1
        extends EntityInsertionAdapter
{
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity)
    {
        LocationProfile profile = (LocationProfile)entity;
        statement.bindLong(1, profile.getId());
        int enabled;
        // SQLite has no boolean type, so enabled is stored as 1 or 0, and getProfile reads any
        // nonzero value back as true.
        if (profile.getEnabled()) {
            enabled = 1;
        } else {
            enabled = 0;
        }
        statement.bindLong(2, enabled);
        statement.bindLong(3, profile.getInterval());
        statement.bindLong(4, profile.getFastestInterval());
        statement.bindLong(5, profile.getPriority());
        statement.bindLong(6, profile.getMaxWaitTime());
        // Nullable text columns take bindNull, because bindString is only ever passed a non-null
        // value here.
        if (profile.getLocPermsType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.getLocPermsType());
        }
        if (profile.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, profile.getName());
        }
    }
    
    @Override
    public final String createQuery()
    {
        // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE makes a row whose key conflicts
        // with an existing row replace that row instead of failing.
        return "INSERT OR REPLACE INTO `locationProfile` (`id`,`enabled`,`interval`,`fastestInterval`,`priority`,`maxWaitTime`,`locPermsType`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public LocationProfileDao_Impl$1(RoomDatabase database)
    {
        super(database);
    }
}
