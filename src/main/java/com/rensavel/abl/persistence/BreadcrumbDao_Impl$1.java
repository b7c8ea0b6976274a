/*
 * A Room insertion adapter that writes one Breadcrumb as one row of the breadcrumbs table.
 * createQuery supplies an INSERT OR REPLACE statement with eleven placeholders. bind fills
 * placeholders 1 to 11 from the entity's getters in the same column order as the statement, so the
 * two must stay aligned when a column is added or moved.
 */
package com.rensavel.abl.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class BreadcrumbDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object entity) {
        // Room passes the entity as an Object, so anything other than a Breadcrumb fails here with
        // a ClassCastException.
        Breadcrumb breadcrumb = (Breadcrumb) entity;
        supportsqlitestatement.bindLong(1, breadcrumb.getId());
        supportsqlitestatement.bindLong(2, breadcrumb.getTimestamp());
        supportsqlitestatement.bindDouble(3, breadcrumb.getLatitude());
        supportsqlitestatement.bindDouble(4, breadcrumb.getLongitude());
        supportsqlitestatement.bindDouble(5, breadcrumb.getHaccuracy());
        supportsqlitestatement.bindDouble(6, breadcrumb.getAltitude());
        supportsqlitestatement.bindDouble(7, breadcrumb.getBearing());
        String provider = breadcrumb.getProvider();
        // provider and activity are the only fields checked for null. They get an explicit SQL
        // NULL, while every numeric getter is bound directly.
        if (provider == null) {
            supportsqlitestatement.bindNull(8);
        } else {
            supportsqlitestatement.bindString(8, provider);
        }
        supportsqlitestatement.bindDouble(9, breadcrumb.getSpeed());
        supportsqlitestatement.bindLong(10, breadcrumb.getBatteryLevel());
        String activity = breadcrumb.getActivity();
        if (activity == null) {
            supportsqlitestatement.bindNull(11);
        } else {
            supportsqlitestatement.bindString(11, activity);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns id 0 into NULL, so the table generates the id. OR REPLACE replaces the row
        // when a row conflicts.
        return "INSERT OR REPLACE INTO `breadcrumbs` (`id`,`timestamp`,`latitude`,`longitude`,`haccuracy`,`altitude`,`bearing`,`provider`,`speed`,`batteryLevel`,`activity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The database goes to Room's base class, which uses it to compile the insert statement.
     */
    public BreadcrumbDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
