/*
 * Declares the ways a caller can ask for current weather conditions: by id, city, city and
 * country, region with units, or coordinates, plus stored data. Most methods pass the result to a
 * Subscriber<Any?> rather than returning it.
 */
package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings

interface GetCurrentConditionUseCaseContract {
    suspend fun fetchConditionById(id: String, subscriber: Subscriber<Any?>)
    suspend fun getStoredCondition(id: String, subscriber: Subscriber<Any?>)
    suspend fun fetchConditionByCity(city: String, subscriber: Subscriber<Any?>)
    /**
     * fetchConditionForLocation also takes byDeviceLocation, while fetchConditionByRegion takes
     * the same region and units without it.
     */
    suspend fun fetchConditionWithUnits(
        region: String,
        units: String,
        byDeviceLocation: Boolean,
        subscriber: Subscriber<Any?>
    )

    suspend fun fetchConditionByRegion(region: String, units: String, subscriber: Subscriber<Any?>)
    suspend fun fetchConditionForLocation(
        region: String,
        regionLat: Double?,
        regionLng: Double?,
        byDeviceLocation: Boolean,
        subscriber: Subscriber<Any?>
    )

    suspend fun fetchConditionByCityAndCountry(
        city: String,
        countryId: String,
        subscriber: Subscriber<Any?>
    )

    /**
     * This takes no Subscriber: the repository's response is returned, and settings replace the
     * plain units string.
     */
    suspend fun fetchConditionByCoordinates(
        lat: Double,
        lon: Double,
        configurationSettings: ConfigurationSettings
    ): Any

    /**
     * Like fetchConditionByCoordinates, it returns its result as Any rather than through a
     * Subscriber.
     */
    suspend fun saveCondition(id: String, settings: ConfigurationSettings): Any
}
