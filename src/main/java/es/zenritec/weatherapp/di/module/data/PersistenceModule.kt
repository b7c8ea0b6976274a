/*
 * Supplies the local storage layer. The Room AppDatabase and the app's SharedPreferences are
 * singletons, so every DAO below is fetched from the same database instance. One migration needs
 * the preferences helper, which ties database creation to that helper's binding. Three String
 * values are offered as well. The qualifiers keep the two endpoint strings apart, and the
 * unqualified one reports the environment held by the EnvironmentListener that DataHelperModule
 * builds from these preferences.
 */
package es.zenritec.weatherapp.di.module.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.data.listener.EnvironmentListener
import es.zenritec.coretemp.di.qualifier.ApiDomain
import es.zenritec.coretemp.di.qualifier.BaseUrl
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
import es.zenritec.storage.AppDatabase
import es.zenritec.storage.data.dao.AirQualityMapDao
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.MapLayerDao
import es.zenritec.storage.data.dao.NotificationHistoryDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.dao.WidgetDataDao
import es.zenritec.storage.data.local.SharedPreferencesHelper
import es.zenritec.storage.migration.Migration2526
import javax.inject.Singleton

/**
 * The Room database (one file, every migration up to 33), its DAOs and the app preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    /**
     * Room chains the registered migrations by their start and end versions when an existing file
     * is older than the schema. Migration2526 is the only one constructed here with a dependency,
     * which gives it access to stored preferences while it runs.
     */
    @Provides
    @Singleton
    fun providesAppDatabase(application: Application, sharedPreferencesHelper: SharedPreferencesHelper): AppDatabase =
        // The file name identifies existing data. Renaming it opens a new empty database and leaves
        // the old file behind.
        Room.databaseBuilder(application.applicationContext, AppDatabase::class.java, "ElTiempo.db").addMigrations(AppDatabase.migration1To2, AppDatabase.migration2To1, AppDatabase.migration2To3, AppDatabase.migration3To4, AppDatabase.migration4To5, AppDatabase.migration5To6, AppDatabase.migration6To7, AppDatabase.migration7To8, AppDatabase.migration8To9, AppDatabase.migration9To10, AppDatabase.migration10To11, AppDatabase.migration11To12, AppDatabase.migration12To13, AppDatabase.migration13To14, AppDatabase.migration14To15, AppDatabase.migration15To16, AppDatabase.migration16To17, AppDatabase.migration17To18, AppDatabase.migration18To19, AppDatabase.migration19To20, AppDatabase.migration21To22, AppDatabase.migration22To23, AppDatabase.migration23To24, AppDatabase.migration24To25,
            Migration2526(sharedPreferencesHelper), AppDatabase.migration26To27,
            AppDatabase.migration27To28, AppDatabase.migration28To29, AppDatabase.migration29To30,
            AppDatabase.migration30To31, AppDatabase.migration31To32, AppDatabase.migration32To33).build()

    /**
     * MODE_PRIVATE limits the file to this app. The file name identifies the stored data,
     * including the endpoint key that DataHelperModule reads, so renaming it starts from empty
     * preferences.
     */
    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("ElTiempoPreferencesHelper", Context.MODE_PRIVATE)

    /**
     * The DAO providers are unscoped. Each injection calls the getter on the single AppDatabase,
     * so all DAOs work against the same database.
     */
    @Provides
    fun providesBookMarkDao(appDatabase: AppDatabase): BookmarkDao = appDatabase.getBookmarkDao()

    @Provides
    fun providesConfigurationDao(appDatabase: AppDatabase): ConfigurationDao = appDatabase.getConfigurationDao()

    @Provides
    fun providesCurrentConditionsDao(appDatabase: AppDatabase): CurrentConditionsDao = appDatabase.getCurrentConditionsDao()

    @Provides
    fun providesDayForecastDao(appDatabase: AppDatabase): DayForecastDao = appDatabase.getDayForecastDao()

    @Provides
    fun providesHourForecastDao(appDatabase: AppDatabase): HourForecastDao = appDatabase.getHourForecastDao()

    @Provides
    fun providesHeightsDao(appDatabase: AppDatabase): HeightsDao = appDatabase.getHeightsDao()

    /**
     * ELTPointOfInterestDao (storage package) and PointOfInterestDao (db package, next provider)
     * are distinct types. The name providesPoiDao belongs to the former.
     */
    @Provides
    fun providesPoiDao(appDatabase: AppDatabase): ELTPointOfInterestDao = appDatabase.getEltPointOfInterestDao()

    @Provides
    fun providesPointOfInterestDao(appDatabase: AppDatabase): PointOfInterestDao = appDatabase.getPointOfInterestDao()

    @Provides
    fun providesRecentDao(appDatabase: AppDatabase): RecentDao = appDatabase.getRecentDao()

    @Provides
    fun providesRegionDao(appDatabase: AppDatabase): RegionDao = appDatabase.getRegionDao()

    @Provides
    fun providesSponsorDao(appDatabase: AppDatabase): SponsorDao = appDatabase.getSponsorDao()

    @Provides
    fun providesStructureDao(appDatabase: AppDatabase): StructureDao = appDatabase.getStructureDao()

    @Provides
    fun providesTabBarDao(appDatabase: AppDatabase): TabBarDao = appDatabase.getTabBarDao()

    @Provides
    fun providesWarningDao(appDatabase: AppDatabase): WarningDao = appDatabase.getWarningDao()

    @Provides
    fun providesWeatherSegmentDao(appDatabase: AppDatabase): WeatherSegmentDao = appDatabase.getWeatherSegmentDao()

    /**
     * The widget data DAO comes from the same singleton database as the screens' DAOs, so both
     * read the same stored rows.
     */
    @Provides
    fun providesWidgetDataDao(appDatabase: AppDatabase): WidgetDataDao = appDatabase.getWidgetDataDao()

    @Provides
    fun providesMapLayerDao(appDatabase: AppDatabase): MapLayerDao = appDatabase.getMapLayerDao()

    @Provides
    fun providesAirQualityMapDao(appDatabase: AppDatabase): AirQualityMapDao = appDatabase.getAirQualityMapDao()

    @Provides
    fun providesNotificationHistoryDao(appDatabase: AppDatabase): NotificationHistoryDao = appDatabase.getNotificationHistoryDao()

    /**
     * Three providers here return String. The BaseUrl and ApiDomain qualifiers separate them from
     * each other and from the unqualified environment string, and an injection point must carry
     * the same qualifier to receive this value.
     */
    @Provides
    @BaseUrl
    fun providesDefaultNewApiEndpoint(environmentListener: EnvironmentListener): String = "https://api.forecast-app.example"

    /**
     * The ApiDomain value ends with a slash and the BaseUrl value does not, so code that joins
     * paths onto either must allow for that difference.
     */
    @Provides
    @ApiDomain
    fun providesDefaultOldApiEndpoint(environmentListener: EnvironmentListener): String = "https://apps.forecast-app.example/"

    /**
     * The server environment ("pro" or "pre") that analytics events report.
     */
    @Provides
    fun providesGetEnvironmentConfig(environmentListener: EnvironmentListener): String = environmentListener.getEnvironment()
}
