/*
 * Declares the data operations for air quality. Each of its six operations returns a Flow of
 * DataResponse, so callers collect their results instead of getting a value back directly. Only
 * the map lookup is itself a suspend call.
 */
package es.zenritec.airquality.domain

import es.zenritec.airquality.domain.model.AirQualityCity
import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.airquality.domain.model.AirQualityRegion
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.Flow

interface AirQualityRepositoryContract {

    fun loadAirQualityHourly(poiId: String, language: String, forceRefresh: Boolean?): Flow<DataResponse<List<AirQualityHourly>>>

    /**
     * The daily result pairs the list with an optional String. forceRefresh is nullable here and
     * in the hourly call, so implementations must handle null as well as true and false.
     */
    fun loadAirQualityDaily(poiId: String, language: String, forceRefresh: Boolean?): Flow<DataResponse<Pair<List<AirQualityDaily>, String?>>>

    suspend fun loadAirQualityPoiMap(poi: Poi): Flow<DataResponse<AirQualityMapData>>

    fun clearUnavailableMapPois(): Flow<DataResponse<Boolean>>

    fun getAirQualityRegion(): Flow<DataResponse<List<AirQualityRegion>>>

    /** [stationId], when given, marks the station shown first. */
    fun getAirQualityDetailsByRegion(regionId: String, stationId: String?): Flow<DataResponse<AirQualityCity>>
}
