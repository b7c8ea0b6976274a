/*
 * Serves app settings and small persisted state from two stores: key-value preferences reached
 * through configurationApi and its sharedPreferencesHelper, and keyed rows in configurationDao
 * whose payload is a string. Plain getters and setters run at once on the caller's thread. Most
 * database access and composite updates are wrapped in cold flows instead; these do their work
 * only when collected, and through catch they log any thrown error with Timber and complete
 * without emitting. Several methods cooperate through shared keys: increment methods feed the
 * should-show checks, one-shot flags flip on their first read, and location tracking writes the
 * rows the location readers return.
 */
package es.zenritec.storage.data.repository

import android.os.Build
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.model.InterstitialConfigData
import es.zenritec.db.data.dao.ConfigurationDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.ConfigurationDB
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Only configurationApi, configurationEntityMapper and configurationDao are kept as properties.
 * The DAOs and mappers are handed only to the base POI repository, which also supplies
 * transformPoiInfo used by getManualPoi.
 */
class ConfigurationRepository @Inject constructor(
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
    private val configurationDao: ConfigurationDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    recentDao: RecentDao,
    bookmarkDao: BookmarkDao,
    heightsDao: HeightsDao,
    dispatcher: CoroutineDispatcher
) : ElTBasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
    configurationApi,
    recentDao,
    bookmarkDao,
    heightsDao
), ConfigurationRepositoryContract {

    /**
     * Captured once per instance, and compared with the stored OS_VERSION in
     * isConfigurationOutdated. An OS update between launches therefore makes the stored
     * configuration count as outdated.
     */
    private val osVersion: String = Build.VERSION.RELEASE
    /**
     * isConfigurationOutdated compares this literal with the stored APP_VERSION, so changing it
     * makes every install report an outdated configuration until APP_VERSION is rewritten.
     */
    private val appVersion: String = "3.14.2"

    override fun incrementNumOfSessions() {
        // Read-then-write counter read back by getNumOfSessions and shouldShowOnBoardingHome. With
        // 0 passed for a missing key, the first call on a fresh install stores 1.
        configurationApi.putInt(configurationApi.sharedPreferencesHelper.getInt(0, "NUM_OF_SESIONS") + 1, "NUM_OF_SESIONS")
    }

    override fun isTamEnabled(): Boolean = configurationApi.sharedPreferencesHelper.getBoolean("enable_tam", false)

    override fun isNotificationsEnabled(): Boolean =
        configurationApi.sharedPreferencesHelper.getBoolean("notifications_enabled", false)

    /**
     * Because of catch, a failure to read or map the configuration yields a flow that completes
     * empty instead of throwing to the collector.
     */
    override fun getCompleteConfiguration() = flow {
        emit(ConfigurationEntityMapper.toSettings(configurationApi.sharedPreferencesHelper.getConfiguration()))
    }.catch { Timber.e(it) }

    /**
     * Kotlin's toBoolean is true only for "true" in any letter case, so a payload such as "1"
     * gives false. A missing row gives null.
     */
    override fun getBooleanDBByKey(key: String): Flow<Boolean?> = flow {
        emit(configurationDao.findByKey(key)?.payload?.toBoolean())
    }.catch { Timber.e(it) }

    override fun getInterstitialConfig(): InterstitialConfigData {
        val helper = configurationApi.sharedPreferencesHelper
        // Any exception while reading the values is sent to Crashlytics, and a default
        // InterstitialConfigData is returned in its place.
        return try {
            val timeBetweenInterstitials = helper.getInt(0, "time_between_interstitials")
            val intTimeBetweenInters = helper.getInt(0, "int_time_between_inters")
            // Unset intervals fall back to 8 hours in milliseconds
            InterstitialConfigData(
                configurationApi.sharedPreferencesHelper.getLong("last_interstitial_shown"),
                if (timeBetweenInterstitials != 0) timeBetweenInterstitials.toLong() else 28800000L,
                if (intTimeBetweenInters != 0) intTimeBetweenInters.toLong() else 28800000L,
                helper.getInt(3, "time_reset_interstitials"),
                helper.getBoolean("should_reset_interstitials", false)
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            InterstitialConfigData()
        }
    }

    override fun updateLocationTracking(latitude: String, longitude: String) {
        // Timber.tag applies only to the next log call on the same thread, so it labels just the
        // debug line that follows.
        Timber.tag("loc-track")
        Timber.d("updateLocationTracking")
        // Writes the three rows read back by getTrackingConfig, and the first two by
        // getLastKnownLocation. The time row holds epoch milliseconds as a decimal string.
        configurationDao.insert(ConfigurationDB("LAST_LOCATION_LATITUDE", latitude))
        configurationDao.insert(ConfigurationDB("LAST_LOCATION_LONGITUDE", longitude))
        val now = Instant.now().toEpochMilli().toString()
        configurationDao.insert(ConfigurationDB("LAST_LOCATION_TIME_TRACKING_KEY", now))
    }

    override fun getBoolean(key: String): Boolean = configurationApi.getBoolean(key, false)

    override fun isScreenviewsDebug(): Boolean = configurationApi.getBoolean("SCREENVIEWS_DEBUG", false)

    override fun setOnBoardingHomeShown() {
        configurationApi.putBoolean("ON_BOARDING_HOME_V2", true)
    }

    override fun contains(key: String): Boolean =
        configurationApi.sharedPreferencesHelper.sharedPreferences.contains(key)

    override fun isEventsDebug(): Boolean = configurationApi.getBoolean("EVENTS_DEBUG", false)

    override fun getString(key: String): String = configurationApi.sharedPreferencesHelper.getString(key, "")

    override fun incrementRatingNumClose() {
        configurationApi.putInt(configurationApi.sharedPreferencesHelper.getInt(0, "RATING_NUM_CLOSE") + 1, "RATING_NUM_CLOSE")
    }

    override fun getSearchIncentiveStatus(): Flow<Long> = flow {
        emit(configurationApi.sharedPreferencesHelper.getLong("LAST_SEARCH_INCENTIVE_SHOWN"))
    }.catch { Timber.e(it) }

    override fun getTemperatureUnit(): String =
        configurationApi.sharedPreferencesHelper.getConfiguration()?.temperatureUnit ?: "celsius"

    override fun getInterstitialTestGroup(): String {
        // A forced group overrides the remotely assigned one
        val group = if (configurationApi.sharedPreferencesHelper.sharedPreferences.contains("FORCED_INTERSTITIAL_TEST_GROUP")) {
            // contains decides the branch, so a forced group stored as 0 still overrides the
            // remote value and maps to "control".
            configurationApi.getInt("FORCED_INTERSTITIAL_TEST_GROUP")
        } else {
            configurationApi.getInt("interstitial_frequency_test")
        }
        // For example, remote value 2 with no forced key gives "b", while 0, 3 or a negative value
        // all give "control".
        return when (group) {
            1 -> "a"
            2 -> "b"
            else -> "control"
        }
    }

    override fun saveLastInterstitialShown(value: String) {
        configurationDao.insert(ConfigurationDB("last_interstitial_shown", value))
    }

    override fun getIntDBByKey(key: String): Flow<Int?> = flow {
        // toIntOrNull turns "12" into 12, while "abc", "1.5" or a missing row give null rather
        // than an error.
        emit(configurationDao.findByKey(key)?.payload?.toIntOrNull())
    }.catch { Timber.e(it) }

    override fun getWindUnit(): String =
        configurationApi.sharedPreferencesHelper.getConfiguration()?.windUnit ?: "kmh"

    override fun getManualPoi(): Flow<Poi?> = flow {
        // The stored id string written by saveManualPoi is resolved back into a Poi by
        // transformPoiInfo. With no row, null is emitted.
        emit(configurationDao.findByKey("MANUAL_POI_ID")?.payload?.let { transformPoiInfo(it) })
    }.catch { Timber.e(it) }

    override fun setPermissionInfoShown() {
        configurationApi.putBoolean("PERMISSION_INFO_SHOWN", true)
    }

    override fun incrementHomeVisits() {
        val visits = configurationApi.sharedPreferencesHelper.getInt(0, "visits_home_number")
        // With the threshold at 4, visits climb from 0 to 5 over five calls. The sixth call sees 5
        // > 4 and sets is_home_swipe instead, and shouldShowHomeSwipeHint reads that flag.
        if (visits <= configurationApi.sharedPreferencesHelper.getInt(4, "visits_min_home_number")) {
            configurationApi.putInt(visits + 1, "visits_home_number")
            return
        }
        configurationApi.putBoolean("is_home_swipe", true)
    }

    override fun isSubscriptionDebug(): Boolean = configurationApi.getBoolean("SUBSCRIPTION_DEBUG", false)

    override fun getLong(key: String): Long = configurationApi.sharedPreferencesHelper.getLong(key)

    override fun isNeedMigrationNotifications(): Boolean =
        configurationApi.getBoolean("IS_NEED_MIGRATION_NOTIFICATIONS", true)

    override fun isGeofencingEnabled(): Boolean =
        configurationApi.sharedPreferencesHelper.getBoolean("IS_GEOFENCING_ENABLED", false)

    // Reads and clears the first-home flag, as shouldBlockInterstitialFirstOpen does for the first open
    override fun isFirstHome(): Boolean {
        val helper = configurationApi.sharedPreferencesHelper
        val firstHome = helper.getBoolean("FIRST_HOME", true)
        // Written before returning, so only the very first call returns true and every later call
        // returns false.
        helper.putBoolean("FIRST_HOME", false)
        return firstHome
    }

    // Reads the first-open flag and marks it sent, so the event goes out once per install
    override fun isFirstOpenSent(): Boolean {
        val helper = configurationApi.sharedPreferencesHelper
        val sent = helper.getBoolean("FIRST_OPEN_SENT", false)
        // The first call returns false and marks the flag, so every later call returns true.
        helper.putBoolean("FIRST_OPEN_SENT", true)
        return sent
    }

    override fun isUserCreated(): Boolean = configurationApi.sharedPreferencesHelper.getBoolean("USER_CREATED", false)

    // Reads and clears the first-open flag; only reports it while blocking on first open is enabled
    override fun shouldBlockInterstitialFirstOpen(): Boolean {
        val helper = configurationApi.sharedPreferencesHelper
        val firstTime = helper.getBoolean("FIRST_TIME", true)
        // The flag is cleared before the block setting is checked, so the first open is used up
        // even when blocking is off. Turning blocking on later cannot block it.
        helper.putBoolean("FIRST_TIME", false)
        // With 1 passed for a missing key, blocking stays on unless block_inter_first_open is
        // explicitly stored as 0.
        if (helper.getInt(1, "block_inter_first_open") == 0) {
            return false
        }
        return firstTime
    }

    override fun getDeviceTokenCache(): String = configurationApi.sharedPreferencesHelper.getString("DEVICE_TOKEN_CACHE", "")

    override fun remove(key: String) {
        configurationApi.setBaseUrl(key)
    }

    override fun isPermissionInfoShown(): Boolean = configurationApi.getBoolean("PERMISSION_INFO_SHOWN", false)

    override fun updateLocationTrackingFlow(latitude: String, longitude: String): Flow<Unit> = flow {
        // updateLocationTracking returns Unit, so one Unit is emitted after all three inserts
        // succeed. A failed insert is logged and nothing is emitted.
        emit(updateLocationTracking(latitude, longitude))
    }.catch { Timber.e(it) }

    override fun isTooltipEditProfileShown(): Boolean = configurationApi.getBoolean("show_tooltip_edit_profile", false)

    override fun enablePermissionReminder() {
        configurationApi.putBoolean("PERMISSION_REMINDER_ENABLED_KEY", true)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        configurationApi.sharedPreferencesHelper.putBoolean("notifications_enabled", enabled)
    }

    override fun isAdsErrorDebug(): Boolean = configurationApi.getBoolean("ADS_ERROR_DEBUG", false)

    override fun getFakeLocation(): String = configurationApi.sharedPreferencesHelper.getString("FAKE_LOCATION", "")

    override fun getDeviceId(): String = configurationApi.getOrCreateUserId()

    override fun saveString(key: String, value: String) {
        configurationApi.putString(key, value)
    }

    override fun isNotificationEnabled(type: String): Boolean = configurationApi.isNotificationEnabled(type)

    override fun removeManualPoi(): Flow<Unit> = flow {
        emit(configurationDao.deleteByKey("MANUAL_POI_ID"))
    }.catch { Timber.e(it) }

    override fun getInt(key: String): Int = configurationApi.getInt(key)

    override fun saveBoolean(key: String, value: Boolean) {
        configurationApi.putBoolean(key, value)
    }

    override fun incAndGetPermissionIncentiveStatus(): Flow<Int> = flow {
        // Increment and store happen before emitting, so the first collection emits 1, the next 2,
        // and so on.
        val count = configurationApi.sharedPreferencesHelper.getInt(0, "PERMISSION_INCENTIVE_COUNT") + 1
        configurationApi.putInt(count, "PERMISSION_INCENTIVE_COUNT")
        emit(count)
    }.catch { Timber.e(it) }

    override fun getStringDBByKey(key: String): Flow<String?> = flow {
        emit(configurationDao.findByKey(key)?.payload)
    }.catch { Timber.e(it) }

    override fun getAppEndpoint(): String {
        val helper = configurationApi.sharedPreferencesHelper
        val defaultEndpoint = helper.defaultOldApiEndpoint
        // SharedPreferences.getString is nullable in its signature, so the elvis keeps the return
        // non-null with the same default endpoint.
        return helper.sharedPreferences.getString("APP_ENDPOINT", defaultEndpoint) ?: defaultEndpoint
    }

    override fun getManualPoiId(): Flow<String?> = flow {
        emit(configurationDao.findByKey("MANUAL_POI_ID")?.payload)
    }.catch { Timber.e(it) }

    override fun getConfigurationTriple(): Triple<Any?, Any?, Any?> = configurationApi.getLastAccess()

    override fun saveLong(value: Long, key: String) {
        configurationApi.putLong(value, key)
    }

    override fun saveManualPoi(poi: Poi): Flow<Unit> = flow {
        // let { } discards the insert result so the flow emits Unit. The poi id is stored as a
        // string under MANUAL_POI_ID, which getManualPoiId and getManualPoi read.
        emit(configurationDao.insert(ConfigurationDB("MANUAL_POI_ID", poi.id.toString())).let { })
    }.catch { Timber.e(it) }

    override fun isDeviceRegistered(): Boolean = configurationApi.sharedPreferencesHelper.getBoolean("DEVICE_REGISTERED", false)

    override fun getNewAppEndpoint(): String {
        val helper = configurationApi.sharedPreferencesHelper
        val defaultEndpoint = helper.defaultNewApiEndpoint
        return helper.sharedPreferences.getString("NEW_APP_ENDPOINT", defaultEndpoint) ?: defaultEndpoint
    }

    override fun isTesting(): Boolean = configurationApi.getBoolean("IS_TESTING", false)

    /**
     * Uses the same threshold as incrementHomeVisits. With 3 visits, a favorite added and no swipe
     * recorded, the hint shows. Once visits pass the threshold, or is_home_swipe is set, it stops.
     */
    override fun shouldShowHomeSwipeHint(): Boolean =
        configurationApi.sharedPreferencesHelper.getInt(0, "visits_home_number") <=
            configurationApi.sharedPreferencesHelper.getInt(4, "visits_min_home_number") &&
            configurationApi.getBoolean("is_add_favorite", false) &&
            !configurationApi.getBoolean("is_home_swipe", false)

    override fun saveDeviceToken(token: String) {
        configurationApi.sharedPreferencesHelper.putString("DEVICE_TOKEN_CACHE", token)
    }

    override fun saveTemperatureConfiguration(unit: String): Flow<Unit> = flow {
        // into the configuration that getCompleteConfiguration reads
        val entity = configurationApi.sharedPreferencesHelper.getConfiguration() ?: ConfigurationEntity()
        // copy keeps windUnit and every other stored field. When nothing is stored yet, the other
        // fields start from ConfigurationEntity's defaults.
        emit(configurationApi.saveConfiguration(entity.copy(temperatureUnit = unit)).let { })
    }.catch { Timber.e(it) }

    // True when the stored app version, OS version, language or GMT offset differ from the current ones
    override fun isConfigurationOutdated(): Boolean {
        if (configurationApi.getString("APP_VERSION") == appVersion &&
            configurationApi.getString("OS_VERSION") == osVersion
        ) {
            val language = configurationApi.getString("LANG_CONF")
            if (language == DateHelper.locale.language) {
                val storedOffset = configurationApi.getString("GMT_OFFSET_CONF")
                // Pattern "xxx" formats the offset with a colon, such as "+01:00", and "+00:00"
                // for UTC. A daylight-saving switch from "+01:00" to "+02:00" therefore makes the
                // check return true.
                val currentOffset = DateTimeFormatter.ofPattern("xxx").format(ZonedDateTime.now().offset)
                if (storedOffset == currentOffset) {
                    return false
                }
            }
        }
        // Reached on the first mismatch in the nested checks; a match in all four is the only way
        // to get false.
        return true
    }

    override fun removeOldData(): Flow<Unit> = flow {
        // Obsolete preference keys go through setBaseUrl (a removal), obsolete database entries
        // through deleteByKey.
        listOf("ON_BOARDING_MAPS", "GREETING_SHOWN", "launch_counter", "news_type", "current_home_type",
            "interstitial_requires_navigation", "NIMBUS_DISABLED").forEach { configurationApi.setBaseUrl(it) }
        // The deletions run in order, one by one. If one throws, the rest are skipped, Unit is not
        // emitted and the error is only logged.
        listOf("IS_SUBSCRIBED", "pss_enabled", "enable_nimbus_sdk", "enable_nimbus_banner", "enable_nimbus_inter")
            .forEach { configurationDao.deleteByKey(it) }
        emit(Unit)
    }.catch { Timber.e(it) }

    override fun setNotificationEnabled(type: String, enabled: Boolean) {
        configurationApi.setNotificationEnabled(type, enabled)
    }

    override fun isTablet(): Boolean {
        val resources = configurationApi.sharedPreferencesHelper.context.resources
        // Reads a resource boolean through the helper's context. A null resources object counts as
        // not a tablet.
        return resources != null && resources.getBoolean(R.bool.isTablet)
    }

    override fun isFakeLocationEnabled(): Boolean =
        configurationApi.sharedPreferencesHelper.getBoolean("FAKE_LOCATION_ENABLED", false)

    override suspend fun getLastKnownLocation(): String {
        val latitude = configurationDao.findByKey("LAST_LOCATION_LATITUDE")?.payload
        val longitude = configurationDao.findByKey("LAST_LOCATION_LONGITUDE")?.payload
        // For latitude "40.4" and longitude "-3.7" this returns "40.4,-3.7". If either row is
        // missing, it returns an empty string rather than half a pair.
        return if (latitude != null && longitude != null) "$latitude,$longitude" else ""
    }

    /**
     * Each element is null on its own when its row is absent, so a consumer can see coordinates
     * without a tracking time.
     */
    override fun getTrackingConfig(): Flow<Triple<String?, String?, String?>> = flow {
        emit(
            Triple(
                configurationDao.findByKey("LAST_LOCATION_LATITUDE")?.payload,
                configurationDao.findByKey("LAST_LOCATION_LONGITUDE")?.payload,
                configurationDao.findByKey("LAST_LOCATION_TIME_TRACKING_KEY")?.payload
            )
        )
    }.catch { Timber.e(it) }

    override fun setTooltipEditProfileShown() {
        configurationApi.putBoolean("show_tooltip_edit_profile", true)
    }

    override fun getRatingNumClose(): Int = configurationApi.sharedPreferencesHelper.getInt(0, "RATING_NUM_CLOSE")

    override fun getNumOfSessions(): Int = configurationApi.sharedPreferencesHelper.getInt(0, "NUM_OF_SESIONS")

    override fun saveLastSearchIncentiveShown(time: Long) {
        // Stored in preferences under the key that getSearchIncentiveStatus reads.
        saveLong(time, "LAST_SEARCH_INCENTIVE_SHOWN")
    }

    override fun isAdsDebug(): Boolean = configurationApi.getBoolean("ADS_DEBUG", false)

    /**
     * Needs at least two sessions counted by incrementNumOfSessions. For example, after the second
     * call it shows until setOnBoardingHomeShown sets ON_BOARDING_HOME_V2.
     */
    override fun shouldShowOnBoardingHome(): Boolean =
        !configurationApi.getBoolean("ON_BOARDING_HOME_V2", false) &&
            configurationApi.sharedPreferencesHelper.getInt(0, "NUM_OF_SESIONS") >= 2

    override fun saveWindConfiguration(unit: String): Flow<Unit> = flow {
        // into the configuration that getCompleteConfiguration reads
        val entity = configurationApi.sharedPreferencesHelper.getConfiguration() ?: ConfigurationEntity()
        // Same pattern as saveTemperatureConfiguration: only windUnit changes, and the temperature
        // unit and other fields are carried over from the stored entity.
        emit(configurationApi.saveConfiguration(entity.copy(windUnit = unit)).let { })
    }.catch { Timber.e(it) }

    override fun saveInt(value: Int, key: String) {
        configurationApi.putInt(value, key)
    }
}
