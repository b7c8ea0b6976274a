package es.zenritec.core.domain.contract

import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.model.InterstitialConfigData
import kotlinx.coroutines.flow.Flow

/**
 * Every observe function emits Any, so collectors must cast each value they receive.
 */
interface ConfigurationRepositoryContract {

    fun isReady(): Boolean

    fun refresh()

    fun reload()

    fun isRated(): Boolean

    fun isPremiumUser(): Boolean

    fun hasAcceptedTerms(): Boolean

    fun getAppVersion(): String

    fun isPremium(): Boolean

    fun isWarningsVisible(): Boolean

    fun isSponsorsHidden(): Boolean

    fun getDeviceId(): String

    fun isNotificationsEnabled(): Boolean

    fun isOnboardingDone(): Boolean

    fun getLanguage(): String

    fun setLanguage(language: String)

    fun isMetric(): Boolean

    fun isDarkTheme(): Boolean

    fun isSoundOn(): Boolean

    fun isLoggedIn(): Boolean

    fun getSessionId(): String

    fun getInterstitialConfig(): InterstitialConfigData

    fun getUserToken(): String

    /**
     * Three untyped values; callers cast each element before use.
     */
    fun getCoordinates(): Triple<Any?, Any?, Any?>

    fun getRegionId(): String

    fun clearWarnings()

    fun getCountryCode(): String

    fun setCountry(countryCode: String)

    fun saveRegion(regionId: String, type: String)

    fun isLocationEnabled(): Boolean

    fun isMapEnabled(): Boolean

    fun isCacheValid():  Boolean

    fun getRetryCount(): Int

    fun getPageSize(): Int

    fun isEnabledFor(flagName: String): Boolean

    fun setTimestamp(timestamp: Long)

    fun isFirstLaunch(): Boolean

    fun getApiVersion(): String

    fun isFirstRun(): Boolean

    fun resetPreferences()

    fun resetAll()

    fun observeConfig(): Flow<Any>

    fun observeSettings(): Flow<Any>

    fun observeSettingsMap(): Flow<Any>

    fun observeSection(sectionName: String): Flow<Any>

    fun observeRegions(): Flow<Any>

    fun observePoi(poi: Poi): Flow<Any>

    fun observeAll(): Flow<Any>

    fun observeKey(key: String): Flow<Any>

    fun observeRawKey(raw: String): Flow<Any>

    fun observeByKey(param: String): Flow<Any>

    fun observeCombined(firstParam: String,secondParam: String): Flow<Any>

    fun observeSponsors(): Flow<Any>

    fun observeWarnings(): Flow<Any>

    fun observeWarningsFlow(): Flow<Any>

    fun observeWarningFor(arg: String): Flow<Any>

    /**
     * The return type is Unit? rather than Unit, so a call may yield null.
     */
    fun putString(value: String): Unit?

    fun setBoolean(flagName: String, value: Boolean)

    fun getStringFor(key: String): String

    fun saveTimestamp(timestamp: Long, arg: String)

    fun getLongFor(key: String): Long

    /**
     * The return type is Unit?, so a call may yield null.
     */
    fun storeValue(key: String, region: String): Unit?

    fun getIntFor(arg: String): Int

    fun setIntFor(value: Int, arg: String)

    fun containsKey(key: String): Boolean

    fun setFlag(flagName: String, value: Boolean)

    fun hasValue(country: String): Boolean

    fun setDebugMode(active: Boolean)

    fun isConnected(): Boolean

    fun clearCache()

    fun clearSession()

}
