package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BreadcrumbDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        Breadcrumb breadcrumb = (Breadcrumb) obj;
        // Bind indexes must follow the column order in createQuery. An id of 0 becomes NULL there.
        supportsqlitestatement.bindLong(1, breadcrumb.getId());
        supportsqlitestatement.bindLong(2, breadcrumb.getTimestamp());
        supportsqlitestatement.bindDouble(3, breadcrumb.getLatitude());
        supportsqlitestatement.bindDouble(4, breadcrumb.getLongitude());
        supportsqlitestatement.bindDouble(5, breadcrumb.getHaccuracy());
        supportsqlitestatement.bindDouble(6, breadcrumb.getAltitude());
        supportsqlitestatement.bindDouble(7, breadcrumb.getBearing());
        String str = breadcrumb.getProvider();
        // A null provider is bound as SQL NULL, and getAll reads it back as null.
        if (str == null) {
            supportsqlitestatement.bindNull(8);
        } else {
            supportsqlitestatement.bindString(8, str);
        }
        supportsqlitestatement.bindDouble(9, breadcrumb.getSpeed());
        supportsqlitestatement.bindLong(10, breadcrumb.getBatteryLevel());
        String str2 = breadcrumb.getActivity();
        if (str2 == null) {
            supportsqlitestatement.bindNull(11);
        } else {
            supportsqlitestatement.bindString(11, str2);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns id 0 into NULL, so the table generates the id. OR REPLACE replaces the row
        // when a row conflicts.
        return "INSERT OR REPLACE INTO `breadcrumbs` (`id`,`timestamp`,`latitude`,`longitude`,`haccuracy`,`altitude`,`bearing`,`provider`,`speed`,`batteryLevel`,`activity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public BreadcrumbDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
