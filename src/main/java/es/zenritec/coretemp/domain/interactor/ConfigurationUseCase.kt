package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

open class ConfigurationUseCase @Inject constructor(
    val repository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    fun isTypeEnabled(type: NotificationsConfigTypes): Boolean = repository.isNotificationEnabled(type.typeName)

    fun getBoolean(key: String): Boolean = repository.getBoolean(key)

    /**
     * This is an exact, case-sensitive match, so a stored "ES" or " es" counts as not Spanish.
     */
    fun isSpanishCountry(): Boolean = getString("CONFIG_COUNTRY_ID") == "es"

    /**
     * Each observe method hands back a flow that subscribe drives; results reach the caller only
     * through the given Subscriber, not a return value.
     */
    suspend fun removeManualPoi(params: Subscriber<Unit>) {
        val poiFlow = repository.removeManualPoi()
        subscribeValues(poiFlow, params)
    }

    suspend fun saveManualPoi(poi: Poi, params: Subscriber<Unit>) {
        val poiFlow = repository.saveManualPoi(poi)
        subscribeValues(poiFlow, params)
    }

    suspend fun getManualPoi(params: Subscriber<Poi?>) {
        val poiFlow = repository.getManualPoi()
        subscribeValues(poiFlow, params)
    }

    suspend fun getManualPoiId(params: Subscriber<String?>) {
        val poiFlow = repository.getManualPoiId()
        subscribeValues(poiFlow, params)
    }

    fun setTypeEnabled(type: NotificationsConfigTypes, value: Boolean) {
        repository.saveBoolean(type.typeName, value)
    }

    fun hasKey(key: String): Boolean = repository.contains(key)

    /** True only when the key is stored and reads false (a missing key is not false). */
    fun isFalse(key: String): Boolean = hasKey(key) && !getBoolean(key)

    /**
     * True until the app's first open has been recorded (the FIRST_TIME flag the configuration
     * repository clears); reading it does not clear it.
     */
    fun isFirstTime(): Boolean = !hasKey("FIRST_TIME") || getBoolean("FIRST_TIME")

    fun setBoolean(key: String, value: Boolean) {
        repository.saveBoolean(key, value)
    }

    suspend fun updateLocationTracking(currentLocationId: String, followLocationId: String, params: Subscriber<Unit>) {
        val poiFlow = repository.updateLocationTrackingFlow(currentLocationId, followLocationId)
        subscribeValues(poiFlow, params)
    }

    fun setString(key: String, value: String) {
        repository.saveString(key, value)
    }

    suspend fun incAndGetPermissionIncentiveStatus(params: Subscriber<Int>) {
        val incentiveFlow = repository.incAndGetPermissionIncentiveStatus()
        subscribeValues(incentiveFlow, params)
    }

    suspend fun getSearchIncentiveStatus(params: Subscriber<Long>) {
        val incentiveFlow = repository.getSearchIncentiveStatus()
        subscribeValues(incentiveFlow, params)
    }

    suspend fun getBooleanDBByKey(value: String, params: Subscriber<Boolean?>) {
        val booleanFlow = repository.getBooleanDBByKey(value)
        subscribeValues(booleanFlow, params)
    }

    suspend fun getStringDBByKey(value: String, params: Subscriber<String?>) {
        val booleanFlow = repository.getStringDBByKey(value)
        subscribeValues(booleanFlow, params)
    }

    fun getString(key: String): String = repository.getString(key)

    fun getInt(key: String): Int = repository.getInt(key)

    // The stored country and European normative values always override the received settings;
    // on error the settings are built from those stored values alone.
    suspend fun subscribeWithConfiguration(channel: suspend (ConfigurationSettings) -> Unit) {
        val channelFlow = repository.getCompleteConfiguration()

        subscribeValues(channelFlow, object: Subscriber<ConfigurationSettings>{
            override suspend fun onSuccess(value: ConfigurationSettings) {
                // copy keeps every received field and replaces only these two with stored values
                // read at the moment each item arrives.
                val result = value.copy(
                    configCountryId = repository.getString("CONFIG_COUNTRY_ID"),
                    airQualityEuropeanNormative = repository.getBoolean("CONFIG_EUROPEAN_NORMATIVE"))
                // channel is a suspend call, so onSuccess does not return until the consumer has
                // handled this item.
                channel(result)
            }

            override suspend fun onError(ex: BaseError) {
                // Only these two fields are passed, so every other field takes the
                // ConfigurationSettings default. The channel still receives a value and never
                // learns an error happened.
                val result = ConfigurationSettings(
                    configCountryId = repository.getString("CONFIG_COUNTRY_ID"),
                    airQualityEuropeanNormative = repository.getBoolean("CONFIG_EUROPEAN_NORMATIVE"))
                channel(result)
            }
        })
    }

    /**
     * The place that location-dependent screens fall back on, as (location id, latitude, longitude): the
     * manually chosen POI's id, with no coordinates, when one is set; else an empty id with the last
     * tracked position ("latitude,longitude"), whose parts are null when none is stored.
     */
    suspend fun getListLocation(): Triple<String, String?, String?> {
        val manualPoiId = repository.getManualPoiId().firstOrNull()
        if (!manualPoiId.isNullOrEmpty()) return Triple(manualPoiId, null, null)
        val position = repository.getLastKnownLocation().split(",")
        return Triple("", position.getOrNull(0)?.ifEmpty { null }, position.getOrNull(1))
    }
}
