/*
 * Turns map API responses into domain results as cold flows, each emitting one DataResponse per
 * collection. Viewport requests go straight to the remote service. Their failures are logged to
 * Crashlytics and then emitted as error responses. Layer requests map the remote list with the
 * configuration and then replace the local layer cache. When that remote path fails, the cached
 * layers are served instead.
 */
package es.zenritec.maps.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.maps.data.mapper.LayerDbMapper
import es.zenritec.maps.data.mapper.LayerEntityMapper
import es.zenritec.maps.data.mapper.MapViewPortEntityMapper
import es.zenritec.maps.domain.MapsRepositoryContract
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.storage.data.dao.MapLayerDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MapRepository(
    val mapApi: MapApi,
    val layerEntityMapper: LayerEntityMapper,
    val layerDao: MapLayerDao,
    val layerDbMapper: LayerDbMapper,
    val mapViewPortEntityMapper: MapViewPortEntityMapper,
):BaseRepository(), MapsRepositoryContract {
    override fun fetchViewPort(
        zoom: Int,
        limit: Int,
        topLeftLat: String,
        topLeftLon: String,
        bottomRightLat: String,
        bottomRightLon: String,
    ): Flow<DataResponse<List<Poi>>> = flow {
        // Arguments are passed in the service's order: the four corners first, then zoom, then
        // limit.
        val mapViewPortEntities = mapApi.mapService.fetchViewPortItems(topLeftLat, topLeftLon, bottomRightLat, bottomRightLon, zoom, limit)
        emit(wrapListTransformed(
            data = mapViewPortEntities,
            transformAction = { mapViewPortEntityMapper.mapList(mapViewPortEntities) }))
    }.catch { error ->
        Firebase.crashlytics.log("error api - getMapViewPort $topLeftLat $topLeftLon $bottomRightLat $bottomRightLon $zoom")
        // Only upstream failures reach this point, such as the network call throwing, and the
        // logged line records the corners and zoom.
        emit(toErrorResponse(error))
    }

    override fun fetchLayers(configurationSettings: ConfigurationSettings): Flow<DataResponse<List<LayerTypeData>>> = flow {
        val resultFromRemote = mapApi.mapService.fetchMaps()
        // Every entity is paired with the same configuration settings object before it is mapped.
        val layerTypeDataList = resultFromRemote.map { layerEntityMapper.map(Pair(it, configurationSettings)) }
        emit(wrapNonEmpty(layerTypeDataList))
        // Runs only after the remote list was mapped and emitted, so the cache is replaced only on
        // success; a failure while updating the cache does not reach catch.
        runCatching {
            val layerDbList = ArrayList(layerDbMapper.mapList(layerTypeDataList))
            // Clearing first leaves the cache holding only the latest remote list, not a merge
            // with older rows.
            layerDao.clear()
            layerDao.insertAll(layerDbList)
        }
    }.catch { error ->
        // Fall back to the cached layers when the remote call fails
        val resultFromDB = layerDao.getAll()
        // For example, if the remote call throws and the cache holds three layers, three mapped
        // layers are emitted; with null or zero rows, the original error is emitted.
        if (resultFromDB.isNullOrEmpty()) {
            emit(toErrorResponse(error))
        } else {
            emit(
                wrapListTransformed(
                    data = resultFromDB,
                    transformAction = { layerDbMapper.mapToDomain(it) }
                )
            )
        }
    }
}
