/*
 * Holds a parameterless DELETE that empties the config table; acquire and release let one compiled
 * statement be reused.
 */
package com.rensavel.abl.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigDao_Impl$4 extends SharedSQLiteStatement
{
  public ConfigDao_Impl$4(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    return "DELETE FROM config";
  }
}
