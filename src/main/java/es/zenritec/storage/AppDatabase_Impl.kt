/*
 * Implements the app's Room database. It names the nineteen tables covered by clearing and change
 * tracking, supplies the delegate used when the database opens, and registers the single 20-to-21
 * auto-migration. It also hands out twenty DAOs, each built lazily around this instance on first
 * request and reused afterwards. As a result, every DAO shares this database's connections and
 * invalidation tracker. Room calls the protected create and get hooks while building and opening
 * the database. The public DAO getters and clearAllTables are what callers use.
 */
package es.zenritec.storage

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.ConfigurationDao_Impl
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.CurrentConditionsDao_Impl
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.db.data.dao.DayForecastDao_Impl
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.HeightsDao_Impl
import es.zenritec.db.data.dao.HourForecastDao
import es.zenritec.db.data.dao.HourForecastDao_Impl
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.PointOfInterestDao_Impl
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.RegionDao_Impl
import es.zenritec.db.data.dao.SponsorDao
import es.zenritec.db.data.dao.SponsorDao_Impl
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.dao.StructureDao_Impl
import es.zenritec.db.data.dao.TabBarDao
import es.zenritec.db.data.dao.TabBarDao_Impl
import es.zenritec.db.data.dao.WarningDao
import es.zenritec.db.data.dao.WarningDao_Impl
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.dao.WeatherSegmentDao_Impl
import es.zenritec.storage.data.dao.AirQualityMapDao
import es.zenritec.storage.data.dao.AirQualityMapDao_Impl
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.BookmarkDao_Impl
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao_Impl
import es.zenritec.storage.data.dao.EditorialContentDao
import es.zenritec.storage.data.dao.EditorialContentDao_Impl
import es.zenritec.storage.data.dao.MapLayerDao
import es.zenritec.storage.data.dao.MapLayerDao_Impl
import es.zenritec.storage.data.dao.NotificationHistoryDao
import es.zenritec.storage.data.dao.NotificationHistoryDao_Impl
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.dao.RecentDao_Impl
import es.zenritec.storage.data.dao.WidgetDataDao
import es.zenritec.storage.data.dao.WidgetDataDao_Impl

import kotlin.reflect.KClass

public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still construct only one
     * RegionDao_Impl. Every DAO field below follows the same pattern and captures this database.
     */
    private val regionDaoLazy: Lazy<RegionDao> = lazy {
        RegionDao_Impl(this)
    }

    private val airQualityMapDaoLazy: Lazy<AirQualityMapDao> = lazy {
        AirQualityMapDao_Impl(this)
    }

    private val structureDaoLazy: Lazy<StructureDao> = lazy {
        StructureDao_Impl(this)
    }

    private val eltPointOfInterestDaoLazy: Lazy<ELTPointOfInterestDao> = lazy {
        ELTPointOfInterestDao_Impl(this)
    }

    private val pointOfInterestDaoLazy: Lazy<PointOfInterestDao> = lazy {
        PointOfInterestDao_Impl(this)
    }

    private val currentConditionsDaoLazy: Lazy<CurrentConditionsDao> = lazy {
        CurrentConditionsDao_Impl(this)
    }

    private val hourForecastDaoLazy: Lazy<HourForecastDao> = lazy {
        HourForecastDao_Impl(this)
    }

    private val dayForecastDaoLazy: Lazy<DayForecastDao> = lazy {
        DayForecastDao_Impl(this)
    }

    private val heightsDaoLazy: Lazy<HeightsDao> = lazy {
        HeightsDao_Impl(this)
    }

    private val tabBarDaoLazy: Lazy<TabBarDao> = lazy {
        TabBarDao_Impl(this)
    }

    private val recentDaoLazy: Lazy<RecentDao> = lazy {
        RecentDao_Impl(this)
    }

    private val warningDaoLazy: Lazy<WarningDao> = lazy {
        WarningDao_Impl(this)
    }

    private val configurationDaoLazy: Lazy<ConfigurationDao> = lazy {
        ConfigurationDao_Impl(this)
    }

    private val editorialContentDaoLazy: Lazy<EditorialContentDao> = lazy {
        EditorialContentDao_Impl(this)
    }

    private val bookmarkDaoLazy: Lazy<BookmarkDao> = lazy {
        BookmarkDao_Impl(this)
    }

    private val widgetDataDaoLazy: Lazy<WidgetDataDao> = lazy {
        WidgetDataDao_Impl(this)
    }

    private val sponsorDaoLazy: Lazy<SponsorDao> = lazy {
        SponsorDao_Impl(this)
    }

    private val notificationHistoryDaoLazy: Lazy<NotificationHistoryDao> = lazy {
        NotificationHistoryDao_Impl(this)
    }

    private val mapLayerDaoLazy: Lazy<MapLayerDao> = lazy {
        MapLayerDao_Impl(this)
    }

    private val weatherSegmentDaoLazy: Lazy<WeatherSegmentDao> = lazy {
        WeatherSegmentDao_Impl(this)
    }

    /**
     * Deletes all rows but keeps the schema. A table left out of this list is not cleared, so a
     * new entity table has to be added both here and in createInvalidationTracker.
     */
    public override fun clearAllTables() {
        // true tells Room the schema has foreign keys, such as PoiDB's cascading reference to
        // RegionDB. Room then defers foreign key enforcement during the deletes, so the order of
        // the names does not matter.
        super.performClear(
            true,
            "RegionDB",
            "PoiDB",
            "StructureDB",
            "CurrentConditionsDB",
            "HeightsDB",
            "HourForecastDB",
            "DayForecastDB",
            "TabBarDB",
            "RecentDB",
            "WarningDB",
            "ConfigurationDB",
            "EditorialContentDB",
            "BookmarkDB",
            "WidgetDB",
            "SponsorDB",
            "NotificationHistoryDB",
            "MapLayerDB",
            "WeatherSegmentDB",
            "AirQualityMapDB"
        )
    }

    /**
     * The tracker watches only the named tables. Observable queries on a table missing from this
     * list would not be told when its rows change.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because there are no full-text shadow tables and no database views
        // whose source tables need tracking.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "RegionDB", "PoiDB",
                "StructureDB", "CurrentConditionsDB", "HeightsDB", "HourForecastDB", "DayForecastDB",
                "TabBarDB", "RecentDB", "WarningDB", "ConfigurationDB", "EditorialContentDB",
                "BookmarkDB", "WidgetDB", "SponsorDB", "NotificationHistoryDB", "MapLayerDB",
                "WeatherSegmentDB", "AirQualityMapDB")
    }

    /**
     * Room calls this when opening the database and gets back a new delegate bound to this
     * instance.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(
            this)

    /**
     * Lets the delegate, a separate class, reach the protected tracker setup of RoomDatabase.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * The specs map from the builder is ignored. The 20-to-21 migration creates its own
     * RemoveIsForeign, which is why getRequiredAutoMigrationSpecClasses can return an empty set.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val migrations = mutableListOf<Migration>()
          migrations.add(AppDatabase_AutoMigration_20_21_Impl())
          return migrations
    }

    /**
     * Each DAO maps to an empty list, meaning none declares a type converter that must be supplied
     * through the Room builder.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // One immutable empty list is shared by all entries because nothing adds to it.
        val emptyList = listOf<KClass<*>>()
        map.put(RegionDao::class, emptyList)
        map.put(StructureDao::class, emptyList)
        map.put(ELTPointOfInterestDao::class, emptyList)
        map.put(PointOfInterestDao::class, emptyList)
        map.put(CurrentConditionsDao::class, emptyList)
        map.put(HourForecastDao::class, emptyList)
        map.put(DayForecastDao::class, emptyList)
        map.put(HeightsDao::class, emptyList)
        map.put(TabBarDao::class, emptyList)
        map.put(RecentDao::class, emptyList)
        map.put(WarningDao::class, emptyList)
        map.put(ConfigurationDao::class, emptyList)
        map.put(EditorialContentDao::class, emptyList)
        map.put(BookmarkDao::class, emptyList)
        map.put(WidgetDataDao::class, emptyList)
        map.put(SponsorDao::class, emptyList)
        map.put(NotificationHistoryDao::class, emptyList)
        map.put(MapLayerDao::class, emptyList)
        map.put(WeatherSegmentDao::class, emptyList)
        map.put(AirQualityMapDao::class, emptyList)
        return map
    }

    /**
     * Empty because the only auto-migration builds its own spec. A class listed here would make
     * Room expect an instance from the builder.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * The first call constructs the DAO, and later calls return that same instance.
     */
    public override fun getRegionDao(): RegionDao = regionDaoLazy.value

    public override fun getStructureDao(): StructureDao = structureDaoLazy.value

    public override fun getEltPointOfInterestDao(): ELTPointOfInterestDao =
            eltPointOfInterestDaoLazy.value

    public override fun getPointOfInterestDao(): PointOfInterestDao = pointOfInterestDaoLazy.value

    public override fun getCurrentConditionsDao(): CurrentConditionsDao =
            currentConditionsDaoLazy.value

    public override fun getHourForecastDao(): HourForecastDao = hourForecastDaoLazy.value

    public override fun getDayForecastDao(): DayForecastDao = dayForecastDaoLazy.value

    public override fun getHeightsDao(): HeightsDao = heightsDaoLazy.value

    public override fun getTabBarDao(): TabBarDao = tabBarDaoLazy.value

    public override fun getRecentDao(): RecentDao = recentDaoLazy.value

    public override fun getWarningDao(): WarningDao = warningDaoLazy.value

    public override fun getConfigurationDao(): ConfigurationDao = configurationDaoLazy.value

    public override fun getEditorialContentDao(): EditorialContentDao = editorialContentDaoLazy.value

    public override fun getBookmarkDao(): BookmarkDao = bookmarkDaoLazy.value

    public override fun getWidgetDataDao(): WidgetDataDao = widgetDataDaoLazy.value

    public override fun getSponsorDao(): SponsorDao = sponsorDaoLazy.value

    public override fun getNotificationHistoryDao(): NotificationHistoryDao =
            notificationHistoryDaoLazy.value

    public override fun getMapLayerDao(): MapLayerDao = mapLayerDaoLazy.value

    public override fun getWeatherSegmentDao(): WeatherSegmentDao = weatherSegmentDaoLazy.value

    /**
     * Its lazy field is declared second, but field order has no effect, since each DAO is built
     * only when its getter is first called.
     */
    public override fun getAirQualityMapDao(): AirQualityMapDao = airQualityMapDaoLazy.value
}
