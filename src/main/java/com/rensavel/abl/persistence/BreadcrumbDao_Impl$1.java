package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BreadcrumbDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        Breadcrumb breadcrumb = (Breadcrumb) obj;
        // Bind indexes must follow the column order in createQuery. An id of 0 becomes NULL there.
        supportsqlitestatement.bindLong(1, breadcrumb.id);
        supportsqlitestatement.bindLong(2, breadcrumb.timestamp);
        supportsqlitestatement.bindDouble(3, breadcrumb.latitude);
        supportsqlitestatement.bindDouble(4, breadcrumb.longitude);
        supportsqlitestatement.bindDouble(5, breadcrumb.haccuracy);
        supportsqlitestatement.bindDouble(6, breadcrumb.altitude);
        supportsqlitestatement.bindDouble(7, breadcrumb.bearing);
        String str = breadcrumb.provider;
        // A null provider is bound as SQL NULL, and getAll reads it back as null.
        if (str == null) {
            supportsqlitestatement.bindNull(8);
        } else {
            supportsqlitestatement.bindString(8, str);
        }
        supportsqlitestatement.bindDouble(9, breadcrumb.speed);
        supportsqlitestatement.bindLong(10, breadcrumb.batteryLevel);
        String str2 = breadcrumb.activity;
        if (str2 == null) {
            supportsqlitestatement.bindNull(11);
        } else {
            supportsqlitestatement.bindString(11, str2);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns id 0 into NULL, so the table generates the id. OR ABORT fails the statement
        // when a row conflicts.
        return "INSERT OR ABORT INTO `breadcrumbs` (`id`,`timestamp`,`latitude`,`longitude`,`haccuracy`,`altitude`,`bearing`,`provider`,`speed`,`batteryLevel`,`activity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public BreadcrumbDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
