/*
 * Delivers one point of interest, looked up by id or by coordinates, as a flow of DataResponse.
 * Each lookup tries the local cache first and falls back to the remote API. A fetched result is
 * saved with savePoi before it is emitted. Both paths apply the region override using the saved
 * location and current city read at emission time. Any exception upstream becomes a single error
 * response through catch.
 */
package es.zenritec.coretemp.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.extensions.isWithinDistance
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.api.PoiInfoApi
import es.zenritec.coretemp.data.mapper.PoiEntityMapper
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.repository.PoiInfoRepositoryContract
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Locale

class PoiInfoRepository(
    private val poiInfoApi: PoiInfoApi,
    private val poiEntityMapper: PoiEntityMapper,
    private val locationProvider: LocationProvider,
    configurationApi: ConfigurationApiContract,
    pointOfInterestDao: PointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    heightsDao: HeightsDao,
) : BasePoiRepository(pointOfInterestDao, poiDbMapper, regionDao, regionDbMapper, heightsDao, configurationApi), PoiInfoRepositoryContract {

    override fun getPoiInfo(poiId: String): Flow<DataResponse<Poi>> =
        flow {
            val cachedPoi = transformPoiInfo(poiId, false, true)
            if (cachedPoi != null) {
                emit(applyRegionOverride(cachedPoi, locationProvider.getSavedLocation(), locationProvider.getCurrentCity())
                    .wrapNonEmpty()
                )
                // Ending the flow here makes a cache hit emit exactly once and skip the network
                // call entirely.
                return@flow

            }

            val poiDto = poiInfoApi.poiInfoService.getPoiByName(poiId)
            val dtoPoiList = listOf(poiDto)
            // The mapper takes a pair of the DTO list and a string, and an empty string is passed
            // here.
            val mappedPois = poiEntityMapper.map(dtoPoiList to "")
            // If the mapper returns an empty list, first() throws NoSuchElementException, and the
            // catch below emits it as an error.
            val poi = mappedPois.first()
            savePoi(poi, 900)
            emit(applyRegionOverride(poi, locationProvider.getSavedLocation(), locationProvider.getCurrentCity())
                .wrapNonEmpty()
            )
        }.catch {
            // This catch sits after the builder, so cache, network and mapping failures all reach
            // it, but exceptions thrown by the downstream collector do not.
            emit(it.toErrorResponse())
        }

    override fun getPoiInfo(latitude: Double, longitude: Double): Flow<DataResponse<Poi>> =
        flow {
            val cachedPoi = transformGeoPoiInfo(latitude to longitude)
            if (cachedPoi != null) {
                emit(applyRegionOverride(cachedPoi, locationProvider.getSavedLocation(), locationProvider.getCurrentCity())
                    .wrapNonEmpty()
                )
                return@flow

            }

            // Formatting with Locale.US keeps a dot as the decimal separator on any device,
            // rounding to five places: 40.4167754 becomes "40.41678".
            val poiDto = poiInfoApi.poiInfoService.getPoiByCoordinates(
                String.format(Locale.US, "%.5f", latitude),
                String.format(Locale.US, "%.5f", longitude)
            )

            val dtoPoiList = listOf(poiDto)
            val mappedPois = poiEntityMapper.map(dtoPoiList to "")
            // isFavorite is true only when current coordinates exist and are within distance of
            // the requested point, so null coordinates give false.
            val poi = mappedPois.first()
                .copy(
                    isForeign = false,
                    isFavorite = locationProvider.getCurrentCoordinates()
                        ?.let { (latitude to longitude).isWithinDistance(it) }
                        ?: false
                )

            savePoi(poi, 900)
            emit(applyRegionOverride(poi, locationProvider.getSavedLocation(), locationProvider.getCurrentCity())
                .wrapNonEmpty()
            )
        }.catch {
            emit(it.toErrorResponse())
        }
}
