/*
 * Declares the app's Room database: its entity tables, schema version 33, database-wide type
 * converters, one accessor per DAO, and the migrations that move an on-device SQLite file from an
 * older schema up to 33. When the stored version differs from 33, Room looks for a path of
 * migrations whose from/to versions chain together and runs them in order. The hand-written
 * Migration objects in the companion and the single AutoMigration both feed that path. Many steps
 * drop and recreate cache tables, so their rows are lost. Others add columns with defaults, so
 * existing rows survive.
 */
package es.zenritec.storage

import android.database.Cursor
import android.os.Build

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import es.zenritec.db.data.Converters
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.HourForecastDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.SponsorDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.db.data.dao.WarningDao
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.model.ConfigurationDB
import es.zenritec.db.data.model.CurrentConditionsDB
import es.zenritec.db.data.model.DayForecastDB
import es.zenritec.db.data.model.HeightsDB
import es.zenritec.db.data.model.HourForecastDB
import es.zenritec.db.data.model.PoiDB
import es.zenritec.db.data.model.RegionDB
import es.zenritec.db.data.model.SponsorDB
import es.zenritec.db.data.model.StructureDB
import es.zenritec.db.data.model.TabBarDB
import es.zenritec.db.data.model.WarningDB
import es.zenritec.db.data.model.WeatherSegmentDB
import es.zenritec.storage.data.dao.AirQualityMapDao
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.EditorialContentDao
import es.zenritec.storage.data.dao.MapLayerDao
import es.zenritec.storage.data.dao.NotificationHistoryDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.dao.WidgetDataDao
import es.zenritec.storage.data.model.AirQualityMapDB
import es.zenritec.storage.data.model.BookmarkDB
import es.zenritec.storage.data.model.EditorialContentDB
import es.zenritec.storage.data.model.MapLayerDB
import es.zenritec.storage.data.model.NotificationHistoryDB
import es.zenritec.storage.data.model.RecentDB
import es.zenritec.storage.data.model.WidgetDB

/**
 * On a fresh install Room creates only the listed entities. Tables that migrations below create
 * without a matching entity here, such as NotificationDB or GeoNotificationDB, exist only on
 * upgraded databases. exportSchema writes a JSON schema per version, and the AutoMigration from 20
 * to 21 is generated by comparing the exported schemas of those two versions. Raising the version
 * number requires a migration path that ends at the new number.
 */
@Database(
    entities = [
        RegionDB::class,
        PoiDB::class,
        StructureDB::class,
        CurrentConditionsDB::class,
        HeightsDB::class,
        HourForecastDB::class,
        DayForecastDB::class,
        TabBarDB::class,
        RecentDB::class,
        WarningDB::class,
        ConfigurationDB::class,
        EditorialContentDB::class,
        BookmarkDB::class,
        WidgetDB::class,
        SponsorDB::class,
        NotificationHistoryDB::class,
        MapLayerDB::class,
        WeatherSegmentDB::class,
        AirQualityMapDB::class
    ],
    version = 33,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 20, to = 21, spec = AppDatabase.RemoveIsForeign::class)]
)
/**
 * Registering Converters on the database class makes its conversions available to every entity and
 * DAO in this database, not just one of them.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room's generated 20→21 migration cannot infer on its own that a column disappeared rather
     * than being renamed. This annotation tells it that isForeign was removed from PoiDB. Room
     * then rebuilds PoiDB without that column and copies the remaining columns' rows across.
     */
    @DeleteColumn("PoiDB", "isForeign")
    class RemoveIsForeign : AutoMigrationSpec

    companion object {
        /**
         * This is a downgrade step that runs from 2 back to 1. It undoes migration1To2 by dropping
         * the two tables that migration creates. Room only considers it when the stored version is
         * higher than the target, so it never lies on the upward path to 33.
         */
        @JvmField
        val migration2To1 = object : Migration(2, 1) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Plain DROP TABLE raises an SQLite error if the table does not exist, which
                // aborts the migration and rolls it back.
                db.execSQL("DROP TABLE widget_data;")
                db.execSQL("DROP TABLE weather_table;")
            }
        }

        /**
         * This is the first upgrade. It creates the widget cache table and a per-location weather
         * table.
         */
        @JvmField
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // There is no IF NOT EXISTS here, so the statement fails if widget_data is already
                // present. Every column has a default, so an insert that names only some columns
                // still produces a complete row. isClockEnabled and isGeoLocated start at 1; the
                // other flags start at 0.
                db.execSQL("CREATE TABLE `widget_data` (`widgetId` INTEGER DEFAULT 0 NOT NULL, `forecaId` TEXT DEFAULT '' NOT NULL, `width` INTEGER DEFAULT 0 NOT NULL, `height` INTEGER DEFAULT 0 NOT NULL, `backgroundColor` INTEGER DEFAULT 0 NOT NULL, `lastUpdated` INTEGER DEFAULT 0 NOT NULL, `isTodayView` INTEGER DEFAULT 0 NOT NULL, `isClockEnabled` INTEGER DEFAULT 1 NOT NULL, `isGeoLocated` INTEGER DEFAULT 1 NOT NULL, `isAutoBackground` INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`widgetId`))")
                // forecaId is the primary key, so at most one cached weather row can exist per
                // location id. A second insert with the same id conflicts unless the insert
                // chooses a conflict strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `weather_table` (`forecaId` TEXT NOT NULL, `isGeolocated` INTEGER NOT NULL, `weatherData` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`forecaId`))")
            }
        }

        @JvmField
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only accepts ADD COLUMN ... NOT NULL when a non-null default is given.
                // Every existing widget row therefore reads isTransparent = 0 after this step.
                db.execSQL("ALTER TABLE widget_data ADD COLUMN isTransparent INTEGER DEFAULT 0 NOT NULL")
            }
        }

        @JvmField
        val migration3To4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // locationId is the key, so a repeated search for the same place hits the same row
                // instead of adding a new one. time is stored as text, not as an integer
                // timestamp.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_register` (`locationId` TEXT NOT NULL, `locationName` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`locationId`))")
            }
        }

        /**
         * This step builds the version-5 schema in one go. It creates the region/POI tree with its
         * dependent tables, copies legacy favourites into OldFavDB, and then drops the legacy
         * favourite tables. The INSERT must run after OldFavDB exists and before the DROPs,
         * because it reads from the tables being dropped.
         */
        @JvmField
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // RegionDB references itself: parent_region_id names another region's region_id
                // and may be null for a region with no parent. Because the foreign key is declared
                // ON DELETE CASCADE, deleting a region also deletes the regions below it.
                db.execSQL("""CREATE TABLE IF NOT EXISTS RegionDB (`region_id` TEXT NOT NULL, 
                    `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, 
                    `parent_region_id` TEXT, `type` INTEGER NOT NULL, 
                    PRIMARY KEY(`region_id`), FOREIGN KEY(`parent_region_id`) 
                    REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // Each POI must belong to a region, because parent_region_id is NOT NULL.
                // isForeign is removed later by the 20→21 auto-migration, and adTargeting is
                // renamed to timezone by migration12To13.
                db.execSQL("""CREATE TABLE IF NOT EXISTS PoiDB (`id` TEXT NOT NULL, 
                    `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, `type` TEXT NOT NULL, 
                    `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, 
                    `adTargeting` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL, 
                    `isForeign` INTEGER NOT NULL, `isFromGps` INTEGER NOT NULL, 
                    `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`), 
                    FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                // poi_info is nullable, so a key/payload row can either belong to one POI or stand
                // alone. Deleting the POI removes only the rows linked to it.
                db.execSQL("""CREATE TABLE IF NOT EXISTS StructureDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, 
                    `payload` TEXT NOT NULL, `poi_info` TEXT, FOREIGN KEY(`poi_info`) 
                    REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // Unlike most child tables, this foreign key uses ON UPDATE NO ACTION. Changing a
                // POI's id does not rewrite poi_info here, while deleting the POI still deletes
                // its conditions rows.
                db.execSQL("""CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, 
                    `temperature` INTEGER NOT NULL, `minTemperature` INTEGER NOT NULL, 
                    `maxTemperature` INTEGER NOT NULL, `feelsLike` INTEGER NOT NULL, 
                    `cloudiness` INTEGER NOT NULL, `windDirection` TEXT NOT NULL, 
                    `windSpeed` INTEGER NOT NULL, `windGust` INTEGER NOT NULL, 
                    `rain` REAL NOT NULL, `snow` REAL NOT NULL, `probability` INTEGER NOT NULL, 
                    `probThunderstorm` INTEGER NOT NULL, `precipitationType` TEXT NOT NULL, 
                    `precipitationIntensity` TEXT NOT NULL, `precipitationText` TEXT NOT NULL, 
                    `uv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT, 
                    `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, 
                    `isPermanentDay` INTEGER NOT NULL, `isPermanentNight` INTEGER NOT NULL, 
                    `warningCount` INTEGER, `warningSeverity` INTEGER, `beachLevel` TEXT, 
                    `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, 
                    `marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, 
                    `marineSwellHeightUnits` TEXT, `cacheTime` INTEGER NOT NULL, 
                    `updateTime` TEXT NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES
                    `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""")

                // HeightsDB links a POI to altitude entries. Forecast tables hang off these rows,
                // not off PoiDB directly.
                db.execSQL("""CREATE TABLE IF NOT EXISTS HeightsDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                    `altitude` TEXT NOT NULL, `stationId` TEXT NOT NULL, 
                    `selected` INTEGER NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES
                    `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // The unique index allows at most one row per (poi_info, altitude) pair. For
                // example, inserting a second row ("p1", "500") next to an existing ("p1", "500")
                // violates the constraint.
                db.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_HeightsDB_poi_info_altitude`
                    ON HeightsDB (`poi_info`, `altitude`)""")

                // Hourly forecasts reference HeightsDB.id. Deleting a POI cascades to its heights,
                // and from each height to its hourly rows, so the whole chain is cleared in one
                // delete.
                db.execSQL("""CREATE TABLE IF NOT EXISTS HourForecastDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, 
                    `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL, 
                    `feelsLike` INTEGER NOT NULL, `cloudiness` INTEGER NOT NULL, 
                    `windDirection` TEXT NOT NULL, `windSpeed` INTEGER NOT NULL, 
                    `windGust` INTEGER NOT NULL, `rain` REAL NOT NULL, `snow` REAL NOT NULL, 
                    `precipitationProb` INTEGER NOT NULL, `thunderProb` INTEGER NOT NULL, 
                    `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                    `precipitationText` TEXT NOT NULL, `airPressure` INTEGER, `humidity` INTEGER, 
                    `uv` INTEGER, `height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, 
                    FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                // Daily forecasts follow the same POI → height → forecast chain as the hourly
                // table, with the same cascade on delete.
                db.execSQL("""CREATE TABLE IF NOT EXISTS DayForecastDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, 
                    `iconList` TEXT NOT NULL, `maxTemperature` INTEGER NOT NULL, 
                    `minTemperature` INTEGER NOT NULL, `cloudiness` INTEGER, 
                    `windDirection` TEXT NOT NULL, `windSpeed` INTEGER NOT NULL, 
                    `rain` REAL NOT NULL, `snow` REAL NOT NULL, `precipitationProb` INTEGER NOT NULL, 
                    `thunderProb` INTEGER NOT NULL, `precipitationType` TEXT NOT NULL, 
                    `precipitationIntensity` TEXT NOT NULL, `precipitationText` TEXT NOT NULL, 
                    `airPressure` INTEGER, `maxUv` INTEGER, `timeZone` TEXT NOT NULL, 
                    `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, 
                    `sunsetEndTime` TEXT, `isPermanentDay` INTEGER NOT NULL, 
                    `isPermanentNight` INTEGER NOT NULL, `moonTitle` TEXT, `moonIcon` TEXT, 
                    `height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, 
                    FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                // TabBarDB has no foreign keys. Each entry is keyed by its text id, so storing the
                // same id again conflicts with the existing row.
                db.execSQL("""CREATE TABLE IF NOT EXISTS TabBarDB (
                    `id` TEXT NOT NULL, `title` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, 
                    `uri` TEXT NOT NULL, PRIMARY KEY(`id`))""")

                // This table keys on its own AUTOINCREMENT id rather than on the POI. The same
                // poi_id can therefore appear in several rows with different createdAt values. Its
                // foreign key column is named poi_id, not poi_info as elsewhere.
                db.execSQL("""CREATE TABLE IF NOT EXISTS RecentDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, 
                    `poi_id` TEXT NOT NULL, FOREIGN KEY(`poi_id`) REFERENCES `PoiDB`(`id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                // The primary key is the generated tableId, and the text id column has no unique
                // constraint. Several rows may share one id, for example under different parent
                // regions.
                db.execSQL("""CREATE TABLE IF NOT EXISTS WarningDB (
                    `tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, 
                    `type` TEXT NOT NULL, `area` TEXT NOT NULL, `icon` TEXT NOT NULL, 
                    `severity` INTEGER NOT NULL, `probability` TEXT NOT NULL, 
                    `details` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, 
                    `parent_region_id` TEXT NOT NULL, FOREIGN KEY(`parent_region_id`) 
                    REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // ConfigurationDB is a key/value store: one payload per key, with key as the
                // primary key.
                db.execSQL("""CREATE TABLE IF NOT EXISTS ConfigurationDB (`key` TEXT NOT NULL, 
                    `payload` TEXT NOT NULL, PRIMARY KEY(`key`))""")

                // This version of the table includes a type column. migration10To11 rebuilds the
                // table without it.
                db.execSQL("""CREATE TABLE IF NOT EXISTS EditorialContentDB (`id` TEXT NOT NULL, 
                    `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `categoryId` TEXT NOT NULL, 
                    `categoryName` TEXT NOT NULL, `url` TEXT NOT NULL, `sponsorText` TEXT, 
                    `sponsorLogo` TEXT, `sponsorColor` TEXT, `sponsorAlpha` INTEGER, 
                    `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`))""")

                // poi_info is both the primary key and the foreign key, so a POI can be bookmarked
                // at most once. Deleting the POI removes its bookmark.
                db.execSQL("""CREATE TABLE IF NOT EXISTS BookmarkDB (`poi_info` TEXT NOT NULL, 
                    `name` TEXT NOT NULL, PRIMARY KEY(`poi_info`), 
                    FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                // OldFavDB has no foreign key to PoiDB. The legacy location ids are copied as they
                // are, whether or not a matching POI exists. migration19To20 drops this table.
                db.execSQL("""CREATE TABLE IF NOT EXISTS OldFavDB (`locationId` TEXT NOT NULL, 
                    `notificationsType` TEXT, PRIMARY KEY(`locationId`))""")

                // This version 5 widget table is separate from widget_data. Later steps (15→16,
                // 16→17, 29→30) extend it with ALTER TABLE, so its rows are kept across those
                // versions.
                db.execSQL("""CREATE TABLE IF NOT EXISTS WidgetDB (`widgetId` INTEGER NOT NULL, 
                    `rensavelId` TEXT NOT NULL, `width` INTEGER NOT NULL, 
                    `height` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, 
                    `isTodayView` INTEGER NOT NULL, `isClockEnabled` INTEGER NOT NULL, 
                    `isGeoLocated` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))""")

                // Each row ties a text type to a POI. Deleting the POI deletes its notification
                // rows.
                db.execSQL("""CREATE TABLE IF NOT EXISTS NotificationDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, 
                    `poiId` TEXT NOT NULL, FOREIGN KEY(`poiId`) REFERENCES
                    `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // SponsorDB has no keys other than its generated id and no foreign keys. Later
                // migrations replace it wholesale instead of altering it.
                db.execSQL("""CREATE TABLE IF NOT EXISTS SponsorDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, 
                    `target` TEXT, `ctaLogoUrl` TEXT, `ctaLogoText` TEXT, 
                    `ctaBackgroundUrl` TEXT, `ctaBackgroundColor` TEXT, `headerLogoUrl` TEXT, 
                    `headerLogoText` TEXT, `headerBackgroundUrl` TEXT, 
                    `headerBackgroundColor` TEXT, `splashLogoUrl` TEXT, 
                    `splashBackgroundColor` TEXT, `splashBackgroundMobileUrl` TEXT, 
                    `splashBackgroundTabletUrl` TEXT)""")

                // For each favourite, the scalar subquery joins all of its subscribedLocationType
                // values with commas. For example, favourite "A" with subscriptions X and Y
                // becomes one row ("A", "X,Y"). The LEFT JOIN yields one row per subscription, but
                // each carries the same concatenation, so DISTINCT collapses them. A favourite
                // without subscriptions still yields one row, with notificationsType null. SQLite
                // does not guarantee the order of values inside the concatenation.
                db.execSQL("""INSERT INTO OldFavDB(locationId, notificationsType) 
                    SELECT DISTINCT favorite_location.locationId AS locationId, 
                    (SELECT GROUP_CONCAT(SubscribedLocations.subscribedLocationType) 
                    FROM SubscribedLocations WHERE SubscribedLocations.favoriteId = 
                    favorite_location.locationId) AS notificationsType FROM favorite_location 
                    LEFT JOIN SubscribedLocations on SubscribedLocations.favoriteId = 
                    favorite_location.locationId ORDER BY favorite_location.name ASC;""")

                // Both drops use plain DROP TABLE, so a version-4 database must contain
                // favorite_location and SubscribedLocations; otherwise the migration fails and is
                // rolled back.
                db.execSQL("DROP TABLE favorite_location;")
                db.execSQL("DROP TABLE SubscribedLocations;")
            }
        }

        @JvmField
        val migration5To6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, 
                    `temperature` INTEGER NOT NULL, `minTemperature` INTEGER NOT NULL, 
                    `maxTemperature` INTEGER NOT NULL, `feelsLike` INTEGER NOT NULL, 
                    `cloudiness` INTEGER NOT NULL, `windDirection` TEXT NOT NULL, 
                    `windSpeed` INTEGER NOT NULL, `windGust` INTEGER NOT NULL, 
                    `rain` REAL NOT NULL, `snow` REAL NOT NULL, `probability` INTEGER NOT NULL, 
                    `probThunderstorm` INTEGER NOT NULL, `precipitationType` TEXT NOT NULL, 
                    `precipitationIntensity` TEXT NOT NULL, `precipitationText` TEXT NOT NULL, 
                    `uv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT, 
                    `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, 
                    `isPermanentDay` INTEGER NOT NULL, `isPermanentNight` INTEGER NOT NULL, 
                    `warningCount` INTEGER, `warningSeverity` INTEGER, `beachLevel` TEXT, 
                    `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, 
                    `marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, 
                    `marineSwellHeightUnits` TEXT, `ambient` TEXT, `adTargeting` TEXT,
                    `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, 
                    FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) 
                    ON UPDATE NO ACTION ON DELETE CASCADE )""")

                // The previous sponsor rows are discarded. The new table adds ctaLogoColor,
                // headerLogoColor, splashLogoText and splashLogoTextColor.
                db.execSQL("DROP TABLE SponsorDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS SponsorDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, 
                    `target` TEXT, `ctaLogoUrl` TEXT, `ctaLogoText` TEXT, `ctaLogoColor` TEXT, 
                    `ctaBackgroundUrl` TEXT, `ctaBackgroundColor` TEXT, 
                    `headerLogoUrl` TEXT, `headerLogoText` TEXT, `headerLogoColor` TEXT, 
                    `headerBackgroundUrl` TEXT, `headerBackgroundColor` TEXT, 
                    `splashLogoUrl` TEXT, `splashLogoText` TEXT, `splashLogoTextColor` TEXT, 
                    `splashBackgroundColor` TEXT, `splashBackgroundMobileUrl` TEXT, 
                    `splashBackgroundTabletUrl` TEXT)""")
            }
        }

        @JvmField
        val migration6To7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Only sponsorId is new in this layout, but the table is still dropped and
                // recreated instead of altered, so stored sponsor rows are lost again.
                db.execSQL("DROP TABLE SponsorDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS SponsorDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, 
                    `target` TEXT, `sponsorId` TEXT, `ctaLogoUrl` TEXT, `ctaLogoText` TEXT, 
                    `ctaLogoColor` TEXT, `ctaBackgroundUrl` TEXT, `ctaBackgroundColor` TEXT, 
                    `headerLogoUrl` TEXT, `headerLogoText` TEXT, `headerLogoColor` TEXT, 
                    `headerBackgroundUrl` TEXT, `headerBackgroundColor` TEXT, 
                    `splashLogoUrl` TEXT, `splashLogoText` TEXT, `splashLogoTextColor` TEXT, 
                    `splashBackgroundColor` TEXT, `splashBackgroundMobileUrl` TEXT, 
                    `splashBackgroundTabletUrl` TEXT)""")
            }
        }

        @JvmField
        val migration7To8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds non-unique indexes on every foreign-key column, so finding a parent's child
                // rows, including during cascaded deletes, can use an index instead of scanning
                // the table. IF NOT EXISTS lets the step run even where an index of that name is
                // already present.
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_RegionDB_parent_region_id` 
                    ON RegionDB (`parent_region_id`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_PoiDB_parent_region_id` 
                    ON PoiDB (`parent_region_id`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_StructureDB_poi_info` 
                    ON StructureDB (`poi_info`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_HeightsDB_poi_info` 
                    ON HeightsDB (`poi_info`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_HourForecastDB_height_info` 
                    ON HourForecastDB (`height_info`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_DayForecastDB_height_info` 
                    ON DayForecastDB (`height_info`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_RecentDB_poi_id` 
                    ON RecentDB (`poi_id`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_WarningDB_parent_region_id` 
                    ON WarningDB (`parent_region_id`)""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_NotificationDB_poiId` 
                    ON NotificationDB (`poiId`)""")
            }
        }

        /**
         * SQLite cannot change a column's type or nullability in place. So the three forecast
         * tables are rebuilt with windDirection, windSpeed and windGust as nullable TEXT, where
         * windSpeed and windGust were NOT NULL INTEGER.
         */
        @JvmField
        val migration8To9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // CurrentConditionsDB also gains pssDescription and pssStartPeriod in this
                // rebuild.
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL, 
                    `minTemperature` INTEGER NOT NULL, `maxTemperature` INTEGER NOT NULL, 
                    `feelsLike` INTEGER NOT NULL, `cloudiness` INTEGER NOT NULL, `windDirection` TEXT, 
                    `windSpeed` TEXT, `windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL, 
                    `probability` INTEGER NOT NULL, `probThunderstorm` INTEGER NOT NULL, 
                    `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                    `precipitationText` TEXT NOT NULL, `uv` INTEGER, `timeZone` TEXT NOT NULL, 
                    `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, 
                    `isPermanentDay` INTEGER NOT NULL, `isPermanentNight` INTEGER NOT NULL, 
                    `warningCount` INTEGER,`warningSeverity` INTEGER, `beachLevel` TEXT, `beachText` TEXT, 
                    `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, `marineSwellHeight` TEXT, 
                    `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT, 
                    `pssDescription` TEXT, `pssStartPeriod` INTEGER,
                    `ambient` TEXT, `adTargeting` TEXT, `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, 
                    FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""")

                // Dropping a table also drops its indexes. The poi_info index from migration7To8
                // is therefore created again after the rebuild, and the same holds after each
                // later rebuild.
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)""")

                // The hourly forecast rebuild applies the same wind column change. Its rows are
                // discarded.
                db.execSQL("DROP TABLE HourForecastDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS HourForecastDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL, 
                    `feelsLike` INTEGER NOT NULL, `cloudiness` INTEGER NOT NULL, `windDirection` TEXT, 
                    `windSpeed` TEXT, `windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL, 
                    `precipitationProb` INTEGER NOT NULL, `thunderProb` INTEGER NOT NULL, 
                    `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                    `precipitationText` TEXT NOT NULL, `airPressure` INTEGER, `humidity` INTEGER, 
                    `uv` INTEGER, `height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, 
                    FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_HourForecastDB_height_info` 
                    ON HourForecastDB (`height_info`)""")

                // The daily forecast rebuild makes windDirection and windSpeed nullable TEXT. Its
                // rows are discarded.
                db.execSQL("DROP TABLE DayForecastDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS DayForecastDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `maxTemperature` INTEGER NOT NULL, 
                    `minTemperature` INTEGER NOT NULL, `cloudiness` INTEGER, `windDirection` TEXT, 
                    `windSpeed` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL, 
                    `precipitationProb` INTEGER NOT NULL, `thunderProb` INTEGER NOT NULL, 
                    `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                    `precipitationText` TEXT NOT NULL, `airPressure` INTEGER, `maxUv` INTEGER, 
                    `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, 
                    `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, `isPermanentDay` INTEGER NOT NULL, 
                    `isPermanentNight` INTEGER NOT NULL, `moonTitle` TEXT, `moonIcon` TEXT, 
                    `height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, 
                    FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_DayForecastDB_height_info` 
                    ON DayForecastDB (`height_info`)""")
            }
        }

        @JvmField
        val migration9To10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rebuilds StructureDB so that a unique (poi_info, key) index can be added.
                // Because the new table starts empty, creating the unique index cannot fail on
                // duplicate pairs left over from earlier rows.
                db.execSQL("DROP TABLE StructureDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS StructureDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `key` TEXT NOT NULL, `payload` TEXT NOT NULL, `poi_info` TEXT,
                    FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // SQLite treats NULLs as distinct in a unique index. Several rows with a null
                // poi_info and the same key, such as (null, "k") twice, are therefore still
                // allowed, while ("p1", "k") can appear only once.
                db.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_StructureDB_poi_info_key`
                        ON StructureDB (`poi_info`, `key`)""")

                // The single-column index is recreated alongside the unique one, matching the set
                // of indexes present before the drop.
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_StructureDB_poi_info`
                        ON StructureDB (`poi_info`)""")
            }
        }
        
        /**
         * Adds the ski-resort columns to CurrentConditionsDB, creates NotificationHistoryDB, and
         * rebuilds EditorialContentDB without its type column.
         */
        @JvmField
        val migration10To11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                    `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL, 
                    `minTemperature` INTEGER NOT NULL, `maxTemperature` INTEGER NOT NULL, 
                    `feelsLike` INTEGER NOT NULL, `cloudiness` INTEGER NOT NULL, `windDirection` TEXT, 
                    `windSpeed` TEXT, `windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL, 
                    `probability` INTEGER NOT NULL, `probThunderstorm` INTEGER NOT NULL, 
                    `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                    `precipitationText` TEXT NOT NULL, `uv` INTEGER, `timeZone` TEXT NOT NULL, 
                    `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, 
                    `sunsetEndTime` TEXT, `isPermanentDay` INTEGER NOT NULL, 
                    `isPermanentNight` INTEGER NOT NULL, `warningCount` INTEGER, `warningSeverity` INTEGER, 
                    `beachLevel` TEXT, `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, 
                    `marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT, 
                    `pssDescription` TEXT, `pssStartPeriod` INTEGER, `ambient` TEXT, `adTargeting` TEXT, 
                    `skiIsOpen` INTEGER, `skiSnowType` TEXT, `skiMinThickness` REAL, `skiMaxThickness` REAL, 
                    `skiPistesNumOpen` REAL, `skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL, 
                    `skiLiftsTotalOpen` REAL, `skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT,
                    `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, 
                    FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
                    """)
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)""")

                // NotificationHistoryDB has no foreign key, so its entries do not depend on any
                // POI or region row. isRead is stored as an INTEGER flag.
                db.execSQL("""CREATE TABLE IF NOT EXISTS NotificationHistoryDB
(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, 
`isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `level` TEXT, `uri` TEXT, 
`payload` TEXT, `updateTime` TEXT NOT NULL)
""")

                // Dropping and recreating is how the type column is removed here. Stored editorial
                // rows are not carried over.
                db.execSQL("DROP TABLE EditorialContentDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS EditorialContentDB (
`id` TEXT NOT NULL,
`title` TEXT NOT NULL,
`description` TEXT NOT NULL,
`date` TEXT NOT NULL,
`thumbnail` TEXT NOT NULL,
`categoryId` TEXT NOT NULL,
`categoryName` TEXT NOT NULL,
`url` TEXT NOT NULL,
`sponsorText` TEXT,
`sponsorLogo` TEXT,
`sponsorColor` TEXT,
`sponsorAlpha` INTEGER,
`validTime` INTEGER NOT NULL, PRIMARY KEY(`id`))
""")

            }
        }

        /**
         * The only new column is tides, but CurrentConditionsDB is still fully recreated, so
         * cached current conditions are cleared.
         */
        @JvmField
        val migration11To12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL("""CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
`poi_info` TEXT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL,
`temperature` INTEGER NOT NULL, `minTemperature` INTEGER NOT NULL,
`maxTemperature` INTEGER NOT NULL, `feelsLike` INTEGER NOT NULL,
`cloudiness` INTEGER NOT NULL, `windDirection` TEXT, `windSpeed` TEXT,
`windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL,
`probability` INTEGER NOT NULL, `probThunderstorm` INTEGER NOT NULL,
`precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL,
`precipitationText` TEXT NOT NULL, `uv` INTEGER, `timeZone` TEXT NOT NULL,
`sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT,
`sunsetEndTime` TEXT, `isPermanentDay` INTEGER NOT NULL,
`isPermanentNight` INTEGER NOT NULL, `warningCount` INTEGER, `warningSeverity` INTEGER,
`beachLevel` TEXT, `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER,
`marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT,
`pssDescription` TEXT, `pssStartPeriod` INTEGER, `ambient` TEXT, `adTargeting` TEXT,
`skiIsOpen` INTEGER, `skiSnowType` TEXT, `skiMinThickness` REAL, `skiMaxThickness` REAL,
`skiPistesNumOpen` REAL, `skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL,
`skiLiftsTotalOpen` REAL, `skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT,
`cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `tides` TEXT,
FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
""")
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)""")
            }
        }

        @JvmField
        val migration12To13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    db.execSQL("ALTER TABLE PoiDB RENAME COLUMN adTargeting TO timezone")
                } else {
                    // Older versions: rebuild the table with the renamed column and copy the rows
                    db.execSQL("""CREATE TABLE IF NOT EXISTS temp_PoiDB (`id` TEXT NOT NULL, 
                    `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, `type` TEXT NOT NULL, 
                    `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, 
                    `timezone` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL, 
                    `isForeign` INTEGER NOT NULL, `isFromGps` INTEGER NOT NULL, 
                    `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`), 
                    FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) 
                    ON UPDATE CASCADE ON DELETE CASCADE )""")

                    // The two column lists pair up by position. Only the seventh entry differs, so
                    // a row with id "p1" and adTargeting "x" arrives in temp_PoiDB with id "p1"
                    // and timezone "x", and every other value is unchanged.
                    db.execSQL("""INSERT INTO temp_PoiDB (`id`,
                    `name`, `urlizedName`, `type`,
                    `latitude`, `longitude`,
                    `timezone`, `parent_region_id`,
                    `isForeign`, `isFromGps`,
                    `validTime`)
                    SELECT `id`,
                    `name`, `urlizedName`, `type`,
                    `latitude`, `longitude`,
                    `adTargeting`, `parent_region_id`,
                    `isForeign`, `isFromGps`,
                    `validTime`
                    FROM PoiDB;""")

                    // The old table is dropped only after its rows have been copied. The copy then
                    // takes over the PoiDB name that other tables' foreign keys refer to.
                    db.execSQL("DROP TABLE PoiDB;")
                    db.execSQL("ALTER TABLE temp_PoiDB RENAME TO PoiDB;")
                    // The parent_region_id index belonged to the dropped table, so it is recreated
                    // under the same name on the renamed one.
                    db.execSQL("""CREATE INDEX IF NOT EXISTS `index_PoiDB_parent_region_id` ON PoiDB (`parent_region_id`)""")
                }
            }
        }

        @JvmField
        val migration13To14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Map layers are keyed by a text id. layers, legend and particles are each stored
                // as one TEXT value per row.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS MapLayerDB (`id` TEXT NOT NULL, `label` TEXT NOT NULL,
                        `selected` INTEGER NOT NULL, `icon` TEXT NOT NULL, `layers` TEXT NOT NULL,
                        `legend` TEXT NOT NULL, `particles` TEXT NOT NULL, PRIMARY KEY(`id`))"""
                )
            }
        }

        @JvmField
        val migration14To15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // GeoNotificationDB has no foreign keys. It only records a type and an integer
                // creation time per generated id.
                db.execSQL("""CREATE TABLE IF NOT EXISTS GeoNotificationDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)"""
                )
            }
        }

        @JvmField
        val migration15To16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The first column is NOT NULL and needs the default 0. currentData and daysData
                // are nullable, so existing widgets get null in both.
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN isTransparent INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN currentData TEXT")
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN daysData TEXT")
            }
        }

        @JvmField
        val migration16To17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing widget rows read callDays = 1 after this step, because SQLite fills
                // added columns with their default.
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN callDays INTEGER DEFAULT 1 NOT NULL")
            }
        }

        @JvmField
        val migration17To18 = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // HomeScreenDB references BookmarkDB, not PoiDB. Removing a bookmark removes its
                // home-screen entry, and deleting a POI reaches it through the bookmark cascade.
                // migration18To19 folds its order into BookmarkDB and drops the table.
                db.execSQL("""CREATE TABLE IF NOT EXISTS HomeScreenDB (`poi_info` TEXT NOT NULL, `order` INTEGER NOT NULL,
                        PRIMARY KEY(`poi_info`), FOREIGN KEY(`poi_info`) REFERENCES `BookmarkDB`(`poi_info`)
                        ON UPDATE CASCADE ON DELETE CASCADE )"""
                )

                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_HomeScreenDB_poi_info`
                        ON HomeScreenDB (`poi_info`)"""
                )
            }
        }

        /**
         * Moves the home-screen ordering into BookmarkDB.order in three passes: add the column
         * with 0, copy orders for bookmarks on the home screen, then number every bookmark still
         * at 0 after the highest copied value.
         */
        @JvmField
        val migration18To19 = object : Migration(18, 19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // order is an SQL keyword, so it must stay backquoted in every statement that
                // names it.
                db.execSQL("""ALTER TABLE BookmarkDB ADD COLUMN `order` INTEGER DEFAULT 0 NOT NULL""")

                // The WHERE clause limits the copy to bookmarks present in HomeScreenDB, so the
                // subquery always finds a row, and COALESCE only guards against a missing value.
                // Example: HomeScreenDB rows (p1, 1) and (p2, 2) set those bookmarks to 1 and 2,
                // while every other bookmark stays 0.
                db.execSQL(
                    """UPDATE BookmarkDB SET `order` = COALESCE((
                    SELECT HomeScreenDB.`order` FROM HomeScreenDB
                    WHERE HomeScreenDB.poi_info = BookmarkDB.poi_info), 0)
                    WHERE BookmarkDB.poi_info IN (SELECT poi_info FROM HomeScreenDB)"""
                )

                // The MAX subquery does not refer to the row being updated. Continuing the
                // example, the maximum is 2, so bookmarks at 0 with ROWID 5 and 6 become 7 and 8,
                // keeping their insertion order after the home-screen ones. With no home-screen
                // rows the maximum is null, COALESCE turns it into 0, and order equals ROWID. A
                // home-screen bookmark whose copied order was 0 is renumbered too.
                db.execSQL(
                    """UPDATE BookmarkDB SET `order` = COALESCE((
                    SELECT MAX(`order`) FROM BookmarkDB WHERE `order` <> 0), 0) + ROWID
                    WHERE `order` = 0"""
                )

                // IF EXISTS keeps the migration from failing when HomeScreenDB is absent.
                db.execSQL("DROP TABLE IF EXISTS HomeScreenDB;")
            }
        }

        @JvmField
        val migration19To20 = object : Migration(19, 20) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Removes the legacy favourite and widget tables. IF EXISTS tolerates databases
                // where either table was never created or is already gone.
                db.execSQL("DROP TABLE IF EXISTS OldFavDB;")
                db.execSQL("DROP TABLE IF EXISTS widget_data;")
            }
        }

        /**
         * This step must tolerate a RegionDB that already has isCoastal, because ALTER TABLE ADD
         * COLUMN fails on a duplicate column name. It checks for the column first and adds it only
         * when absent.
         */
        @JvmField
        val migration21To22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                var columnExists = false
                var cursor: Cursor? = null
                try {
                    // LIMIT 0 returns no rows, but the cursor still carries the table's column
                    // names. getColumnIndex therefore returns -1 exactly when isCoastal is
                    // missing.
                    cursor = db.query("SELECT * FROM RegionDB LIMIT 0")
                    columnExists = (cursor.getColumnIndex("isCoastal") != -1)
                } catch (e: Exception) {
                    // the column is treated as missing
                } finally {
                    // Runs whether or not the query threw. cursor is still null if db.query itself
                    // failed.
                    cursor?.close()
                }

                // If the probe threw because RegionDB could not be read, columnExists stays false.
                // The ALTER then runs and raises its own error.
                if (!columnExists) {
                    // The column is nullable with no default, so existing regions read isCoastal
                    // as null.
                    db.execSQL("""ALTER TABLE RegionDB ADD COLUMN `isCoastal` INTEGER""")
                }
                // Existing structure rows get validTime 0. The new categoryColor in the next
                // statement is nullable and starts as null.
                db.execSQL("""ALTER TABLE StructureDB ADD COLUMN `validTime` INTEGER DEFAULT 0 NOT NULL""")
                db.execSQL("""ALTER TABLE EditorialContentDB ADD COLUMN `categoryColor` TEXT""")
            }
        }

        @JvmField
        val migration22To23 = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // WarningDB rows survive this step and read validTime 0 until they are written
                // again.
                db.execSQL("""ALTER TABLE WarningDB ADD COLUMN `validTime` INTEGER DEFAULT 0 NOT NULL""")
            }
        }

        /**
         * Replaces SponsorDB with a layout that adds splashTopLogoUrl, and rebuilds WarningDB to
         * add typeId. Both tables lose their rows.
         */
        @JvmField
        val migration23To24 = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE SponsorDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS SponsorDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `type` TEXT NOT NULL, `target` TEXT, `sponsorId` TEXT, `ctaLogoUrl` TEXT,
                    `ctaLogoText` TEXT, `ctaLogoColor` TEXT, `ctaBackgroundUrl` TEXT,
                    `ctaBackgroundColor` TEXT, `headerLogoUrl` TEXT, `headerLogoText` TEXT,
                    `headerLogoColor` TEXT, `headerBackgroundUrl` TEXT, `headerBackgroundColor` TEXT,
                    `splashTopLogoUrl` TEXT, `splashLogoUrl` TEXT, `splashLogoText` TEXT,
                    `splashLogoTextColor` TEXT, `splashBackgroundColor` TEXT, 
                    `splashBackgroundMobileUrl` TEXT, `splashBackgroundTabletUrl` TEXT)"""
                )

                // typeId is NOT NULL with no default, which ALTER TABLE ADD COLUMN would reject,
                // so the table is recreated instead.
                db.execSQL("DROP TABLE WarningDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS WarningDB (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `id` TEXT NOT NULL, `typeId` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL,
                    `icon` TEXT NOT NULL, `severity` INTEGER NOT NULL, `probability` TEXT NOT NULL,
                    `details` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL,
                    `parent_region_id` TEXT NOT NULL, `validTime` INTEGER NOT NULL,
                    FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`)
                    ON UPDATE CASCADE ON DELETE CASCADE )"""
                )

                // The parent_region_id index is recreated because it was dropped along with the
                // old WarningDB.
                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_WarningDB_parent_region_id`
                    ON WarningDB (`parent_region_id`)"""
                )
            }
        }

        /**
         * The three new CurrentConditionsDB columns are nullable, so cached conditions rows are
         * kept and read null in them.
         */
        @JvmField
        val migration24To25 = object : Migration(24, 25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("""ALTER TABLE CurrentConditionsDB ADD COLUMN `pollenMaxLevel` INTEGER""")
                db.execSQL("""ALTER TABLE CurrentConditionsDB ADD COLUMN `stationId` INTEGER""")
                db.execSQL("""ALTER TABLE CurrentConditionsDB ADD COLUMN `aqiLevel` TEXT""")
                // WeatherSegmentDB hangs directly off PoiDB and, like CurrentConditionsDB, uses ON
                // UPDATE NO ACTION with ON DELETE CASCADE.
                db.execSQL("""CREATE TABLE IF NOT EXISTS WeatherSegmentDB (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, 
                        `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL, 
                        `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT, `rain` REAL NOT NULL, 
                        `snow` REAL NOT NULL, `precipitationProb` INTEGER NOT NULL, `thunderProb` INTEGER NOT NULL, 
                        `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL, 
                        `precipitationText` TEXT NOT NULL, `cloudiness` INTEGER, `pressure` INTEGER, 
                        `humidity` INTEGER, `validTime` INTEGER NOT NULL, FOREIGN KEY(`poi_info`) 
                        REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )""")
                db.execSQL("""CREATE INDEX IF NOT EXISTS `index_WeatherSegmentDB_poi_info` ON WeatherSegmentDB (`poi_info`)""")
            }
        }

        /**
         * Rebuilds CurrentConditionsDB with aqi and a NOT NULL isEuropeanAqi flag. This layout has
         * no stationId or aqiLevel column, so it differs from the ALTERs in migration24To25 by
         * more than the added columns.
         */
        @JvmField
        val migration26To27 = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `poi_info` TEXT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL,
                        `temperature` INTEGER NOT NULL, `minTemperature` INTEGER NOT NULL,
                        `maxTemperature` INTEGER NOT NULL, `feelsLike` INTEGER NOT NULL,
                        `cloudiness` INTEGER NOT NULL, `windDirection` TEXT, `windSpeed` TEXT,
                        `windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL,
                        `probability` INTEGER NOT NULL, `probThunderstorm` INTEGER NOT NULL,
                        `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL,
                        `precipitationText` TEXT NOT NULL, `uv` INTEGER, `timeZone` TEXT NOT NULL,
                        `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT,
                        `sunsetEndTime` TEXT, `isPermanentDay` INTEGER NOT NULL,
                        `isPermanentNight` INTEGER NOT NULL, `warningCount` INTEGER, `warningSeverity` INTEGER,
                        `beachLevel` TEXT, `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER,
                        `marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT,
                        `pssDescription` TEXT, `pssStartPeriod` INTEGER, `ambient` TEXT, `adTargeting` TEXT,
                        `skiIsOpen` INTEGER, `skiSnowType` TEXT, `skiMinThickness` REAL, `skiMaxThickness` REAL,
                        `skiPistesNumOpen` REAL, `skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL,
                        `skiLiftsTotalOpen` REAL, `skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT,
                        `tides` TEXT, `pollenMaxLevel` INTEGER, `aqi` TEXT, `isEuropeanAqi` INTEGER NOT NULL,
                        `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, 
                         FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
                )

                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)"""
                )
            }
        }

        /**
         * The rebuilt table drops pssDescription and pssStartPeriod and adds the skiStationType,
         * skiStationTypeId, skiLastUpdated and skiAvalanche columns. Cached rows are cleared.
         */
        @JvmField
        val migration27To28 = object : Migration(27, 28) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL,
                        `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER NOT NULL,
                        `minTemperature` INTEGER NOT NULL, `maxTemperature` INTEGER NOT NULL,
                        `feelsLike` INTEGER NOT NULL, `cloudiness` INTEGER NOT NULL, `windDirection` TEXT,
                        `windSpeed` TEXT, `windGust` TEXT, `rain` REAL NOT NULL, `snow` REAL NOT NULL,
                        `probability` INTEGER NOT NULL, `probThunderstorm` INTEGER NOT NULL,
                        `precipitationType` TEXT NOT NULL, `precipitationIntensity` TEXT NOT NULL,
                        `precipitationText` TEXT NOT NULL, `uv` INTEGER, `timeZone` TEXT NOT NULL,
                        `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT,
                        `isPermanentDay` INTEGER NOT NULL, `isPermanentNight` INTEGER NOT NULL,
                        `warningCount` INTEGER, `warningSeverity` INTEGER, `beachLevel` TEXT, `beachText` TEXT,
                        `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, `marineSwellHeight` TEXT,
                        `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT, `ambient` TEXT, `adTargeting` TEXT,
                        `skiIsOpen` INTEGER, `skiSnowType` TEXT, `skiMinThickness` REAL, `skiMaxThickness` REAL,
                        `skiPistesNumOpen` REAL, `skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL,
                        `skiLiftsTotalOpen` REAL, `skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT,
                        `skiStationType` TEXT, `skiStationTypeId` TEXT, `skiLastUpdated` TEXT,
                        `skiAvalancheLevel` INTEGER, `skiAvalancheText` TEXT, `tides` TEXT, `pollenMaxLevel` INTEGER,
                        `aqi` TEXT, `isEuropeanAqi` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL,
                        `updateTime` TEXT NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE )"""
                )

                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` 
                    ON `CurrentConditionsDB` (`poi_info`)"""
                )
            }
        }

        /**
         * startAt and endAt change from INTEGER to TEXT, and wasShowed is added as NOT NULL with
         * no default. SQLite can do neither in place, so WarningDB is recreated empty.
         */
        @JvmField
        val migration28To29 = object : Migration(28, 29) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE WarningDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS WarningDB (
                    `tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL,
                    `typeId` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `icon` TEXT NOT NULL,
                    `severity` INTEGER NOT NULL, `probability` TEXT NOT NULL, `details` TEXT NOT NULL,
                    `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL,
                    `wasShowed` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, FOREIGN KEY(`parent_region_id`)
                    REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )"""
                )

                db.execSQL(
                    """CREATE INDEX IF NOT EXISTS `index_WarningDB_parent_region_id`
                    ON WarningDB (`parent_region_id`)"""
                )
            }
        }

        /**
         * Existing widgets start with zero warning severity and counts. warningDate is nullable
         * text and starts as null.
         */
        @JvmField
        val migration29To30 = object : Migration(29, 30) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN warningSeverity INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN warningsCount INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN warningsTypeCount INTEGER DEFAULT 0 NOT NULL")
                db.execSQL("ALTER TABLE WidgetDB ADD COLUMN warningDate TEXT")
            }
        }

        /**
         * Rebuilds the four weather cache tables so that most measurement columns become nullable.
         * A row can now be stored when, for example, temperature or rain is absent.
         * CurrentConditionsDB also loses warningCount and warningSeverity. All rows in these four
         * tables are discarded.
         */
        @JvmField
        val migration30To31 = object : Migration(30, 31) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE CurrentConditionsDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS CurrentConditionsDB (
`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, `date` TEXT NOT NULL,
`iconList` TEXT NOT NULL, `temperature` INTEGER, `minTemperature` INTEGER,
`maxTemperature` INTEGER, `feelsLike` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT,
`windSpeed` TEXT, `windGust` TEXT, `rain` REAL, `snow` REAL, `probability` INTEGER,
`probThunderstorm` INTEGER, `precipitationType` TEXT, `precipitationIntensity` TEXT,
`precipitationText` TEXT, `uv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT,
`sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, `isPermanentDay` INTEGER,
`isPermanentNight` INTEGER, `beachLevel` TEXT,
`beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER,
`marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT,
`ambient` TEXT, `adTargeting` TEXT, `skiIsOpen` INTEGER, `skiSnowType` TEXT,
`skiMinThickness` REAL, `skiMaxThickness` REAL, `skiPistesNumOpen` REAL,
`skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL, `skiLiftsTotalOpen` REAL,
`skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT, `skiStationType` TEXT,
`skiStationTypeId` TEXT, `skiLastUpdated` TEXT, `skiAvalancheLevel` INTEGER,
`skiAvalancheText` TEXT, `tides` TEXT, `pollenMaxLevel` INTEGER, `aqi` TEXT,
`isEuropeanAqi` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL,
FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
                )

                // Only date, iconList, height_info and validTime remain NOT NULL in the hourly
                // table.
                db.execSQL("DROP TABLE HourForecastDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS HourForecastDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
`date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER, `feelsLike` INTEGER,
`cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT, `rain` REAL,
`snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER, `precipitationType` TEXT,
`precipitationIntensity` TEXT, `precipitationText` TEXT, `airPressure` INTEGER,
`humidity` INTEGER, `uv` INTEGER, `height_info` INTEGER NOT NULL,
`validTime` INTEGER NOT NULL, FOREIGN KEY(`height_info`)
REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"""
                )

                // In the daily table, date, iconList, timeZone, height_info and validTime remain
                // NOT NULL.
                db.execSQL("DROP TABLE DayForecastDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS DayForecastDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
`date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `maxTemperature` INTEGER,
`minTemperature` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT,
`rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER,
`precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT,
`airPressure` INTEGER, `maxUv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT,
`sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT,
`isPermanentDay` INTEGER, `isPermanentNight` INTEGER, `moonTitle` TEXT, `moonIcon` TEXT,
`height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, FOREIGN KEY(`height_info`)
REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"""
                )

                // WeatherSegmentDB is recreated with the same foreign key as before, with only
                // poi_info, date, iconList and validTime required.
                db.execSQL("DROP TABLE WeatherSegmentDB;")
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS WeatherSegmentDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
`poi_info` TEXT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL,
`temperature` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT,
`rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER,
`precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT,
`cloudiness` INTEGER, `pressure` INTEGER, `humidity` INTEGER, `validTime` INTEGER NOT NULL,
FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
                )

                // The four indexes are created after all the tables exist. Each one needs its
                // table, and each was lost when that table was dropped above.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` ON `CurrentConditionsDB` (`poi_info`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_HourForecastDB_height_info` ON `HourForecastDB` (`height_info`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_DayForecastDB_height_info` ON `DayForecastDB` (`height_info`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WeatherSegmentDB_poi_info` ON `WeatherSegmentDB` (`poi_info`)")
            }
        }

        @JvmField
        val migration31To32 = object : Migration(31, 32) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The composite text key allows one row per exact coordinate pair. Because the
                // values are compared as strings, ("40.0", "-3.7") and ("40.00", "-3.7") are
                // different rows.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS AirQualityMapDB (`euValue` INTEGER, `euState` TEXT,
`epaValue` INTEGER, `epaStatus` TEXT, `latitude` TEXT NOT NULL,
`longitude` TEXT NOT NULL, `validTime` INTEGER NOT NULL,
PRIMARY KEY(`latitude`,`longitude`))"""
                )
            }
        }

        @JvmField
        val migration32To33 = object : Migration(32, 33) {
            // Recreates DayForecastDB with waveLevel and waterTemperature. Stored daily forecasts
            // are discarded, while the hourly and height rows they sat beside are kept.
            override fun migrate(database: SupportSQLiteDatabase) {
                // recreate table
                database.execSQL("DROP TABLE DayForecastDB;")
                database.execSQL("""CREATE TABLE IF NOT EXISTS DayForecastDB (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
`date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `maxTemperature` INTEGER,
`minTemperature` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT,
`rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER,
`precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT,
`airPressure` INTEGER, `maxUv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT,
`sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT,
`isPermanentDay` INTEGER, `isPermanentNight` INTEGER, `moonTitle` TEXT, `moonIcon` TEXT,
`height_info` INTEGER NOT NULL, `waveLevel` TEXT, `waterTemperature` INTEGER,
`validTime` INTEGER NOT NULL, FOREIGN KEY(`height_info`)
REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )""")

                // The embedded newline is only whitespace to SQLite. The index name matches the
                // one recreated by earlier DayForecastDB rebuilds.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_DayForecastDB_height_info`\nON DayForecastDB (`height_info`)")
            }
        }
    }

    /**
     * Room generates the body of each abstract getter below. Every DAO it returns works on this
     * same database instance, so their queries share its connections and can join one transaction
     * opened on the database.
     */
    abstract fun getRegionDao(): RegionDao

    abstract fun getEltPointOfInterestDao(): ELTPointOfInterestDao

    abstract fun getPointOfInterestDao(): PointOfInterestDao

    abstract fun getStructureDao(): StructureDao

    abstract fun getCurrentConditionsDao(): CurrentConditionsDao

    abstract fun getHeightsDao(): HeightsDao

    abstract fun getHourForecastDao(): HourForecastDao

    abstract fun getDayForecastDao(): DayForecastDao

    abstract fun getTabBarDao(): TabBarDao

    abstract fun getRecentDao(): RecentDao

    abstract fun getWarningDao(): WarningDao

    abstract fun getConfigurationDao(): ConfigurationDao

    abstract fun getEditorialContentDao(): EditorialContentDao

    abstract fun getWidgetDataDao(): WidgetDataDao

    abstract fun getSponsorDao(): SponsorDao

    abstract fun getNotificationHistoryDao(): NotificationHistoryDao

    abstract fun getBookmarkDao(): BookmarkDao

    abstract fun getMapLayerDao(): MapLayerDao

    abstract fun getWeatherSegmentDao(): WeatherSegmentDao

    abstract fun getAirQualityMapDao(): AirQualityMapDao

}
