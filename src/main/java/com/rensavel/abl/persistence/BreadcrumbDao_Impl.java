/*
 * Room data access for breadcrumbs: it inserts one or many rows, reads every row oldest first, and
 * deletes rows up to a timestamp cutoff. Writes go through the insertion adapter or the shared
 * delete statement inside a transaction that commits only when the work completes. getAll runs a
 * plain query without a transaction. Each method first asserts that it is not inside a suspending
 * transaction. The adapter and statements are built once in the constructor and reused on every
 * call.
 */
package com.rensavel.abl.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class BreadcrumbDao_Impl implements BreadcrumbDao {
    public final BreadcrumbDatabase_Impl database;
    /**
     * Compiles the INSERT OR REPLACE statement and binds each Breadcrumb. One instance serves both
     * insert and insertAll.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * A reusable delete statement. Its compiled form is taken out with acquire and must go back
     * through release.
     */
    public final SharedSQLiteStatement deleteOlderStatement;

    public BreadcrumbDao_Impl(BreadcrumbDatabase_Impl breadcrumbdatabase_impl) {
        this.database = breadcrumbdatabase_impl;
        this.insertAdapter = new BreadcrumbDao_Impl$1(breadcrumbdatabase_impl);
        new BreadcrumbDao_Impl$2(breadcrumbdatabase_impl);
        this.deleteOlderStatement = new BreadcrumbDao_Impl$3(breadcrumbdatabase_impl);
    }

    @Override
    public final void insert(Breadcrumb breadcrumb) {
        BreadcrumbDatabase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(breadcrumb);
            // Marking success before endTransaction is what commits the row. If insert throws,
            // this step is skipped and endTransaction in finally rolls the row back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList breadcrumbs) {
        BreadcrumbDatabase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // With INSERT OR REPLACE, a row whose id exists is replaced. Any other failure throws
            // before setTransactionSuccessful, so the whole batch rolls back.
            this.insertAdapter.insert(breadcrumbs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query has no arguments, hence zero bind slots. Ascending order returns the oldest
        // timestamp first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from breadcrumbs ORDER BY timestamp ASC", 0);
        BreadcrumbDatabase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null supplies no cancellation signal.
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            // Each column index is looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "haccuracy");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "altitude");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "bearing");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "speed");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "activity");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The arguments follow the Breadcrumb column order. haccuracy, bearing and speed
                // are read as floats, id and batteryLevel as ints. isNull maps an SQL NULL in
                // provider or activity to a Java null.
                arrayList.add(new Breadcrumb(query.getInt(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getDouble(columnIndexOrThrow4), query.getFloat(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getFloat(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getFloat(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)));
            }
            // The cursor and the pooled query are released on the success path and on the
            // exception path, and the exception path then rethrows.
            query.close();
            acquire.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    @Override
    public final int deleteOlderThan(long timestamp) {
        BreadcrumbDatabase_Impl db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedsqlitestatement = this.deleteOlderStatement;
        // acquire may return the statement's shared compiled instance, so release must follow on
        // both the success and the failure path.
        SupportSQLiteStatement acquire = sharedsqlitestatement.acquire();
        // The cutoff fills the one placeholder, and a row at exactly the cutoff is deleted too.
        // For example, a cutoff of 1000 removes timestamps 999 and 1000 but keeps 1001.
        acquire.bindLong(1, timestamp);
        db.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 when no row is at or below the
            // cutoff.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
            db.endTransaction();
            sharedsqlitestatement.release(acquire);
            return executeUpdateDelete;
        } catch (Throwable th) {
            // On failure setTransactionSuccessful was skipped, so ending the transaction rolls the
            // delete back before the exception propagates.
            db.endTransaction();
            sharedsqlitestatement.release(acquire);
            throw th;
        }
    }
}
