/*
 * A shared Room statement that deletes breadcrumbs whose timestamp is at or below its single
 * placeholder. deleteOlderThan binds the cutoff to position 1.
 */
package com.rensavel.abl.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BreadcrumbDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM breadcrumbs where timestamp <= ?";
    }

    public BreadcrumbDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
