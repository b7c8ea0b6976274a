/*
 * Builds, removes, opens and checks the SQLite schema of a Room database through the hooks of
 * RoomOpenDelegate. createAllTables creates nineteen data tables, their indexes and Room's
 * bookkeeping table, then stores the identity hash. dropAllTables removes the same nineteen data
 * tables. onOpen turns on foreign-key enforcement before passing the connection to the database
 * object. onValidateSchema describes each table as it is expected to be, reads the live table, and
 * stops at the first difference. Most data tables are linked by cascading foreign keys that start
 * at RegionDB, so one delete near the top can remove rows several levels down.
 */
package es.zenritec.storage

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/**
 * The base class receives schema version 33 and two hash strings. The first hash string is the
 * same literal that createAllTables writes into room_master_table, so a schema change has to
 * update both places together. The database field is used only in onOpen, where the opened
 * connection is handed back to it.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) :
  RoomOpenDelegate(33, "445fdfa4a29bf72efd8fa922aac202cc", "c3431611dc09c756a6b90daf29754945") {
  /**
   * Every statement uses IF NOT EXISTS, so running this on a file that already holds some of these
   * tables skips them instead of failing. An existing table with a different shape is left as it
   * is, and only onValidateSchema will catch that. Parent tables are created before the tables
   * that point at them: RegionDB, then PoiDB, then PoiDB's children, and HeightsDB before the two
   * forecast tables. Each CREATE string must match the description of the same table in
   * onValidateSchema.
   */
  override fun createAllTables(connection: SQLiteConnection): Unit {
    // RegionDB points at itself through parent_region_id. That column is nullable, so a top-level
    // region stores NULL and needs no parent row. Because both actions are CASCADE, deleting a
    // region also deletes its child regions, then their children, and so on. It also deletes the
    // PoiDB and WarningDB rows that reference any of those regions. Changing a region_id rewrites
    // the parent_region_id of its direct children.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `RegionDB` (`region_id` TEXT NOT NULL, `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, `parent_region_id` TEXT, `type` INTEGER NOT NULL, `isCoastal` INTEGER, PRIMARY KEY(`region_id`), FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // parent_region_id is the child side of the RegionDB self-reference, of PoiDB and of
    // WarningDB's foreign keys. An index on it lets a cascading delete or update find the matching
    // children without scanning the whole table. The same reasoning applies to every other index
    // created here on a foreign-key column.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RegionDB_parent_region_id` ON `RegionDB` (`parent_region_id`)")
    // Unlike RegionDB, PoiDB requires a parent: parent_region_id is NOT NULL, so a point cannot be
    // inserted without a region id. Once enforcement is on, that id must also exist in RegionDB.
    // latitude and longitude are stored as TEXT, so they keep the exact string they were given
    // rather than a rounded number. Deleting the parent region deletes the point, which in turn
    // cascades into StructureDB, HeightsDB, RecentDB, BookmarkDB, CurrentConditionsDB and
    // WeatherSegmentDB.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `PoiDB` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `urlizedName` TEXT NOT NULL, `type` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `timezone` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL, `isFromGps` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PoiDB_parent_region_id` ON `PoiDB` (`parent_region_id`)")
    // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never hands out an id that was used
    // before. For example, with rows 1, 2 and 3, deleting 3 and inserting again gives 4, not 3.
    // poi_info is nullable, so a StructureDB row may exist that is not linked to any point. Such a
    // row is not affected by deleting points.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `StructureDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `payload` TEXT NOT NULL, `poi_info` TEXT, `validTime` INTEGER NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // The unique pair (poi_info, key) allows only one payload per key for each point. SQLite
    // treats NULLs as distinct in a unique index, though. Two rows with poi_info NULL and key "a"
    // are both accepted, while two rows with poi_info "p1" and key "a" conflict.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StructureDB_poi_info_key` ON `StructureDB` (`poi_info`, `key`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StructureDB_poi_info` ON `StructureDB` (`poi_info`)")
    // This table holds many nullable measurement columns and a few required ones: poi_info, date,
    // iconList, timeZone, isEuropeanAqi, cacheTime and updateTime. Its foreign key deletes in
    // CASCADE but updates with NO ACTION. While enforcement is on, changing the id of a PoiDB row
    // that still has CurrentConditionsDB rows fails with a constraint error instead of rewriting
    // poi_info here. Most other children of PoiDB use CASCADE for that update.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `CurrentConditionsDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER, `minTemperature` INTEGER, `maxTemperature` INTEGER, `feelsLike` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT, `rain` REAL, `snow` REAL, `probability` INTEGER, `probThunderstorm` INTEGER, `precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT, `uv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, `isPermanentDay` INTEGER, `isPermanentNight` INTEGER, `beachLevel` TEXT, `beachText` TEXT, `beachTextShort` TEXT, `beachWaterTemperature` INTEGER, `marineSwellHeight` TEXT, `marineSwellPeriod` TEXT, `marineSwellHeightUnits` TEXT, `ambient` TEXT, `adTargeting` TEXT, `skiIsOpen` INTEGER, `skiSnowType` TEXT, `skiMinThickness` REAL, `skiMaxThickness` REAL, `skiPistesNumOpen` REAL, `skiPistesTotalOpen` REAL, `skiLiftsNumOpen` REAL, `skiLiftsTotalOpen` REAL, `skiKmNumOpen` REAL, `skiKmTotalOpen` REAL, `skiSource` TEXT, `skiStationType` TEXT, `skiStationTypeId` TEXT, `skiLastUpdated` TEXT, `skiAvalancheLevel` INTEGER, `skiAvalancheText` TEXT, `tides` TEXT, `pollenMaxLevel` INTEGER, `aqi` TEXT, `isEuropeanAqi` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentConditionsDB_poi_info` ON `CurrentConditionsDB` (`poi_info`)")
    // HeightsDB sits between PoiDB and the two forecast tables. Its integer id is what
    // HourForecastDB and DayForecastDB store in height_info. Deleting a point removes its heights,
    // and that delete then cascades into the forecast rows that reference those heights.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `HeightsDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, `altitude` TEXT NOT NULL, `stationId` TEXT NOT NULL, `selected` INTEGER NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Each point can have a given altitude string only once. For example, ("p1", "1200") twice
    // conflicts, while ("p1", "1200") and ("p2", "1200") are both allowed. altitude is TEXT, so
    // "1200" and "1200.0" count as different altitudes here.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HeightsDB_poi_info_altitude` ON `HeightsDB` (`poi_info`, `altitude`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HeightsDB_poi_info` ON `HeightsDB` (`poi_info`)")
    // height_info is an INTEGER that refers to HeightsDB.id, not a point id. This makes the delete
    // chain three levels deep from PoiDB and four from RegionDB. For example, deleting region r1
    // deletes point p1 in r1, then the heights of p1, then every HourForecastDB row whose
    // height_info was one of those heights.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `HourForecastDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER, `feelsLike` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT, `rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER, `precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT, `airPressure` INTEGER, `humidity` INTEGER, `uv` INTEGER, `height_info` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HourForecastDB_height_info` ON `HourForecastDB` (`height_info`)")
    // The daily table is linked the same way as HourForecastDB: through height_info to HeightsDB,
    // with CASCADE on both delete and update. It therefore loses its rows whenever the owning
    // height, point or region is deleted. timeZone and validTime are the only NOT NULL columns
    // besides id, date, iconList and height_info.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DayForecastDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `maxTemperature` INTEGER, `minTemperature` INTEGER, `cloudiness` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER, `precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT, `airPressure` INTEGER, `maxUv` INTEGER, `timeZone` TEXT NOT NULL, `sunriseStartTime` TEXT, `sunriseEndTime` TEXT, `sunsetStartTime` TEXT, `sunsetEndTime` TEXT, `isPermanentDay` INTEGER, `isPermanentNight` INTEGER, `moonTitle` TEXT, `moonIcon` TEXT, `height_info` INTEGER NOT NULL, `waveLevel` TEXT, `waterTemperature` INTEGER, `validTime` INTEGER NOT NULL, FOREIGN KEY(`height_info`) REFERENCES `HeightsDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DayForecastDB_height_info` ON `DayForecastDB` (`height_info`)")
    // TabBarDB has no foreign keys, so nothing cascades into or out of it. Its rows are identified
    // only by their TEXT id, and inserting a duplicate id conflicts on the primary key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `TabBarDB` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // RecentDB names its foreign-key column poi_id, while the other PoiDB children use poi_info.
    // Queries and the validation entry have to use this spelling. The autoincrement id means the
    // same point can appear in several rows, each with its own createdAt value.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `poi_id` TEXT NOT NULL, FOREIGN KEY(`poi_id`) REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RecentDB_poi_id` ON `RecentDB` (`poi_id`)")
    // The primary key is the autoincrement tableId, not the TEXT id column. Two rows may therefore
    // carry the same id, for example under different regions, without conflicting. Deleting a
    // region removes its warnings through parent_region_id.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `WarningDB` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `typeId` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `icon` TEXT NOT NULL, `severity` INTEGER NOT NULL, `probability` TEXT NOT NULL, `details` TEXT NOT NULL, `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `parent_region_id` TEXT NOT NULL, `wasShowed` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, FOREIGN KEY(`parent_region_id`) REFERENCES `RegionDB`(`region_id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WarningDB_parent_region_id` ON `WarningDB` (`parent_region_id`)")
    // ConfigurationDB stores one payload per key. The TEXT key is the primary key, so writing an
    // existing key either conflicts or replaces the row, depending on the insert strategy the
    // caller uses.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `ConfigurationDB` (`key` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`key`))")
    // EditorialContentDB stands alone, with no foreign keys and no secondary indexes. Lookups by
    // anything other than the TEXT id scan the whole table. The sponsor and category colour
    // columns are nullable, while title, description, url and the category id and name are
    // required.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `EditorialContentDB` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryColor` TEXT, `url` TEXT NOT NULL, `sponsorText` TEXT, `sponsorLogo` TEXT, `sponsorColor` TEXT, `sponsorAlpha` INTEGER, `validTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // The primary key is poi_info itself, so each point can be bookmarked at most once, and
    // deleting the point deletes its bookmark. The column `order` needs its backticks because
    // ORDER is an SQL keyword. Any hand-written query that names it must quote it the same way.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkDB` (`poi_info` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `isHasNotifications` INTEGER NOT NULL, PRIMARY KEY(`poi_info`), FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // widgetId is an INTEGER primary key without AUTOINCREMENT, so the caller supplies the value.
    // Writing the same widgetId again conflicts on the key. The table has no foreign keys, so
    // rensavelId is not checked against any other table.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `WidgetDB` (`widgetId` INTEGER NOT NULL, `rensavelId` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `isTodayView` INTEGER NOT NULL, `isClockEnabled` INTEGER NOT NULL, `isGeoLocated` INTEGER NOT NULL, `isTransparent` INTEGER NOT NULL, `currentData` TEXT, `daysData` TEXT, `callDays` INTEGER NOT NULL, `warningSeverity` INTEGER NOT NULL, `warningsCount` INTEGER NOT NULL, `warningsTypeCount` INTEGER NOT NULL, `warningDate` TEXT, PRIMARY KEY(`widgetId`))")
    // Apart from the autoincrement id, only type is required in SponsorDB. Every logo, text,
    // colour and URL column accepts NULL. No foreign keys link it to other tables.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `SponsorDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `target` TEXT, `sponsorId` TEXT, `ctaLogoUrl` TEXT, `ctaLogoText` TEXT, `ctaLogoColor` TEXT, `ctaBackgroundUrl` TEXT, `ctaBackgroundColor` TEXT, `headerLogoUrl` TEXT, `headerLogoText` TEXT, `headerLogoColor` TEXT, `headerBackgroundUrl` TEXT, `headerBackgroundColor` TEXT, `splashTopLogoUrl` TEXT, `splashLogoUrl` TEXT, `splashLogoText` TEXT, `splashLogoTextColor` TEXT, `splashBackgroundColor` TEXT, `splashBackgroundMobileUrl` TEXT, `splashBackgroundTabletUrl` TEXT)")
    // NotificationHistoryDB keeps each entry under its own autoincrement id, so duplicate titles
    // or payloads are stored as separate rows. type, isRead, title and updateTime must always be
    // given.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationHistoryDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT NOT NULL, `level` TEXT, `uri` TEXT, `payload` TEXT, `updateTime` TEXT NOT NULL)")
    // MapLayerDB is keyed by its TEXT id. Every column is NOT NULL, including layers, legend and
    // particles, so callers must supply a value for each even when it is empty.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `MapLayerDB` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `selected` INTEGER NOT NULL, `icon` TEXT NOT NULL, `layers` TEXT NOT NULL, `legend` TEXT NOT NULL, `particles` TEXT NOT NULL, PRIMARY KEY(`id`))")
    // Like CurrentConditionsDB, this table deletes with CASCADE but updates with NO ACTION on
    // poi_info. Renaming a PoiDB id that still has segment rows is rejected while enforcement is
    // on. Deleting the point still removes the segments.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `WeatherSegmentDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poi_info` TEXT NOT NULL, `date` TEXT NOT NULL, `iconList` TEXT NOT NULL, `temperature` INTEGER, `windDirection` TEXT, `windSpeed` TEXT, `windGust` TEXT, `rain` REAL, `snow` REAL, `precipitationProb` INTEGER, `thunderProb` INTEGER, `precipitationType` TEXT, `precipitationIntensity` TEXT, `precipitationText` TEXT, `cloudiness` INTEGER, `pressure` INTEGER, `humidity` INTEGER, `validTime` INTEGER NOT NULL, FOREIGN KEY(`poi_info`) REFERENCES `PoiDB`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_WeatherSegmentDB_poi_info` ON `WeatherSegmentDB` (`poi_info`)")
    // The primary key is the pair (latitude, longitude), both stored as TEXT. ("40.1", "-3.7") and
    // ("40.10", "-3.7") are therefore different keys, even though the numbers are equal. Callers
    // must format coordinates the same way every time to hit the same row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `AirQualityMapDB` (`latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `euValue` INTEGER, `euState` TEXT, `epaValue` INTEGER, `epaStatus` TEXT, `validTime` INTEGER NOT NULL, PRIMARY KEY(`latitude`, `longitude`))")
    // room_master_table is Room's own bookkeeping table. It is created here with IF NOT EXISTS but
    // is not among the tables that dropAllTables removes.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // id is the primary key and always the constant 42, so INSERT OR REPLACE keeps exactly one row
    // and overwrites its hash each time the tables are created. The hash literal is the same as
    // the first hash passed to the base class. Room compares the stored value with that one on
    // open, so changing only one of the two makes them disagree.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '445fdfa4a29bf72efd8fa922aac202cc')")
  }

  /**
   * Drops the same nineteen data tables that createAllTables builds. room_master_table and the
   * indexes are not named: indexes go with their tables, and the bookkeeping row stays. IF EXISTS
   * lets this run on a file where some tables are already missing.
   */
  override fun dropAllTables(connection: SQLiteConnection): Unit {
    // Parents are dropped before their children. If foreign keys are on for this connection,
    // SQLite runs an implicit DELETE before dropping a table, so dropping RegionDB first deletes
    // child rows in PoiDB, WarningDB and further down through CASCADE before those tables are
    // dropped themselves.
    connection.execSQL("DROP TABLE IF EXISTS `RegionDB`")
    connection.execSQL("DROP TABLE IF EXISTS `PoiDB`")
    connection.execSQL("DROP TABLE IF EXISTS `StructureDB`")
    connection.execSQL("DROP TABLE IF EXISTS `CurrentConditionsDB`")
    connection.execSQL("DROP TABLE IF EXISTS `HeightsDB`")
    connection.execSQL("DROP TABLE IF EXISTS `HourForecastDB`")
    connection.execSQL("DROP TABLE IF EXISTS `DayForecastDB`")
    connection.execSQL("DROP TABLE IF EXISTS `TabBarDB`")
    connection.execSQL("DROP TABLE IF EXISTS `RecentDB`")
    connection.execSQL("DROP TABLE IF EXISTS `WarningDB`")
    connection.execSQL("DROP TABLE IF EXISTS `ConfigurationDB`")
    connection.execSQL("DROP TABLE IF EXISTS `EditorialContentDB`")
    connection.execSQL("DROP TABLE IF EXISTS `BookmarkDB`")
    connection.execSQL("DROP TABLE IF EXISTS `WidgetDB`")
    connection.execSQL("DROP TABLE IF EXISTS `SponsorDB`")
    connection.execSQL("DROP TABLE IF EXISTS `NotificationHistoryDB`")
    connection.execSQL("DROP TABLE IF EXISTS `MapLayerDB`")
    connection.execSQL("DROP TABLE IF EXISTS `WeatherSegmentDB`")
    connection.execSQL("DROP TABLE IF EXISTS `AirQualityMapDB`")
  }

  /**
   * Runs on each opened connection. The two steps are ordered so that enforcement is already
   * active when the connection reaches the database object.
   */
  public override fun onOpen(connection: SQLiteConnection): Unit {
    // SQLite starts every connection with foreign keys off. Without this line, none of the CASCADE
    // and NO ACTION clauses in the schema would have any effect, and rows pointing at missing
    // parents could be written freely. The setting is per connection, which is why it runs here
    // rather than once at creation.
    connection.execSQL("PRAGMA foreign_keys = ON")
    // Passes the same connection, with foreign keys now on, to database.initInvalidationTracker.
    // This method needs the database reference for this step only.
    database.initInvalidationTracker(connection)
  }

  /**
   * Runs before migrations and hands the connection to Room's dropFtsSyncTriggers helper, so that
   * step finishes before any migration statement changes tables.
   */
  public override fun onPreMigrate(connection: SQLiteConnection): Unit {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Does nothing after a migration. Any post-migration step would have to be added here.
   */
  public override fun onPostMigrate(connection: SQLiteConnection): Unit {
  }

  /**
   * Does nothing beyond what createAllTables already did. Seed data inserted at creation would
   * belong here.
   */
  public override fun onCreate(connection: SQLiteConnection): Unit {
  }

  /**
   * Each table is checked in the same order as createAllTables. For each one, the method builds a
   * map of expected columns, a set of foreign keys and a set of indexes, wraps them in a TableInfo
   * and compares it with TableInfo.read of the live table. The first table that differs ends the
   * method with a false result and a message showing the expected and found descriptions, so later
   * tables are not checked in that run. Only when all nineteen match does it return success.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // Columns are stored by name in a map. The name given to put must equal the name inside the
    // Column, because the live description read from SQLite is keyed by the real column names.
    val _columnsRegionDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // The Column arguments are name, declared type, NOT NULL flag, primary-key position, default
    // value and origin. Here, true and 1 match `region_id` TEXT NOT NULL with PRIMARY
    // KEY(`region_id`). A position of 0 means the column is not part of the primary key, and null
    // means no DEFAULT clause is expected.
    _columnsRegionDB.put("region_id", TableInfo.Column("region_id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsRegionDB.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsRegionDB.put("urlizedName", TableInfo.Column("urlizedName", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // The false flag matches the DDL, where parent_region_id has no NOT NULL. Making it required
    // in one place but not the other would make this comparison fail.
    _columnsRegionDB.put("parent_region_id", TableInfo.Column("parent_region_id", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRegionDB.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsRegionDB.put("isCoastal", TableInfo.Column("isCoastal", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // The ForeignKey arguments are referenced table, on-delete action, on-update action, local
    // columns and referenced columns. The CurrentConditionsDB entry later shows the order: its DDL
    // says ON UPDATE NO ACTION ON DELETE CASCADE, and its ForeignKey passes "CASCADE" then "NO
    // ACTION". The self-reference here names RegionDB as both owner and target.
    val _foreignKeysRegionDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysRegionDB.add(TableInfo.ForeignKey("RegionDB", "CASCADE", "CASCADE",
        listOf("parent_region_id"), listOf("region_id")))
    val _indicesRegionDB: MutableSet<TableInfo.Index> = mutableSetOf()
    // The Index arguments are index name, unique flag, columns and sort orders. The name must
    // match the CREATE INDEX name exactly. Each column needs a matching entry in the orders list,
    // for example one "ASC" for one column and two for a pair.
    _indicesRegionDB.add(TableInfo.Index("index_RegionDB_parent_region_id", false,
        listOf("parent_region_id"), listOf("ASC")))
    val _infoRegionDB: TableInfo = TableInfo("RegionDB", _columnsRegionDB, _foreignKeysRegionDB,
        _indicesRegionDB)
    // Reads the columns, foreign keys and indexes that the live database file actually has for
    // RegionDB. If the table does not exist, the read description has no columns and the
    // comparison below fails.
    val _existingRegionDB: TableInfo = TableInfo.read(connection, "RegionDB")
    // On a mismatch the method returns at once. trimMargin removes everything up to and including
    // the leading bar of each line of the message, and the two TableInfo descriptions are joined
    // in between, so the failure text shows the expected and found shapes one after the other.
    if (!_infoRegionDB.equals(_existingRegionDB)) {
      return ValidationResult(false, """
          |RegionDB(es.zenritec.db.data.model.RegionDB).
          | Expected:
          |""".trimMargin() + _infoRegionDB + """
          |
          | Found:
          |""".trimMargin() + _existingRegionDB)
    }
    val _columnsPoiDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsPoiDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("urlizedName", TableInfo.Column("urlizedName", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("latitude", TableInfo.Column("latitude", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("longitude", TableInfo.Column("longitude", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // In PoiDB this column is required (true), unlike the nullable column of the same name in
    // RegionDB. Each table's map is compared on its own, so the same name can have different rules
    // in different tables.
    _columnsPoiDB.put("parent_region_id", TableInfo.Column("parent_region_id", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPoiDB.put("isFromGps", TableInfo.Column("isFromGps", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // validTime is required and INTEGER here, matching the DDL. It is the last entry of the map,
    // but map equality does not depend on insertion order, so reordering these put calls would not
    // change the result.
    _columnsPoiDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysPoiDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysPoiDB.add(TableInfo.ForeignKey("RegionDB", "CASCADE", "CASCADE",
        listOf("parent_region_id"), listOf("region_id")))
    val _indicesPoiDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesPoiDB.add(TableInfo.Index("index_PoiDB_parent_region_id", false,
        listOf("parent_region_id"), listOf("ASC")))
    val _infoPoiDB: TableInfo = TableInfo("PoiDB", _columnsPoiDB, _foreignKeysPoiDB, _indicesPoiDB)
    val _existingPoiDB: TableInfo = TableInfo.read(connection, "PoiDB")
    if (!_infoPoiDB.equals(_existingPoiDB)) {
      return ValidationResult(false, """
          |PoiDB(es.zenritec.db.data.model.PoiDB).
          | Expected:
          |""".trimMargin() + _infoPoiDB + """
          |
          | Found:
          |""".trimMargin() + _existingPoiDB)
    }
    val _columnsStructureDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsStructureDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStructureDB.put("key", TableInfo.Column("key", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStructureDB.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // false matches the nullable poi_info of StructureDB, which lets rows exist without a point.
    // This is also why the unique index on (poi_info, key) accepts several NULL-poi_info rows with
    // the same key.
    _columnsStructureDB.put("poi_info", TableInfo.Column("poi_info", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsStructureDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysStructureDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysStructureDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "CASCADE",
        listOf("poi_info"), listOf("id")))
    val _indicesStructureDB: MutableSet<TableInfo.Index> = mutableSetOf()
    // true marks index_StructureDB_poi_info_key as UNIQUE, matching CREATE UNIQUE INDEX. Two "ASC"
    // entries correspond to its two columns, in the same order as the DDL: poi_info first, then
    // key.
    _indicesStructureDB.add(TableInfo.Index("index_StructureDB_poi_info_key", true,
        listOf("poi_info", "key"), listOf("ASC", "ASC")))
    _indicesStructureDB.add(TableInfo.Index("index_StructureDB_poi_info", false,
        listOf("poi_info"), listOf("ASC")))
    val _infoStructureDB: TableInfo = TableInfo("StructureDB", _columnsStructureDB,
        _foreignKeysStructureDB, _indicesStructureDB)
    val _existingStructureDB: TableInfo = TableInfo.read(connection, "StructureDB")
    if (!_infoStructureDB.equals(_existingStructureDB)) {
      return ValidationResult(false, """
          |StructureDB(es.zenritec.db.data.model.StructureDB).
          | Expected:
          |""".trimMargin() + _infoStructureDB + """
          |
          | Found:
          |""".trimMargin() + _existingStructureDB)
    }
    val _columnsCurrentConditionsDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // The id is described as INTEGER, NOT NULL and primary-key position 1, matching INTEGER
    // PRIMARY KEY AUTOINCREMENT NOT NULL. The AUTOINCREMENT keyword itself is not part of the
    // column description.
    _columnsCurrentConditionsDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("poi_info", TableInfo.Column("poi_info", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("iconList", TableInfo.Column("iconList", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("temperature",
        TableInfo.Column("temperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("minTemperature",
        TableInfo.Column("minTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("maxTemperature",
        TableInfo.Column("maxTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("feelsLike", TableInfo.Column("feelsLike", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("cloudiness", TableInfo.Column("cloudiness", "INTEGER", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("windDirection",
        TableInfo.Column("windDirection", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("windSpeed", TableInfo.Column("windSpeed", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("windGust", TableInfo.Column("windGust", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("rain", TableInfo.Column("rain", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("snow", TableInfo.Column("snow", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("probability",
        TableInfo.Column("probability", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("probThunderstorm",
        TableInfo.Column("probThunderstorm", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("precipitationType",
        TableInfo.Column("precipitationType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("precipitationIntensity",
        TableInfo.Column("precipitationIntensity", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("precipitationText",
        TableInfo.Column("precipitationText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("uv", TableInfo.Column("uv", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("timeZone", TableInfo.Column("timeZone", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("sunriseStartTime",
        TableInfo.Column("sunriseStartTime", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("sunriseEndTime",
        TableInfo.Column("sunriseEndTime", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("sunsetStartTime",
        TableInfo.Column("sunsetStartTime", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("sunsetEndTime",
        TableInfo.Column("sunsetEndTime", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("isPermanentDay",
        TableInfo.Column("isPermanentDay", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("isPermanentNight",
        TableInfo.Column("isPermanentNight", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("beachLevel", TableInfo.Column("beachLevel", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("beachText", TableInfo.Column("beachText", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("beachTextShort",
        TableInfo.Column("beachTextShort", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("beachWaterTemperature",
        TableInfo.Column("beachWaterTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("marineSwellHeight",
        TableInfo.Column("marineSwellHeight", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("marineSwellPeriod",
        TableInfo.Column("marineSwellPeriod", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("marineSwellHeightUnits",
        TableInfo.Column("marineSwellHeightUnits", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("ambient", TableInfo.Column("ambient", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("adTargeting", TableInfo.Column("adTargeting", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiIsOpen", TableInfo.Column("skiIsOpen", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiSnowType", TableInfo.Column("skiSnowType", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiMinThickness",
        TableInfo.Column("skiMinThickness", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiMaxThickness",
        TableInfo.Column("skiMaxThickness", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiPistesNumOpen",
        TableInfo.Column("skiPistesNumOpen", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiPistesTotalOpen",
        TableInfo.Column("skiPistesTotalOpen", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiLiftsNumOpen",
        TableInfo.Column("skiLiftsNumOpen", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiLiftsTotalOpen",
        TableInfo.Column("skiLiftsTotalOpen", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiKmNumOpen", TableInfo.Column("skiKmNumOpen", "REAL", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiKmTotalOpen",
        TableInfo.Column("skiKmTotalOpen", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiSource", TableInfo.Column("skiSource", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiStationType",
        TableInfo.Column("skiStationType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiStationTypeId",
        TableInfo.Column("skiStationTypeId", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiLastUpdated", TableInfo.Column("skiLastUpdated", "TEXT",
        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiAvalancheLevel",
        TableInfo.Column("skiAvalancheLevel", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("skiAvalancheText",
        TableInfo.Column("skiAvalancheText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("tides", TableInfo.Column("tides", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("pollenMaxLevel",
        TableInfo.Column("pollenMaxLevel", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("aqi", TableInfo.Column("aqi", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // isEuropeanAqi is one of the few required columns in this table, so its flag is true, while
    // the neighbouring aqi column is false. A new nullable or required column has to be added to
    // both the CREATE string and this map with the same flag.
    _columnsCurrentConditionsDB.put("isEuropeanAqi",
        TableInfo.Column("isEuropeanAqi", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("cacheTime", TableInfo.Column("cacheTime", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCurrentConditionsDB.put("updateTime", TableInfo.Column("updateTime", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysCurrentConditionsDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The delete action comes first ("CASCADE") and the update action second ("NO ACTION"),
    // matching ON DELETE CASCADE and ON UPDATE NO ACTION in the DDL. Swapping them would describe
    // a different constraint and fail the check.
    _foreignKeysCurrentConditionsDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "NO ACTION",
        listOf("poi_info"), listOf("id")))
    val _indicesCurrentConditionsDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesCurrentConditionsDB.add(TableInfo.Index("index_CurrentConditionsDB_poi_info", false,
        listOf("poi_info"), listOf("ASC")))
    val _infoCurrentConditionsDB: TableInfo = TableInfo("CurrentConditionsDB",
        _columnsCurrentConditionsDB, _foreignKeysCurrentConditionsDB, _indicesCurrentConditionsDB)
    val _existingCurrentConditionsDB: TableInfo = TableInfo.read(connection,
        "CurrentConditionsDB")
    if (!_infoCurrentConditionsDB.equals(_existingCurrentConditionsDB)) {
      return ValidationResult(false, """
          |CurrentConditionsDB(es.zenritec.db.data.model.CurrentConditionsDB).
          | Expected:
          |""".trimMargin() + _infoCurrentConditionsDB + """
          |
          | Found:
          |""".trimMargin() + _existingCurrentConditionsDB)
    }
    val _columnsHeightsDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsHeightsDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHeightsDB.put("poi_info", TableInfo.Column("poi_info", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHeightsDB.put("altitude", TableInfo.Column("altitude", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHeightsDB.put("stationId", TableInfo.Column("stationId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHeightsDB.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysHeightsDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysHeightsDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "CASCADE",
        listOf("poi_info"), listOf("id")))
    val _indicesHeightsDB: MutableSet<TableInfo.Index> = mutableSetOf()
    // This unique pair index on HeightsDB is what enforces one row per point and altitude.
    // Dropping the true flag here without changing the DDL would cause a mismatch, not relax the
    // rule.
    _indicesHeightsDB.add(TableInfo.Index("index_HeightsDB_poi_info_altitude", true,
        listOf("poi_info", "altitude"), listOf("ASC", "ASC")))
    _indicesHeightsDB.add(TableInfo.Index("index_HeightsDB_poi_info", false, listOf("poi_info"),
        listOf("ASC")))
    val _infoHeightsDB: TableInfo = TableInfo("HeightsDB", _columnsHeightsDB, _foreignKeysHeightsDB,
        _indicesHeightsDB)
    val _existingHeightsDB: TableInfo = TableInfo.read(connection, "HeightsDB")
    if (!_infoHeightsDB.equals(_existingHeightsDB)) {
      return ValidationResult(false, """
          |HeightsDB(es.zenritec.db.data.model.HeightsDB).
          | Expected:
          |""".trimMargin() + _infoHeightsDB + """
          |
          | Found:
          |""".trimMargin() + _existingHeightsDB)
    }
    val _columnsHourForecastDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsHourForecastDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("iconList", TableInfo.Column("iconList", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("temperature", TableInfo.Column("temperature", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("feelsLike", TableInfo.Column("feelsLike", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("cloudiness", TableInfo.Column("cloudiness", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("windDirection", TableInfo.Column("windDirection", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("windSpeed", TableInfo.Column("windSpeed", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("windGust", TableInfo.Column("windGust", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("rain", TableInfo.Column("rain", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("snow", TableInfo.Column("snow", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("precipitationProb",
        TableInfo.Column("precipitationProb", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("thunderProb", TableInfo.Column("thunderProb", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("precipitationType",
        TableInfo.Column("precipitationType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("precipitationIntensity",
        TableInfo.Column("precipitationIntensity", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("precipitationText",
        TableInfo.Column("precipitationText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("airPressure", TableInfo.Column("airPressure", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("humidity", TableInfo.Column("humidity", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("uv", TableInfo.Column("uv", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("height_info", TableInfo.Column("height_info", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHourForecastDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysHourForecastDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // HourForecastDB points at HeightsDB.id through height_info, with CASCADE for both actions.
    // This entry must name HeightsDB, not PoiDB, or the comparison fails.
    _foreignKeysHourForecastDB.add(TableInfo.ForeignKey("HeightsDB", "CASCADE", "CASCADE",
        listOf("height_info"), listOf("id")))
    val _indicesHourForecastDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesHourForecastDB.add(TableInfo.Index("index_HourForecastDB_height_info", false,
        listOf("height_info"), listOf("ASC")))
    val _infoHourForecastDB: TableInfo = TableInfo("HourForecastDB", _columnsHourForecastDB,
        _foreignKeysHourForecastDB, _indicesHourForecastDB)
    val _existingHourForecastDB: TableInfo = TableInfo.read(connection, "HourForecastDB")
    if (!_infoHourForecastDB.equals(_existingHourForecastDB)) {
      return ValidationResult(false, """
          |HourForecastDB(es.zenritec.db.data.model.HourForecastDB).
          | Expected:
          |""".trimMargin() + _infoHourForecastDB + """
          |
          | Found:
          |""".trimMargin() + _existingHourForecastDB)
    }
    val _columnsDayForecastDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsDayForecastDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("iconList", TableInfo.Column("iconList", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("maxTemperature",
        TableInfo.Column("maxTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("minTemperature",
        TableInfo.Column("minTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("cloudiness", TableInfo.Column("cloudiness", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("windDirection", TableInfo.Column("windDirection", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("windSpeed", TableInfo.Column("windSpeed", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("rain", TableInfo.Column("rain", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("snow", TableInfo.Column("snow", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("precipitationProb",
        TableInfo.Column("precipitationProb", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("thunderProb", TableInfo.Column("thunderProb", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("precipitationType",
        TableInfo.Column("precipitationType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("precipitationIntensity",
        TableInfo.Column("precipitationIntensity", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("precipitationText",
        TableInfo.Column("precipitationText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("airPressure", TableInfo.Column("airPressure", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("maxUv", TableInfo.Column("maxUv", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("timeZone", TableInfo.Column("timeZone", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("sunriseStartTime",
        TableInfo.Column("sunriseStartTime", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("sunriseEndTime", TableInfo.Column("sunriseEndTime", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("sunsetStartTime", TableInfo.Column("sunsetStartTime", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("sunsetEndTime", TableInfo.Column("sunsetEndTime", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("isPermanentDay", TableInfo.Column("isPermanentDay", "INTEGER", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("isPermanentNight",
        TableInfo.Column("isPermanentNight", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("moonTitle", TableInfo.Column("moonTitle", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("moonIcon", TableInfo.Column("moonIcon", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // DayForecastDB's height_info is INTEGER and required, the same as in HourForecastDB, because
    // both store HeightsDB's integer id.
    _columnsDayForecastDB.put("height_info", TableInfo.Column("height_info", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("waveLevel", TableInfo.Column("waveLevel", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("waterTemperature",
        TableInfo.Column("waterTemperature", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsDayForecastDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysDayForecastDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysDayForecastDB.add(TableInfo.ForeignKey("HeightsDB", "CASCADE", "CASCADE",
        listOf("height_info"), listOf("id")))
    val _indicesDayForecastDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesDayForecastDB.add(TableInfo.Index("index_DayForecastDB_height_info", false,
        listOf("height_info"), listOf("ASC")))
    val _infoDayForecastDB: TableInfo = TableInfo("DayForecastDB", _columnsDayForecastDB,
        _foreignKeysDayForecastDB, _indicesDayForecastDB)
    val _existingDayForecastDB: TableInfo = TableInfo.read(connection, "DayForecastDB")
    if (!_infoDayForecastDB.equals(_existingDayForecastDB)) {
      return ValidationResult(false, """
          |DayForecastDB(es.zenritec.db.data.model.DayForecastDB).
          | Expected:
          |""".trimMargin() + _infoDayForecastDB + """
          |
          | Found:
          |""".trimMargin() + _existingDayForecastDB)
    }
    val _columnsTabBarDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTabBarDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsTabBarDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsTabBarDB.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsTabBarDB.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // TabBarDB has no foreign keys and no indexes, so both sets stay empty. An empty expected set
    // only matches a live table that also has none.
    val _foreignKeysTabBarDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTabBarDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTabBarDB: TableInfo = TableInfo("TabBarDB", _columnsTabBarDB, _foreignKeysTabBarDB,
        _indicesTabBarDB)
    val _existingTabBarDB: TableInfo = TableInfo.read(connection, "TabBarDB")
    if (!_infoTabBarDB.equals(_existingTabBarDB)) {
      return ValidationResult(false, """
          |TabBarDB(es.zenritec.db.data.model.TabBarDB).
          | Expected:
          |""".trimMargin() + _infoTabBarDB + """
          |
          | Found:
          |""".trimMargin() + _existingTabBarDB)
    }
    val _columnsRecentDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsRecentDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsRecentDB.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsRecentDB.put("poi_id", TableInfo.Column("poi_id", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRecentDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysRecentDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "CASCADE", listOf("poi_id"),
        listOf("id")))
    val _indicesRecentDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesRecentDB.add(TableInfo.Index("index_RecentDB_poi_id", false, listOf("poi_id"),
        listOf("ASC")))
    val _infoRecentDB: TableInfo = TableInfo("RecentDB", _columnsRecentDB, _foreignKeysRecentDB,
        _indicesRecentDB)
    val _existingRecentDB: TableInfo = TableInfo.read(connection, "RecentDB")
    if (!_infoRecentDB.equals(_existingRecentDB)) {
      return ValidationResult(false, """
          |RecentDB(es.zenritec.storage.data.model.RecentDB).
          | Expected:
          |""".trimMargin() + _infoRecentDB + """
          |
          | Found:
          |""".trimMargin() + _existingRecentDB)
    }
    val _columnsWarningDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // The primary key is tableId, at position 1. The TEXT id that follows has position 0, which is
    // why duplicate id values are allowed in WarningDB.
    _columnsWarningDB.put("tableId", TableInfo.Column("tableId", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("typeId", TableInfo.Column("typeId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("area", TableInfo.Column("area", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("severity", TableInfo.Column("severity", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("probability", TableInfo.Column("probability", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("details", TableInfo.Column("details", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("startAt", TableInfo.Column("startAt", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("endAt", TableInfo.Column("endAt", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("parent_region_id", TableInfo.Column("parent_region_id", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("wasShowed", TableInfo.Column("wasShowed", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWarningDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWarningDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysWarningDB.add(TableInfo.ForeignKey("RegionDB", "CASCADE", "CASCADE",
        listOf("parent_region_id"), listOf("region_id")))
    val _indicesWarningDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesWarningDB.add(TableInfo.Index("index_WarningDB_parent_region_id", false,
        listOf("parent_region_id"), listOf("ASC")))
    val _infoWarningDB: TableInfo = TableInfo("WarningDB", _columnsWarningDB, _foreignKeysWarningDB,
        _indicesWarningDB)
    val _existingWarningDB: TableInfo = TableInfo.read(connection, "WarningDB")
    if (!_infoWarningDB.equals(_existingWarningDB)) {
      return ValidationResult(false, """
          |WarningDB(es.zenritec.db.data.model.WarningDB).
          | Expected:
          |""".trimMargin() + _infoWarningDB + """
          |
          | Found:
          |""".trimMargin() + _existingWarningDB)
    }
    val _columnsConfigurationDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsConfigurationDB.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsConfigurationDB.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysConfigurationDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesConfigurationDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoConfigurationDB: TableInfo = TableInfo("ConfigurationDB", _columnsConfigurationDB,
        _foreignKeysConfigurationDB, _indicesConfigurationDB)
    val _existingConfigurationDB: TableInfo = TableInfo.read(connection, "ConfigurationDB")
    if (!_infoConfigurationDB.equals(_existingConfigurationDB)) {
      return ValidationResult(false, """
          |ConfigurationDB(es.zenritec.db.data.model.ConfigurationDB).
          | Expected:
          |""".trimMargin() + _infoConfigurationDB + """
          |
          | Found:
          |""".trimMargin() + _existingConfigurationDB)
    }
    val _columnsEditorialContentDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsEditorialContentDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("description", TableInfo.Column("description", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("categoryColor", TableInfo.Column("categoryColor", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("sponsorText", TableInfo.Column("sponsorText", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("sponsorLogo", TableInfo.Column("sponsorLogo", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("sponsorColor", TableInfo.Column("sponsorColor", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("sponsorAlpha", TableInfo.Column("sponsorAlpha", "INTEGER", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEditorialContentDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysEditorialContentDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesEditorialContentDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoEditorialContentDB: TableInfo = TableInfo("EditorialContentDB",
        _columnsEditorialContentDB, _foreignKeysEditorialContentDB, _indicesEditorialContentDB)
    val _existingEditorialContentDB: TableInfo = TableInfo.read(connection, "EditorialContentDB")
    if (!_infoEditorialContentDB.equals(_existingEditorialContentDB)) {
      return ValidationResult(false, """
          |EditorialContentDB(es.zenritec.storage.data.model.EditorialContentDB).
          | Expected:
          |""".trimMargin() + _infoEditorialContentDB + """
          |
          | Found:
          |""".trimMargin() + _existingEditorialContentDB)
    }
    val _columnsBookmarkDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsBookmarkDB.put("poi_info", TableInfo.Column("poi_info", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsBookmarkDB.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // The map key is the plain name order, without backticks. Backticks only quote the name inside
    // SQL text, while the name read from SQLite is the bare word.
    _columnsBookmarkDB.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsBookmarkDB.put("isHasNotifications",
        TableInfo.Column("isHasNotifications", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysBookmarkDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // BookmarkDB's foreign key column is also its primary key. The key makes bookmarks unique per
    // point, and the foreign key removes a bookmark when its point is deleted.
    _foreignKeysBookmarkDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "CASCADE",
        listOf("poi_info"), listOf("id")))
    val _indicesBookmarkDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoBookmarkDB: TableInfo = TableInfo("BookmarkDB", _columnsBookmarkDB,
        _foreignKeysBookmarkDB, _indicesBookmarkDB)
    val _existingBookmarkDB: TableInfo = TableInfo.read(connection, "BookmarkDB")
    if (!_infoBookmarkDB.equals(_existingBookmarkDB)) {
      return ValidationResult(false, """
          |BookmarkDB(es.zenritec.storage.data.model.BookmarkDB).
          | Expected:
          |""".trimMargin() + _infoBookmarkDB + """
          |
          | Found:
          |""".trimMargin() + _existingBookmarkDB)
    }
    val _columnsWidgetDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // widgetId is the primary key, at position 1, but is declared without AUTOINCREMENT in the
    // DDL. Its description here looks the same as any other INTEGER primary key, because that
    // keyword is not part of the column description.
    _columnsWidgetDB.put("widgetId", TableInfo.Column("widgetId", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("rensavelId", TableInfo.Column("rensavelId", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("height", TableInfo.Column("height", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("isTodayView", TableInfo.Column("isTodayView", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("isClockEnabled", TableInfo.Column("isClockEnabled", "INTEGER", true, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("isGeoLocated", TableInfo.Column("isGeoLocated", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("isTransparent", TableInfo.Column("isTransparent", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("currentData", TableInfo.Column("currentData", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("daysData", TableInfo.Column("daysData", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("callDays", TableInfo.Column("callDays", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("warningSeverity",
        TableInfo.Column("warningSeverity", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("warningsCount", TableInfo.Column("warningsCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("warningsTypeCount",
        TableInfo.Column("warningsTypeCount", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWidgetDB.put("warningDate", TableInfo.Column("warningDate", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // WidgetDB declares no foreign keys and no indexes, so both expected sets stay empty, matching
    // the DDL.
    val _foreignKeysWidgetDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWidgetDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoWidgetDB: TableInfo = TableInfo("WidgetDB", _columnsWidgetDB, _foreignKeysWidgetDB,
        _indicesWidgetDB)
    val _existingWidgetDB: TableInfo = TableInfo.read(connection, "WidgetDB")
    if (!_infoWidgetDB.equals(_existingWidgetDB)) {
      return ValidationResult(false, """
          |WidgetDB(es.zenritec.storage.data.model.WidgetDB).
          | Expected:
          |""".trimMargin() + _infoWidgetDB + """
          |
          | Found:
          |""".trimMargin() + _existingWidgetDB)
    }
    val _columnsSponsorDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsSponsorDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("target", TableInfo.Column("target", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("sponsorId", TableInfo.Column("sponsorId", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("ctaLogoUrl", TableInfo.Column("ctaLogoUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("ctaLogoText", TableInfo.Column("ctaLogoText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("ctaLogoColor", TableInfo.Column("ctaLogoColor", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("ctaBackgroundUrl", TableInfo.Column("ctaBackgroundUrl", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("ctaBackgroundColor", TableInfo.Column("ctaBackgroundColor", "TEXT", false,
        0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("headerLogoUrl", TableInfo.Column("headerLogoUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("headerLogoText", TableInfo.Column("headerLogoText", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("headerLogoColor", TableInfo.Column("headerLogoColor", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("headerBackgroundUrl",
        TableInfo.Column("headerBackgroundUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("headerBackgroundColor",
        TableInfo.Column("headerBackgroundColor", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashTopLogoUrl", TableInfo.Column("splashTopLogoUrl", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashLogoUrl", TableInfo.Column("splashLogoUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashLogoText", TableInfo.Column("splashLogoText", "TEXT", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashLogoTextColor",
        TableInfo.Column("splashLogoTextColor", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashBackgroundColor",
        TableInfo.Column("splashBackgroundColor", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashBackgroundMobileUrl",
        TableInfo.Column("splashBackgroundMobileUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSponsorDB.put("splashBackgroundTabletUrl",
        TableInfo.Column("splashBackgroundTabletUrl", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // SponsorDB has no foreign keys or indexes, so both sets are empty. Its twenty-one columns are
    // all checked through the map above.
    val _foreignKeysSponsorDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesSponsorDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoSponsorDB: TableInfo = TableInfo("SponsorDB", _columnsSponsorDB, _foreignKeysSponsorDB,
        _indicesSponsorDB)
    val _existingSponsorDB: TableInfo = TableInfo.read(connection, "SponsorDB")
    if (!_infoSponsorDB.equals(_existingSponsorDB)) {
      return ValidationResult(false, """
          |SponsorDB(es.zenritec.db.data.model.SponsorDB).
          | Expected:
          |""".trimMargin() + _infoSponsorDB + """
          |
          | Found:
          |""".trimMargin() + _existingSponsorDB)
    }
    val _columnsNotificationHistoryDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsNotificationHistoryDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("level", TableInfo.Column("level", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationHistoryDB.put("updateTime",
        TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // NotificationHistoryDB likewise has no relations or indexes. Only its column map can make
    // this check fail.
    val _foreignKeysNotificationHistoryDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesNotificationHistoryDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoNotificationHistoryDB: TableInfo = TableInfo("NotificationHistoryDB",
        _columnsNotificationHistoryDB, _foreignKeysNotificationHistoryDB,
        _indicesNotificationHistoryDB)
    val _existingNotificationHistoryDB: TableInfo = TableInfo.read(connection,
        "NotificationHistoryDB")
    if (!_infoNotificationHistoryDB.equals(_existingNotificationHistoryDB)) {
      return ValidationResult(false, """
          |NotificationHistoryDB(es.zenritec.storage.data.model.NotificationHistoryDB).
          | Expected:
          |""".trimMargin() + _infoNotificationHistoryDB + """
          |
          | Found:
          |""".trimMargin() + _existingNotificationHistoryDB)
    }
    val _columnsMapLayerDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsMapLayerDB.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("layers", TableInfo.Column("layers", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("legend", TableInfo.Column("legend", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsMapLayerDB.put("particles", TableInfo.Column("particles", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // MapLayerDB's columns are all NOT NULL, so every flag in its map is true. Its sets stay empty
    // because the table declares no foreign keys or indexes.
    val _foreignKeysMapLayerDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesMapLayerDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoMapLayerDB: TableInfo = TableInfo("MapLayerDB", _columnsMapLayerDB,
        _foreignKeysMapLayerDB, _indicesMapLayerDB)
    val _existingMapLayerDB: TableInfo = TableInfo.read(connection, "MapLayerDB")
    if (!_infoMapLayerDB.equals(_existingMapLayerDB)) {
      return ValidationResult(false, """
          |MapLayerDB(es.zenritec.storage.data.model.MapLayerDB).
          | Expected:
          |""".trimMargin() + _infoMapLayerDB + """
          |
          | Found:
          |""".trimMargin() + _existingMapLayerDB)
    }
    val _columnsWeatherSegmentDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsWeatherSegmentDB.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("poi_info", TableInfo.Column("poi_info", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("iconList", TableInfo.Column("iconList", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("temperature", TableInfo.Column("temperature", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("windDirection",
        TableInfo.Column("windDirection", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("windSpeed", TableInfo.Column("windSpeed", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("windGust", TableInfo.Column("windGust", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("rain", TableInfo.Column("rain", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("snow", TableInfo.Column("snow", "REAL", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("precipitationProb",
        TableInfo.Column("precipitationProb", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("thunderProb", TableInfo.Column("thunderProb", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("precipitationType",
        TableInfo.Column("precipitationType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("precipitationIntensity",
        TableInfo.Column("precipitationIntensity", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("precipitationText",
        TableInfo.Column("precipitationText", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("cloudiness", TableInfo.Column("cloudiness", "INTEGER", false, 0,
        null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("pressure", TableInfo.Column("pressure", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("humidity", TableInfo.Column("humidity", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsWeatherSegmentDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWeatherSegmentDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // WeatherSegmentDB repeats the CurrentConditionsDB pattern: delete "CASCADE" first, then
    // update "NO ACTION". The DDL also lists ON UPDATE NO ACTION before ON DELETE CASCADE, but the
    // argument order here is fixed.
    _foreignKeysWeatherSegmentDB.add(TableInfo.ForeignKey("PoiDB", "CASCADE", "NO ACTION",
        listOf("poi_info"), listOf("id")))
    val _indicesWeatherSegmentDB: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesWeatherSegmentDB.add(TableInfo.Index("index_WeatherSegmentDB_poi_info", false,
        listOf("poi_info"), listOf("ASC")))
    val _infoWeatherSegmentDB: TableInfo = TableInfo("WeatherSegmentDB", _columnsWeatherSegmentDB,
        _foreignKeysWeatherSegmentDB, _indicesWeatherSegmentDB)
    val _existingWeatherSegmentDB: TableInfo = TableInfo.read(connection, "WeatherSegmentDB")
    if (!_infoWeatherSegmentDB.equals(_existingWeatherSegmentDB)) {
      return ValidationResult(false, """
          |WeatherSegmentDB(es.zenritec.db.data.model.WeatherSegmentDB).
          | Expected:
          |""".trimMargin() + _infoWeatherSegmentDB + """
          |
          | Found:
          |""".trimMargin() + _existingWeatherSegmentDB)
    }
    val _columnsAirQualityMapDB: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // Positions 1 and 2 on latitude and longitude describe the composite PRIMARY KEY(`latitude`,
    // `longitude`). Swapping the positions would describe a key in the other column order and no
    // longer match.
    _columnsAirQualityMapDB.put("latitude", TableInfo.Column("latitude", "TEXT", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("longitude", TableInfo.Column("longitude", "TEXT", true, 2, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("euValue", TableInfo.Column("euValue", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("euState", TableInfo.Column("euState", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("epaValue", TableInfo.Column("epaValue", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("epaStatus", TableInfo.Column("epaStatus", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsAirQualityMapDB.put("validTime", TableInfo.Column("validTime", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // AirQualityMapDB needs no foreign keys or secondary indexes, because its composite primary
    // key is its only constraint.
    val _foreignKeysAirQualityMapDB: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAirQualityMapDB: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAirQualityMapDB: TableInfo = TableInfo("AirQualityMapDB", _columnsAirQualityMapDB,
        _foreignKeysAirQualityMapDB, _indicesAirQualityMapDB)
    val _existingAirQualityMapDB: TableInfo = TableInfo.read(connection, "AirQualityMapDB")
    if (!_infoAirQualityMapDB.equals(_existingAirQualityMapDB)) {
      return ValidationResult(false, """
          |AirQualityMapDB(es.zenritec.storage.data.model.AirQualityMapDB).
          | Expected:
          |""".trimMargin() + _infoAirQualityMapDB + """
          |
          | Found:
          |""".trimMargin() + _existingAirQualityMapDB)
    }
    // Reached only when all nineteen tables matched. A successful result carries no message, so
    // the null second argument is expected here.
    return ValidationResult(true, null)
  }
}
