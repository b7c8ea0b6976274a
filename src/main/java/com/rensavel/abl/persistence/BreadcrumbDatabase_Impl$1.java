/*
 * Defines the SQLite schema for the breadcrumbs, config and locationProfile tables and the
 * lifecycle hooks an open helper calls around it. createAllTables builds the tables and records
 * the identity hash in room_master_table. dropAllTables removes the tables and then tells each
 * callback about a destructive migration. onValidateSchema compares the expected column layout
 * with what is on disk. onCreate, onOpen and the drop path each walk the owning
 * BreadcrumbDatabase_Impl's callback list in order, and onOpen also stores the opened connection
 * on it and starts invalidation tracking.
 */
package com.rensavel.abl.persistence;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class BreadcrumbDatabase_Impl$1 extends RoomOpenHelper.Delegate
{
  /**
   * Owning database; every hook reads its callback list, or writes its connection, through that
   * class's static accessors.
   */
  public final BreadcrumbDatabase_Impl database;
  
  public BreadcrumbDatabase_Impl$1(BreadcrumbDatabase_Impl impl)
  {
    // 6 is the schema version the open helper compares with the file's stored version to decide
    // whether to create, migrate or just open.
    super(6);
    database = impl;
  }
  
  @Override
  public final void createAllTables(SupportSQLiteDatabase db)
  {
    // Every column is NOT NULL and id is an AUTOINCREMENT key, so SQLite does not hand out the id
    // of a deleted row again.
    db.execSQL("CREATE TABLE IF NOT EXISTS `breadcrumbs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `haccuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `bearing` REAL NOT NULL, `provider` TEXT NOT NULL, `speed` REAL NOT NULL, `batteryLevel` INTEGER NOT NULL, `activity` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `osadId` TEXT NOT NULL, `aamId` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `configClassName` TEXT NOT NULL, `destinationZone` TEXT NOT NULL, `plsEnabled` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `locationProfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `fastestInterval` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `maxWaitTime` INTEGER NOT NULL, `locPermsType` TEXT NOT NULL, `name` TEXT NOT NULL)");
    // room_master_table keeps a single row, id 42, whose identity_hash must equal the hash the
    // open helper was built with; INSERT OR REPLACE keeps it to that one row if run again.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff56133ff9f3692ee54e503633eb5003')");
  }
  
  @Override
  public final void dropAllTables(SupportSQLiteDatabase db)
  {
    db.execSQL("DROP TABLE IF EXISTS `breadcrumbs`");
    db.execSQL("DROP TABLE IF EXISTS `config`");
    db.execSQL("DROP TABLE IF EXISTS `locationProfile`");
    // Callbacks are notified only after all three tables are gone, so they observe the emptied
    // schema.
    if (BreadcrumbDatabase_Impl.getDropCallbacks(database) != null)
    {
      // The count is read once before the loop, and callbacks run in list order.
      int callbackCount = BreadcrumbDatabase_Impl.getDropCallbackList(database).size();
      int i = 0;
      while (i < callbackCount)
      {
        ((RoomDatabase.Callback)BreadcrumbDatabase_Impl.getDropCallbackItems(database).get(i)).onDestructiveMigration(db);
        i += 1;
      }
    }
  }
  
  @Override
  public final void onCreate(SupportSQLiteDatabase db)
  {
    // Runs for a newly created file, after createAllTables has built the tables, so create
    // callbacks can already write to them.
    if (BreadcrumbDatabase_Impl.getCreateCallbacks(database) != null)
    {
      int callbackCount = BreadcrumbDatabase_Impl.getCreateCallbackList(database).size();
      int i = 0;
      while (i < callbackCount)
      {
        ((RoomDatabase.Callback)BreadcrumbDatabase_Impl.getCreateCallbackItems(database).get(i)).onCreate(db);
        i += 1;
      }
    }
  }
  
  @Override
  public final void onOpen(SupportSQLiteDatabase db)
  {
    // The connection is stored and invalidation tracking started before the user callbacks run, so
    // a callback that queries or observes tables finds both in place.
    BreadcrumbDatabase_Impl.setDatabase(database, db);
    BreadcrumbDatabase_Impl.initInvalidationTracker(database, db);
    if (BreadcrumbDatabase_Impl.getOpenCallbackCheck(database) != null)
    {
      int callbackCount = BreadcrumbDatabase_Impl.getOpenCallbackList(database).size();
      int i = 0;
      while (i < callbackCount)
      {
        ((RoomDatabase.Callback)BreadcrumbDatabase_Impl.getOpenCallbacks(database).get(i)).onOpen(db);
        i += 1;
      }
    }
  }
  
  @Override
  public final void onPostMigrate(SupportSQLiteDatabase db) {}
  
  @Override
  public final void onPreMigrate(SupportSQLiteDatabase db)
  {
    // Drops any full-text content-sync triggers before migrations run, so migration statements do
    // not fire them.
    DBUtil.dropFtsSyncTriggers(db);
  }
  
  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db)
  {
    // Each column is given as name, SQL type, not-null flag, primary-key position (1 only for id,
    // 0 elsewhere), no default value and a final 1 shared by all columns; the map capacity equals
    // the column count, 11.
    HashMap<String, TableInfo.Column> breadcrumbColumns = new HashMap(11);
    breadcrumbColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    breadcrumbColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
    breadcrumbColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("haccuracy", new TableInfo.Column("haccuracy", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
    breadcrumbColumns.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
    breadcrumbColumns.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", true, 0, null, 1));
    breadcrumbColumns.put("activity", new TableInfo.Column("activity", "TEXT", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> breadcrumbForeignKeys = new HashSet(0);
    HashSet<TableInfo.Index> breadcrumbIndices = new HashSet(0);
    TableInfo breadcrumbInfo = new TableInfo("breadcrumbs", breadcrumbColumns, breadcrumbForeignKeys, breadcrumbIndices);
    // read describes the table as it exists in the file, so equals fails on any added, missing,
    // retyped or re-keyed column.
    TableInfo breadcrumbExisting = TableInfo.read(db, "breadcrumbs");
    if (!breadcrumbInfo.equals(breadcrumbExisting)) {
      // Checking stops at the first mismatched table, in the order breadcrumbs, config,
      // locationProfile; the message names the table and entity class and prints both descriptions
      // side by side.
      return new RoomOpenHelper.ValidationResult(false, "breadcrumbs(com.rensavel.abl.persistence.Breadcrumb).\n Expected:\n" + breadcrumbInfo + "\n Found:\n" + breadcrumbExisting);
    }
    // Same pattern for config with 8 columns; plsEnabled is an INTEGER column holding a boolean as
    // 0 or 1.
    HashMap<String, TableInfo.Column> configColumns = new HashMap(8);
    configColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    configColumns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
    configColumns.put("osadId", new TableInfo.Column("osadId", "TEXT", true, 0, null, 1));
    configColumns.put("aamId", new TableInfo.Column("aamId", "TEXT", true, 0, null, 1));
    configColumns.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
    configColumns.put("configClassName", new TableInfo.Column("configClassName", "TEXT", true, 0, null, 1));
    configColumns.put("destinationZone", new TableInfo.Column("destinationZone", "TEXT", true, 0, null, 1));
    configColumns.put("plsEnabled", new TableInfo.Column("plsEnabled", "INTEGER", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> configForeignKeys = new HashSet(0);
    HashSet<TableInfo.Index> configIndices = new HashSet(0);
    TableInfo configInfo = new TableInfo("config", configColumns, configForeignKeys, configIndices);
    TableInfo configExisting = TableInfo.read(db, "config");
    if (!configInfo.equals(configExisting)) {
      return new RoomOpenHelper.ValidationResult(false, "config(com.rensavel.abl.persistence.Config).\n Expected:\n" + configInfo + "\n Found:\n" + configExisting);
    }
    // Same pattern for locationProfile with 8 columns and no foreign keys or indices.
    HashMap<String, TableInfo.Column> locationProfileColumns = new HashMap(8);
    locationProfileColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    locationProfileColumns.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
    locationProfileColumns.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
    locationProfileColumns.put("fastestInterval", new TableInfo.Column("fastestInterval", "INTEGER", true, 0, null, 1));
    locationProfileColumns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
    locationProfileColumns.put("maxWaitTime", new TableInfo.Column("maxWaitTime", "INTEGER", true, 0, null, 1));
    locationProfileColumns.put("locPermsType", new TableInfo.Column("locPermsType", "TEXT", true, 0, null, 1));
    locationProfileColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    HashSet<TableInfo.ForeignKey> locationProfileForeignKeys = new HashSet(0);
    HashSet<TableInfo.Index> locationProfileIndices = new HashSet(0);
    TableInfo locationProfileInfo = new TableInfo("locationProfile", locationProfileColumns, locationProfileForeignKeys, locationProfileIndices);
    TableInfo locationProfileExisting = TableInfo.read(db, "locationProfile");
    if (!locationProfileInfo.equals(locationProfileExisting)) {
      return new RoomOpenHelper.ValidationResult(false, "locationProfile(com.rensavel.abl.persistence.LocationProfile).\n Expected:\n" + locationProfileInfo + "\n Found:\n" + locationProfileExisting);
    }
    // Reached only when all three tables match; the null means no error message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
