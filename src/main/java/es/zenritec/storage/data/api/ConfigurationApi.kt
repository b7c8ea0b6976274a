package es.zenritec.storage.data.api

import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.storage.data.local.SharedPreferencesHelper
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import java.util.UUID
import javax.inject.Inject

class ConfigurationApi @Inject constructor(val sharedPreferencesHelper: SharedPreferencesHelper) :
    ConfigurationApiContract {

    /**
     * Deletes whatever is stored under key instead of writing a value; the change is applied
     * asynchronously.
     */
    override fun setBaseUrl(key: String) {
        val editor = sharedPreferencesHelper.sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * A value under API_VERSION_DEBUG_KEY takes precedence over API_VERSION whenever that key
     * exists, and 14 is the default passed to getInt. For example, a debug value of 20 returns 14,
     * and a stored API_VERSION of 9 with no debug key returns 9.
     */
    override fun getStatusCode(): Int {
        val statusCodeValue =
            if (sharedPreferencesHelper.sharedPreferences.contains("API_VERSION_DEBUG_KEY"))
                sharedPreferencesHelper.getInt(
                    14,
                    "API_VERSION_DEBUG_KEY"
                )
            else sharedPreferencesHelper.getInt(14, "API_VERSION")
        // Never report an API version above the supported maximum
        if (statusCodeValue > 14) return 14
        return statusCodeValue
    }

    /**
     * Returns a pair only when both strings exist and both parse. A latitude of "abc" or a missing
     * longitude gives null, and the non-null assertions rely on that check.
     */
    override fun getLocation(): Pair<Double, Double>? {
        val latitude = sharedPreferencesHelper.sharedPreferences.getString("GEO_DATA_LATITUDE", null)
            ?.toDoubleOrNull()
        val longitude = sharedPreferencesHelper.sharedPreferences.getString("GEO_DATA_LONGITUDE", null)
            ?.toDoubleOrNull()
        return if (listOf(latitude, longitude).allElementsNonNull())
            Pair(latitude!!, longitude!!)
        else
            null
    }

    /**
     * Returns the value stored under CONFIG_COUNTRY_ID, with an empty string as the default.
     */
    override fun getApiKey(): String {
        return sharedPreferencesHelper.getString("CONFIG_COUNTRY_ID", "")
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return sharedPreferencesHelper.getString(key, defaultValue)
    }

    /**
     * Only WARNINGS, PRECIPITATIONS and POLLEN map to a preference key. Any other type name falls
     * through the when and nothing is written.
     */
    fun setNotificationEnabled(type: String, value: Boolean) {
        when (type) {
            NotificationsConfigTypes.WARNINGS.typeName -> putBoolean("WARNING_NOTIFICATION", value)
            NotificationsConfigTypes.PRECIPITATIONS.typeName -> putBoolean(
                "PRECIPITATION_NOTIFICATION",
                value
            )

            NotificationsConfigTypes.POLLEN.typeName -> putBoolean("POLLEN_NOTIFICATION", value)

        }
    }

    /**
     * Keys that were never set read as false. TEMPERATURE, GEO, INFO and unrecognised names always
     * return false, whatever is stored.
     */
    fun isNotificationEnabled(type: String): Boolean {
        return when (type) {
            NotificationsConfigTypes.WARNINGS.typeName -> getBoolean(
                "WARNING_NOTIFICATION",
                false
            )

            NotificationsConfigTypes.PRECIPITATIONS.typeName -> getBoolean(
                "PRECIPITATION_NOTIFICATION",
                false
            )

            NotificationsConfigTypes.TEMPERATURE.typeName,
            NotificationsConfigTypes.GEO.typeName,
            NotificationsConfigTypes.INFO.typeName -> false

            NotificationsConfigTypes.POLLEN.typeName -> getBoolean("POLLEN_NOTIFICATION", false)
            else -> false
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferencesHelper.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferencesHelper.putBoolean(key, value)
    }

    fun putString(key: String, value: String) {
        sharedPreferencesHelper.putString(key, value)
    }

    /**
     * Returns 0 when the key is absent.
     */
    fun getInt(key: String): Int {
        return sharedPreferencesHelper.getInt(default = 0, key = key)
    }

    /**
     * Takes the value before the key, the reverse of putBoolean and putString.
     */
    fun putInt(value: Int, key: String) {
        val editor = sharedPreferencesHelper.sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(value: Long, key: String) {
        val editor = sharedPreferencesHelper.sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * On the first call no id is stored, so a random UUID is generated and saved with apply(). The
     * result is then read back from preferences rather than returned from the local variable.
     */
    fun getOrCreateUserId(): String {
        var id = sharedPreferencesHelper.getString("userId", "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            val editor = sharedPreferencesHelper.sharedPreferences.edit()
            editor.putString("userId", id)
            editor.apply()
        }

        return sharedPreferencesHelper.getString("userId", "")
    }

    /**
     * Serialises the whole entity to JSON with the helper's Gson and stores it as one string under
     * configurationSettings. A false return means the commit failed.
     */
    fun saveConfiguration(configurationEntity: ConfigurationEntity): Boolean {
        val editor = sharedPreferencesHelper.sharedPreferences.edit()
        val configurationJson = sharedPreferencesHelper.gson.toJson(configurationEntity)
        editor.putString("configurationSettings", configurationJson)
        return editor.commit()
    }

    /**
     * A null coordinate is stored as an empty string, so getLastAccess turns it back into null.
     */
    fun setLastAccess(poiId: String, latitude: Double?, longitude: Double?) {
        sharedPreferencesHelper.putString("LAST_ACCESS_POI", poiId)
        sharedPreferencesHelper.putString("LAST_ACCESS_LAT", latitude?.toString().orEmpty())
        sharedPreferencesHelper.putString("LAST_ACCESS_LON", longitude?.toString().orEmpty())
    }

    fun getLastAccess(): Triple<String?, Double?, Double?> {
        val poiId = sharedPreferencesHelper.getString("LAST_ACCESS_POI", "")
        val latitude = sharedPreferencesHelper.getString("LAST_ACCESS_LAT", "").toDoubleOrNull()
        val longitude = sharedPreferencesHelper.getString("LAST_ACCESS_LON", "").toDoubleOrNull()
        return Triple(poiId, latitude, longitude)
    }

}
