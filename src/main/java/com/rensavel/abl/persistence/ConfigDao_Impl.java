/*
 * Reads, inserts and clears rows of the config table on the BreadcrumbDatabase_Impl it is given.
 * The constructor builds the statement adapters once. insert and deleteAll then run them inside a
 * database transaction, and getConfig maps the first row of a query back into a Config. Each
 * method checks that it is not inside a suspending transaction before it touches the database.
 */
package com.rensavel.abl.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConfigDao_Impl implements ConfigDao
{
  public final BreadcrumbDatabase_Impl __db;
  
  public final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;
  
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public ConfigDao_Impl(BreadcrumbDatabase_Impl __db)
  {
    this.__db = __db;
    __insertionAdapterOfConfig = new ConfigDao_Impl$1(__db);
    new ConfigDao_Impl$2(__db);
    new ConfigDao_Impl$3(__db);
    __preparedStmtOfDeleteAll = new ConfigDao_Impl$4(__db);
  }
  
  @Override
  public final int deleteAll()
  {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try
    {
      // Returns the number of rows removed, for example 3 when the table held three rows and 0
      // when it was empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      int n = _result;return n;
    }
    finally
    {
      __db.endTransaction();
      // Released only after the transaction ends, so the next deleteAll can reuse the compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
  
  @Override
  public final Config getConfig()
  {
    // There is no ORDER BY, so with several rows which one comes back is not fixed; with no rows
    // the method returns null.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from config LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try
    {
      // Indexes are looked up by column name, so column order in the table does not matter; a
      // missing column throws.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      int _cursorIndexOfOsadId = CursorUtil.getColumnIndexOrThrow(_cursor, "osadId");
      int _cursorIndexOfAamId = CursorUtil.getColumnIndexOrThrow(_cursor, "aamId");
      int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      int _cursorIndexOfConfigClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "configClassName");
      int _cursorIndexOfDestinationZone = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationZone");
      int _cursorIndexOfPlsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "plsEnabled");
      Config _result = null;
      if (_cursor.moveToFirst())
      {
        int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId))
          _tmpUserId = null;
        else
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        String _tmpOsadId;
        if (_cursor.isNull(_cursorIndexOfOsadId))
          _tmpOsadId = null;
        else
          _tmpOsadId = _cursor.getString(_cursorIndexOfOsadId);
        String _tmpAamId;
        if (_cursor.isNull(_cursorIndexOfAamId))
          _tmpAamId = null;
        else
          _tmpAamId = _cursor.getString(_cursorIndexOfAamId);
        String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion))
          _tmpAppVersion = null;
        else
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        String _tmpConfigClassName;
        if (_cursor.isNull(_cursorIndexOfConfigClassName))
          _tmpConfigClassName = null;
        else
          _tmpConfigClassName = _cursor.getString(_cursorIndexOfConfigClassName);
        String _tmpDestinationZone;
        if (_cursor.isNull(_cursorIndexOfDestinationZone))
          _tmpDestinationZone = null;
        else
          _tmpDestinationZone = _cursor.getString(_cursorIndexOfDestinationZone);
        boolean _tmpPlsEnabled;
        final int _tmp = _cursor.getInt(_cursorIndexOfPlsEnabled);
        // Any nonzero stored value reads back as true.
        _tmpPlsEnabled = _tmp != 0;
        _result = new Config(_tmpId,  _tmpUserId, _tmpOsadId, _tmpAamId,  _tmpAppVersion, _tmpConfigClassName, _tmpDestinationZone, _tmpPlsEnabled);
      }
      return _result;
    }
    finally
    {
      // The cursor is closed and the query object returned to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public final void insert(Config config)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Runs inside the transaction so a failed insert rolls back; because the query replaces on
      // conflict, a row with the same nonzero id is overwritten.
      __insertionAdapterOfConfig.insert(config);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
}
