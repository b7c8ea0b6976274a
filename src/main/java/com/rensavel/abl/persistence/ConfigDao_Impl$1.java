/*
 * Binds a Config to an insert-or-replace statement for the config table, filling parameters 1 to 8
 * in column order.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigDao_Impl$1 extends EntityInsertionAdapter<Config>
{
  public ConfigDao_Impl$1(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, Config value)
  {
    // An id of 0 becomes NULL through nullif in the query, so SQLite assigns the next
    // AUTOINCREMENT id; any other id, say 5, replaces row 5 or is inserted with that id.
    stmt.bindLong(1, value.getId());
    // A null string is bound as SQL NULL instead of being passed to bindString; the five string
    // fields below follow the same rule.
    if (value.getUserId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUserId());
    }
    if (value.getOsadId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getOsadId());
    }
    if (value.getAamId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAamId());
    }
    if (value.getAppVersion() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getAppVersion());
    }
    if (value.getConfigClassName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getConfigClassName());
    }
    if (value.getDestinationZone() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDestinationZone());
    }
    // The boolean is stored as 1 for true and 0 for false.
    stmt.bindLong(8, (long)(value.getPlsEnabled() ? 1 : 0));
  }
  
  @Override
  public final String createQuery()
  {
    return "INSERT OR REPLACE INTO `config` (`id`,`userId`,`osadId`,`aamId`,`appVersion`,`configClassName`,`destinationZone`,`plsEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }
}
