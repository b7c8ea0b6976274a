/*
 * Deletes one config row by id, binding only the entity's id to the single parameter and ignoring
 * its other fields.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Config>
{
  public ConfigDao_Impl$2(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, Config value)
  {
    stmt.bindLong(1, value.getId());
  }
  
  @Override
  public final String createQuery()
  {
    return "DELETE FROM `config` WHERE `id` = ?";
  }
}
