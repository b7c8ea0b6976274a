/*
 * Upgrades the Room database from schema version 20 to 21. It adds a nullable isCoastal column to
 * RegionDB, then rebuilds PoiDB: create a new table, copy rows, drop the old table and rename the
 * new one. Only the ten listed columns are copied, so any other PoiDB column is dropped. Foreign
 * keys are then checked and the RemoveIsForeign spec runs its post-migrate hook.
 */
package es.zenritec.storage

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_20_21_Impl : Migration(20, 21) {
    private val removeIsForeignSpec: AppDatabase.RemoveIsForeign = AppDatabase.RemoveIsForeign()

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `RegionDB` ADD COLUMN `isCoastal` INTEGER DEFAULT NULL")
        // SQLite cannot change an existing table's columns or constraints in place, so PoiDB is
        // rebuilt under a temporary name with the cascading reference to RegionDB.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_PoiDB` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, `type` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `timezone` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL, `isFromGps` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("INSERT INTO `_new_PoiDB` (`id`,`name`,`urlizedName`,`type`,`latitude`,`longitude`,`timezone`,`parent_region_id`,`isFromGps`,`validTime`) SELECT `id`,`name`,`urlizedName`,`type`,`latitude`,`longitude`,`timezone`,`parent_region_id`,`isFromGps`,`validTime` FROM `PoiDB`")
        connection.execSQL("DROP TABLE `PoiDB`")
        connection.execSQL("ALTER TABLE `_new_PoiDB` RENAME TO `PoiDB`")
        // Dropping PoiDB also dropped its index, so the index is recreated on the renamed table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PoiDB_parent_region_id` ON `PoiDB` (`parent_region_id`)")
        // Room's foreignKeyCheck throws if any copied row's parent_region_id has no matching
        // RegionDB row, which stops the migration.
        foreignKeyCheck(connection, "PoiDB")
        removeIsForeignSpec.onPostMigrate(connection)
    }
}
