package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.Flow

/**
 * Information of one POI, by its id or by the coordinates of a place.
 */
interface PoiInfoRepositoryContract {
    fun getPoiInfo(poiId: String): Flow<DataResponse<Poi>>

    fun getPoiInfo(latitude: Double, longitude: Double): Flow<DataResponse<Poi>>
}
