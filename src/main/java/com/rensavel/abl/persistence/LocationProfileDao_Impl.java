/*
 * Implements LocationProfileDao over a Room database. insert and deleteAll each run a single write
 * inside their own transaction, and getProfile reads at most one row into a LocationProfile. The
 * write statements come from adapter and shared-statement helpers that the constructor builds
 * against the same database, so all three methods act on the same locationProfile table.
 */
package com.rensavel.abl.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationProfileDao_Impl
  implements LocationProfileDao
{
  /**
   * The database that every statement and transaction in this class runs against.
   */
  public final BreadcrumbDatabase_Impl __db;
  public final EntityInsertionAdapter __insertionAdapterOfLocationProfile;
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public LocationProfileDao_Impl(BreadcrumbDatabase_Impl database)
  {
    this.__db = database;
    this.__insertionAdapterOfLocationProfile = new LocationProfileDao_Impl$1(database);
    new LocationProfileDao_Impl$2(database);
    new LocationProfileDao_Impl$3(database);
    this.__preparedStmtOfDeleteAll = new LocationProfileDao_Impl$4(database);
  }
  
  @Override
  public final int deleteAll()
  {
    // Throws if called inside a suspending transaction, since this method blocks.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in finally, so it goes back for reuse
    // even when the delete throws.
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try
    {
      // The count of rows deleted; 0 when the table was already empty.
      int i = statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return i;
    }
    finally
    {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(statement);
    }
  }
  
  @Override
  public final LocationProfile getProfile()
  {
    // Reads at most one row. With no ORDER BY, SQLite chooses which row to return when the table
    // holds several.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from locationProfile LIMIT 1", 0);
    this.__db.assertNotSuspendingTransaction();
    LocationProfile profile = null;
    Cursor cursor = DBUtil.query(this.__db, query, false, null);
    try
    {
      // getColumnIndexOrThrow throws if the result lacks any of these columns, so a schema
      // mismatch fails before any row is read.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
      int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
      int fastestIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fastestInterval");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
      int maxWaitTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxWaitTime");
      int locPermsTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locPermsType");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      // An empty table leaves the cursor with no first row, so profile stays null and the method
      // returns null.
      if (cursor.moveToFirst())
      {
        int id = cursor.getInt(idIndex);
        boolean enabled;
        if (cursor.getInt(enabledIndex) != 0) {
          enabled = true;
        } else {
          enabled = false;
        }
        long interval = cursor.getLong(intervalIndex);
        long fastestInterval = cursor.getLong(fastestIntervalIndex);
        int priority = cursor.getInt(priorityIndex);
        long maxWaitTime = cursor.getLong(maxWaitTimeIndex);
        String locPermsType;
        if (cursor.isNull(locPermsTypeIndex)) {
          locPermsType = null;
        } else {
          locPermsType = cursor.getString(locPermsTypeIndex);
        }
        String name;
        if (cursor.isNull(nameIndex)) {
          name = null;
        } else {
          name = cursor.getString(nameIndex);
        }
        profile = new LocationProfile(id, enabled, interval, fastestInterval, priority, maxWaitTime, locPermsType, name);
      }
    }
    finally
    {
      // Closing the cursor and releasing the pooled query happen even when reading a column
      // throws.
      cursor.close();
      query.release();
    }
    return profile;
  }
  
  @Override
  public final void insert(LocationProfile profile)
  {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try
    {
      // Because the adapter's SQL uses OR REPLACE, inserting an existing id overwrites that row
      // rather than failing.
      this.__insertionAdapterOfLocationProfile.insert(profile);
      this.__db.setTransactionSuccessful();
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
}
