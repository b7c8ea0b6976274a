package es.zenritec.airquality.domain

import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.Flow

interface AirQualityRepositoryContract {

    fun loadAirQualityHourly(poiId: String, language: String, forceRefresh: Boolean?): Flow<Any?>

    fun loadAirQualityDaily(poiId: String, language: String, forceRefresh: Boolean?): Flow<Any?>

    /**
     * Unlike the other loaders, this one suspends, so even obtaining its Flow needs a coroutine.
     */
    suspend fun loadAirQualityPoiMap(poi: Poi): Flow<Any?>

    fun clearUnavailableMapPois(): Flow<Any?>
}
