package es.zenritec.layoutcurrentconditions.domain

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import kotlinx.coroutines.flow.Flow

/**
 * The Flow lookups can emit null in place of conditions, and the two suspend fetches return a
 * single nullable result. Every call takes the configuration settings to apply.
 */
interface CurrentConditionsRepositoryContract {

    fun getCurrentConditionsByPlace(pathLevel: String, placeId: String, temperatureInCelsius: Boolean, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>

    fun getCurrentConditionsByCity(cityId: String, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>

    fun getCurrentConditionsByRegion(regionId: String, region: String, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>

    fun getCurrentConditionsById(locationId: String, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>
    fun getCurrentConditionsByProvince(provinceId: String, region: String, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>

    fun getCurrentConditionsByName(beachId: String, managerConfiguration: ConfigurationSettings): Flow<CurrentConditions?>

    /**
     * Coordinates come both as a string and as an optional latitude and longitude, together with a
     * favourite flag.
     */
    fun getCurrentConditionsWithCoordinates(
        coordinates: String,
        lat: Double?,
        lon: Double?,
        isFavorite: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<CurrentConditions?>

    suspend fun fetchCurrentConditionsByCode(
        locationCode: String,
        managerConfiguration: ConfigurationSettings
    ): CurrentConditions?

    suspend fun fetchCurrentConditionsAt(
        lat: Double,
        lon: Double,
        managerConfiguration: ConfigurationSettings
    ): CurrentConditions?
}
