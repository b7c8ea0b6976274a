/*
 * Declares the configuration and preference store the app reads and writes, split into one-shot
 * getters and boolean checks, setters, reset and clear operations, and Flow-returning observe
 * functions for values that change over time. Some values are reached through dedicated getters,
 * others through arbitrary string keys, and notification toggles are keyed by
 * NotificationsConfigTypes. The contract fixes only signatures, so defaults, storage and emission
 * behaviour come from whichever implementation is injected.
 */
package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.model.InterstitialConfigData
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepositoryContract {

    fun getPreviousLocation(): String
    fun getLastLocation(): String

    fun isFirstLaunch(): Boolean
    fun isDarkModeEnabled(): Boolean
    fun isMetric(): Boolean
    fun isOnboardingShown(): Boolean
    fun isAdsEnabled(): Boolean
    fun isLocationEnabled(): Boolean
    fun isRegistered(): Boolean
    fun isLoggedIn(): Boolean
    fun isSynced(): Boolean

    fun getUserId(): String
    fun getSessionId(): String
    fun getToken(): String
    fun getVersionCode(): Int
    fun getRetryCount(): Int

    fun saveTimestamp(key: String, value: String)
    fun setUserId(value: String)
    fun resetDarkMode()
    fun resetLocation()
    fun clearAllData()
    fun clearSession()
    /**
     * The observe functions return Flows for continuous updates, while the matching getters return
     * a single current value.
     */
    fun observeLocation(): Flow<String>
    fun observeKey(key: String): Flow<String>
    fun observePreviousLocation(): Flow<String>

    fun isConsentGiven(): Boolean
    fun isDebugMode(): Boolean

    fun isNotificationsSupported(): Boolean
    fun isNotificationTypeEnabled(type: NotificationsConfigTypes): Boolean
    fun setNotificationType(type: NotificationsConfigTypes, enabled: Boolean)
    fun resetNotifications()

    fun getLanguage(): String
    fun getRegion(): String
    fun getCountry(): String

    fun observeLanguage(): Flow<String>
    fun observeCounter(): Flow<Int>
    /**
     * The emitted user id is nullable, unlike getUserId, so collectors must handle a missing
     * value.
     */
    fun observeUserId(): Flow<String?>
    fun observeStringKey(key: String): Flow<String?>
    fun observeSynced(): Flow<Boolean>

    fun clearAll()
    fun isEnabled(): Boolean
    fun resetSettings()
    fun isInitialized(): Boolean

    /**
     * The return type allows null, so callers must cope with a missing interstitial configuration.
     */
    fun getInterstitialConfig(): InterstitialConfigData?

    fun isPremium(): Boolean
    fun isFirstRun(): Boolean
    fun isOfflineMode(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun isRated(): Boolean
    fun isTracking(): Boolean

    /**
     * getStringValue returns a nullable String, while getLongValue returns a non-null Long, so an
     * absent key is represented differently for each type.
     */
    fun getStringValue(key: String): String?
    fun getLongValue(key: String): Long
    fun getCounter(): Int
    /**
     * putString returns a nullable Unit, and the neighbouring putLong takes the value before the
     * key, the reverse of putString, so arguments are best passed by name.
     */
    fun putString(key: String, value: String): Unit?
    fun putLong(value: Long, key: String)
    fun setFlag(key: String, value: Boolean)
    fun setLastCheckMillis(value: Long)
    fun setAdsEnabled(enabled: Boolean)
    fun clearPreferences()
    fun clearCache()
    fun reset()

    /**
     * Callers supply the default themselves, so two callers can observe the same key with
     * different defaults.
     */
    fun observeFlag(key: String, default: Boolean): Flow<Boolean>
    fun observeIntValue(key: String, default: Int): Flow<Int>
    /**
     * Each side of the emitted Pair is nullable and holds the value of the corresponding key.
     */
    fun observePair(key1: String, key2: String): Flow<Pair<String?, String?>>
    fun observePoi(poi: Poi): Flow<Any?>
    fun observeSettings(): Flow<Any?>
    fun observeAdsConfig(): Flow<Any?>
    fun observeStringValue(key: String): Flow<String?>

    fun hasKey(key: String): Boolean
    fun isSet(key: String): Boolean
}
