package es.zenritec.layoutcurrentconditions.domain

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

/**
 * The Flow lookups emit one DataResponse each (typed Any, as the repository builds them), and the
 * two suspend widget fetches return a single DataResponse. Every call takes the configuration
 * settings to apply.
 */
interface CurrentConditionsRepositoryContract {

    suspend fun getWidgetCurrentConditionByLocationId(locationCode: String, configurationSettings: ConfigurationSettings): Any

    suspend fun getWidgetCurrentConditionByCoordinates(latitude: Double, longitude: Double, configurationSettings: ConfigurationSettings): Any

    fun getWeatherPoiByPoiId(idPoi: String, configurationSettings: ConfigurationSettings): Flow<Any>

    fun getCurrentConditionByLocationId(locationId: String, configurationSettings: ConfigurationSettings): Flow<Any>

    fun loadWeatherFromDatabase(locationName: String, configurationSettings: ConfigurationSettings): Flow<Any>

    fun getCurrentConditionsByCoordinates(latitude: String, longitude: String, configurationSettings: ConfigurationSettings): Flow<Any>

    fun getWeatherPoiByCoordinates(latitude: String, longitude: String, configurationSettings: ConfigurationSettings): Flow<Any>

    /**
     * Coordinates come as an optional latitude and longitude, together with a flavour flag.
     */
    fun getLayoutAndCurrentConditionByLocationId(
        layout: String,
        locationId: String,
        isFlavourApp: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<Any>

    fun getLayoutAndCurrentConditionByCoordinates(
        layout: String,
        latitude: Double?,
        longitude: Double?,
        isFlavourApp: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<Any>
}
