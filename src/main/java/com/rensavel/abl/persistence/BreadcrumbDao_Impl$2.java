/*
 * A shared Room statement that deletes every row of the breadcrumbs table. It has no placeholders,
 * so nothing is bound before it runs.
 */
package com.rensavel.abl.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BreadcrumbDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM breadcrumbs";
    }

    public BreadcrumbDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
