/*
 * Binds a LocationProfile to an update that rewrites all eight columns of the row that matches its
 * id.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LocationProfileDao_Impl$3
        extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity)
    {
        LocationProfile profile = (LocationProfile)entity;
        statement.bindLong(1, profile.getId());
        int enabled;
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
        // Parameter 9 fills the WHERE clause. It reuses the id already bound to parameter 1, so
        // the update matches the entity's own row and writes the key back unchanged.
        statement.bindLong(9, profile.getId());
    }
    
    @Override
    public final String createQuery()
    {
        // OR ABORT makes a constraint violation undo this statement's changes and raise an error,
        // rather than replacing or skipping rows.
        return "UPDATE OR ABORT `locationProfile` SET `id` = ?,`enabled` = ?,`interval` = ?,`fastestInterval` = ?,`priority` = ?,`maxWaitTime` = ?,`locPermsType` = ?,`name` = ? WHERE `id` = ?";
    }

    public LocationProfileDao_Impl$3(RoomDatabase database)
    {
        super(database);
    }
}
