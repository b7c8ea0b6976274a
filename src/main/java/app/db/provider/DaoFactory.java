/*
 * Builds one data-access object over a shared AppDatabase_Impl, choosing which one by an integer
 * index fixed at construction and acted on only when the Kotlin Function0 is invoked. The
 * constructor stores the database and the index, and invoke reads both, so one factory always
 * yields the same kind of DAO. Each call to invoke constructs a fresh instance rather than caching
 * one, so a caller that wants a single DAO per database must keep the first result itself.
 */
package app.db.provider;

import es.zenritec.db.data.dao.ConfigurationDao_Impl;
import es.zenritec.db.data.dao.CurrentConditionsDao_Impl;
import es.zenritec.db.data.dao.DayForecastDao_Impl;
import es.zenritec.db.data.dao.HeightsDao_Impl;
import es.zenritec.db.data.dao.HourForecastDao_Impl;
import es.zenritec.db.data.dao.PointOfInterestDao_Impl;
import es.zenritec.db.data.dao.RegionDao_Impl;
import es.zenritec.db.data.dao.SponsorDao_Impl;
import es.zenritec.db.data.dao.StructureDao_Impl;
import es.zenritec.db.data.dao.TabBarDao_Impl;
import es.zenritec.db.data.dao.WarningDao_Impl;
import es.zenritec.db.data.dao.WeatherSegmentDao_Impl;
import es.zenritec.storage.AppDatabase_Impl;
import es.zenritec.storage.data.dao.AirQualityMapDao_Impl;
import es.zenritec.storage.data.dao.BookmarkDao_Impl;
import es.zenritec.storage.data.dao.ELTPointOfInterestDao_Impl;
import es.zenritec.storage.data.dao.EditorialContentDao_Impl;
import es.zenritec.storage.data.dao.MapLayerDao_Impl;
import es.zenritec.storage.data.dao.NotificationHistoryDao_Impl;
import es.zenritec.storage.data.dao.RecentDao_Impl;
import es.zenritec.storage.data.dao.WidgetDataDao_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Implemented as a Function0 so a caller can hold it as a zero-argument supplier and defer
 * building the DAO until it is first needed.
 */
public final class DaoFactory implements Function0 {
    /**
     * Selects the DAO kind: 0 to 18 map to specific classes, and any other value, negative or
     * above 18, gets WeatherSegmentDao_Impl.
     */
    public final int daoIndex;
    /**
     * Passed unchanged to every DAO constructor, so all DAOs from factories sharing this database
     * run against the same instance.
     */
    public final AppDatabase_Impl database;

    /**
     * Nothing is checked here; an out-of-range index only shows up later, as the default DAO.
     */
    public DaoFactory(AppDatabase_Impl database, int daoIndex) {
        this.daoIndex = daoIndex;
        this.database = database;
    }

    /**
     * Returns Object to match the raw Function0 signature, so callers cast the result to the DAO
     * type they expect for their index; for example an index of 7 yields a DayForecastDao_Impl,
     * and 20 yields a WeatherSegmentDao_Impl.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppDatabase_Impl database = this.database;
        // The case numbers are the contract with whoever creates factories: renumbering cases
        // silently hands existing callers a different DAO class, and the caller's cast would then
        // fail.
        switch (this.daoIndex) {
            case 0: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new RegionDao_Impl(database);
            }
            case 1: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new AirQualityMapDao_Impl(database);
            }
            case 2: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new StructureDao_Impl(database);
            }
            case 3: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new ELTPointOfInterestDao_Impl(database);
            }
            case 4: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new PointOfInterestDao_Impl(database);
            }
            case 5: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new CurrentConditionsDao_Impl(database);
            }
            case 6: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new HourForecastDao_Impl(database);
            }
            case 7: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new DayForecastDao_Impl(database);
            }
            case 8: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new HeightsDao_Impl(database);
            }
            case 9: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new TabBarDao_Impl(database);
            }
            case 10: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new RecentDao_Impl(database);
            }
            case 11: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new WarningDao_Impl(database);
            }
            case 12: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new ConfigurationDao_Impl(database);
            }
            case 13: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new EditorialContentDao_Impl(database);
            }
            case 14: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new BookmarkDao_Impl(database);
            }
            case 15: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new WidgetDataDao_Impl(database);
            }
            case 16: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new SponsorDao_Impl(database);
            }
            case 17: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new NotificationHistoryDao_Impl(database);
            }
            case 18: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new MapLayerDao_Impl(database);
            }
            // Catches every index not listed above, including 19, so a new DAO needs a new case
            // before this branch.
            default: {
                int initialVersion = AppDatabase_Impl.initialVersion;
                return new WeatherSegmentDao_Impl(database);
            }
        }
    }
}
