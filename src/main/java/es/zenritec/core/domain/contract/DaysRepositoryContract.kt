/*
 * Declares day forecast loading under given ConfigurationSettings, by coordinates or by place,
 * either as one suspending fetch or as a Flow.
 */
package es.zenritec.core.domain.contract

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

interface DaysRepositoryContract {
    suspend fun fetchDaysForCoordinates(lat: Double, lon: Double, settings: ConfigurationSettings): Any
    suspend fun fetchDaysForPlace(place: String, settings: ConfigurationSettings): Any

    fun observeDaysForCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ): Flow<Any>

    /**
     * Unlike fetchDaysForPlace, this stream also takes id1; every result here is untyped Any, so
     * callers cast.
     */
    fun observeDaysForPlace(
        place: String,
        id1: String,
        settings: ConfigurationSettings
    ): Flow<Any>

}
