/*
 * Wires the schema delegate into an SQLite open helper, tracks changes to the three tables, and
 * hands out one DAO object per table, built lazily. createOpenHelper installs
 * BreadcrumbDatabase_Impl$1 as the callback of a helper built from the configured factory. That
 * delegate reaches back through the static accessors here to read mCallbacks and set mDatabase.
 * Each DAO getter creates its DAO on first use and returns the same instance afterwards.
 * clearAllTables empties all tables in one transaction and then compacts the file.
 */
package com.rensavel.abl.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BreadcrumbDatabase_Impl extends BreadcrumbDatabase
{
  /**
   * Volatile so that the unlocked null check in a DAO getter sees a fully built DAO published by
   * another thread; the same holds for the two fields below.
   */
  public volatile BreadcrumbDao_Impl _breadcrumbDao;
  
  public volatile ConfigDao_Impl _configDao;
  
  public volatile LocationProfileDao_Impl _locationProfileDao;
  
  // Accessors for the open-helper delegate, which cannot reach the protected RoomDatabase fields itself
  public static List getDropCallbacks(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getDropCallbackList(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getOpenCallbacks(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getDropCallbackItems(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getCreateCallbacks(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getCreateCallbackList(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getCreateCallbackItems(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  /**
   * Hands the opened connection to invalidation tracking; the delegate calls this from onOpen,
   * right after setDatabase.
   */
  public static void initInvalidationTracker(BreadcrumbDatabase_Impl impl, SupportSQLiteDatabase database)
  {
    impl.internalInitInvalidationTracker(database);
  }

  public static void setDatabase(BreadcrumbDatabase_Impl impl, SupportSQLiteDatabase database)
  {
    impl.mDatabase = database;
  }
  
  public static List getOpenCallbackCheck(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  public static List getOpenCallbackList(BreadcrumbDatabase_Impl impl)
  {
    return impl.mCallbacks;
  }
  
  @Override
  public final void clearAllTables()
  {
    // Rejects calls from the main thread unless the database is configured to allow main-thread
    // queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try
    {
      // The three deletes share one transaction, so a failure partway through leaves every table
      // as it was.
      beginTransaction();
      _db.execSQL("DELETE FROM `breadcrumbs`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `locationProfile`");
      setTransactionSuccessful();
    }
    finally
    {
      // endTransaction sits in finally so the transaction is always closed; it commits only if
      // setTransactionSuccessful was reached.
      endTransaction();
      // A full WAL checkpoint moves pending changes into the main file before VACUUM rebuilds it;
      // the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction())
        _db.execSQL("VACUUM");
    }
  }
  
  @androidx.annotation.NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker()
  {
    final HashMap<String, String> _shadowTablesMap = new HashMap(0);
    HashMap<String, Set<String>> _viewTables = new HashMap(0);
    // No shadow tables or views are mapped, so observers can watch only these three table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] { "breadcrumbs", "config", "locationProfile" });
  }
  
  @androidx.annotation.NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@androidx.annotation.NonNull DatabaseConfiguration configuration)
  {
    // The first hash string is the same value createAllTables writes into room_master_table; on
    // open, the stored hash is checked against these strings.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new BreadcrumbDatabase_Impl$1(this), "ff56133ff9f3692ee54e503633eb5003", "7c203a53a027561b05e577bc5a09df9b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The configured factory chooses the concrete helper; this RoomOpenHelper receives its create,
    // upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
  
  @androidx.annotation.NonNull
  @Override
  public final BreadcrumbDao breadcrumbDao()
  {
    // Double-checked locking: the unlocked check serves the common case, and the second check
    // under the lock stops two racing threads from building two DAOs.
    if (_breadcrumbDao != null)
      return _breadcrumbDao;
    synchronized(this)
    {
      if(_breadcrumbDao == null)
        _breadcrumbDao = new BreadcrumbDao_Impl(this);
      return _breadcrumbDao;
    }
  }
  
  @androidx.annotation.NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    // Every DAO maps to an empty list, meaning none needs a type converter supplied to the
    // database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(BreadcrumbDao.class, _noConverters);
    _typeConvertersMap.put(ConfigDao.class, _noConverters);
    _typeConvertersMap.put(LocationProfileDao.class, _noConverters);
    return _typeConvertersMap;
  }
  
  @Override
  public final ConfigDao configDao() {
    if (_configDao != null)
      return _configDao;
    synchronized(this)
    {
      if(_configDao == null)
        _configDao = new ConfigDao_Impl(this);
      return _configDao;
    }
  }
  
  @androidx.annotation.NonNull
  @Override
  public final LocationProfileDao locationProfileDao()
  {
    if (_locationProfileDao != null)
      return _locationProfileDao;
    synchronized(this)
    {
      if(_locationProfileDao == null)
        _locationProfileDao = new LocationProfileDao_Impl(this);
      return _locationProfileDao;
    }
  }
}
