/*
 * Binds only the entity's id to a delete statement, so a row is removed by id whatever its other
 * column values are, and an id with no matching row deletes nothing.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LocationProfileDao_Impl$2
        extends EntityDeletionOrUpdateAdapter
{
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity)
    {
        statement.bindLong(1, ((LocationProfile)entity).getId());
    }
    
    @Override
    public final String createQuery()
    {
        return "DELETE FROM `locationProfile` WHERE `id` = ?";
    }

    public LocationProfileDao_Impl$2(RoomDatabase database)
    {
        super(database);
    }
}
