/*
 * Rewrites a config row in place: parameters 1 to 8 carry the new values in column order, and
 * parameter 9 carries the id matched by the WHERE clause.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConfigDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Config>
{
  public ConfigDao_Impl$3(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, Config value)
  {
    // Parameter 1 sets id to the same value that parameter 9 matches, so the row keeps its id.
    stmt.bindLong(1, value.getId());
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
    stmt.bindLong(8, (long)(value.getPlsEnabled() ? 1 : 0));
    // The WHERE id also comes from the entity; if no row has that id, the update changes nothing.
    stmt.bindLong(9, value.getId());
  }
  
  @Override
  public final String createQuery()
  {
    // OR ABORT stops this statement on a constraint conflict and undoes only its own changes.
    return "UPDATE OR ABORT `config` SET `id` = ?,`userId` = ?,`osadId` = ?,`aamId` = ?,`appVersion` = ?,`configClassName` = ?,`destinationZone` = ?,`plsEnabled` = ? WHERE `id` = ?";
  }
}
