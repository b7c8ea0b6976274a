package es.zenritec.recent.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.api.PoiInfoApi
import es.zenritec.coretemp.data.mapper.PoiEntityMapper
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.recent.domain.contract.RecentRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.RecentDbMapper
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RecentRepository(
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao,
    private val configurationApi: ConfigurationApi,
    private val recentDao: RecentDao,
    private val recentDbMapper: RecentDbMapper,
    private val poiInfoApi: PoiInfoApi,
    private val poiEntityMapper: PoiEntityMapper,
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
), RecentRepositoryContract {

    /**
     * Emits once; if any lookup or timezone refresh throws, the catch below emits only an error
     * and no list.
     */
    override fun getRecentPoiList(): Flow<DataResponse<List<Poi>>> = flow {
        val list = mutableListOf<Poi>()
        val countryId = configurationApi.readStringOrEmpty("CONFIG_COUNTRY_ID")
        val recents = recentDao.getPoiIds()
        // Keeps the stored order of recent ids; ids for which findPoi returns null are dropped.
        recents.map { poiId ->
            findPoi(poiId, countryId = countryId, remote = true)
                ?.let { list.add(it) }
        }
        // Pois stored without a timezone are refreshed from the remote service
        list.filter { it.geoLocation?.timezone?.isEmpty() == true }.forEach {
            savePoi(poiEntityMapper.toPoi(poiInfoApi.poiInfoService.getPoi(it.id)), 900)
        }
        emit(DataResponse.SuccessResponse(list))
    }.catch { emit(it.toErrorResponse()) }

    override fun saveRecentPoi(poi: Poi): Flow<DataResponse<List<Boolean>>> = flow {
        // The list holds the savePoi results followed by the recent-row insert result; each
        // becomes false only when its row id is -1.
        savePoi(poi, 900)
            .apply { add(recentDao.insert(recentDbMapper.map(poi))) }
            .map { it != -1L }
            .let { emit(DataResponse.SuccessResponse(it)) }
    }.catch { emit(it.toErrorResponse()) }

    override fun getPoiRegisterList(poiId: String): Flow<DataResponse<Pair<Poi, List<Date>>>> = flow {
        findPoi(poiId, remote = true).let { poi ->
            if (poi == null) {
                // A missing POI emits an error response directly instead of throwing.
                emit(Throwable("Error fetching poi info.").toErrorResponse())
            } else {
                // One creation date per stored recent record of this POI.
                recentDao.getByPoiId(poiId).map {
                    it.createdAt
                }.let {
                    (poi to it.toList()).wrapNonEmpty()
                }.let {
                    emit(it)
                }
            }
        }
    }.catch { emit(it.toErrorResponse()) }

    override fun deleteRecentPoi(poi: Poi): Flow<DataResponse<Boolean>> = flow {
        recentDao
            .deleteByPoiId(recentDbMapper.map(poi).poiId)
            .run {
                // Emits true whenever deleteByPoiId returns without throwing; its result is not
                // inspected.
                emit(DataResponse.SuccessResponse(true))
            }
    }.catch { emit(it.toErrorResponse()) }
}
