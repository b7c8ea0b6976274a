package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a LocationProfile into the INSERT OR REPLACE below. Bind positions 1–8 must follow the
 * column list order.
 */
class LocationProfileDao_Impl$1
        extends EntityInsertionAdapter
{
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj)
    {
        LocationProfile profile = (LocationProfile)obj;
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key. Any other id
        // replaces the row with that id.
        statement.bindLong(1, profile.id);
        int i;
        // Booleans are stored as 1 or 0.
        if (profile.enabled) {
            i = 1;
        } else {
            i = 0;
        }
        statement.bindLong(2, i);
        statement.bindLong(3, profile.interval);
        statement.bindLong(4, profile.fastestInterval);
        statement.bindLong(5, profile.priority);
        statement.bindLong(6, profile.maxWaitTime);
        if (profile.locPermsType == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.locPermsType);
        }
        if (profile.name == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, profile.name);
        }
    }
    
    @Override
    public final String createQuery()
    {
        return "INSERT OR REPLACE INTO `locationProfile` (`id`,`enabled`,`interval`,`fastestInterval`,`priority`,`maxWaitTime`,`locPermsType`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    public LocationProfileDao_Impl$1(RoomDatabase database)
    {
        super(database);
    }
}
