/*
 * Serves the recents feature, listing, saving, looking up and deleting recently used pois as flows
 * of DataResponse. Each public method returns a cold flow whose body runs only when collected.
 * Pois are resolved through findPoi and stored through the inherited savePoi, while the recent DAO
 * supplies ids and dates. Any exception thrown in a flow body is caught and emitted as an error
 * response, so collectors never see it thrown.
 */
package es.zenritec.recent.data.repository

import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.api.PoiInfoApi
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.recent.domain.contract.RecentRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.RecentDbMapper
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The first four parameters are only forwarded to BasePoiRepository. The remaining four are kept
 * as fields for the recent-specific work.
 */
class RecentRepository @Inject constructor(
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao,
    private val configurationApi: ConfigurationApi,
    private val recentDao: RecentDao,
    private val recentDbMapper: RecentDbMapper,
    private val poiInfoApi: PoiInfoApi,
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
), RecentRepositoryContract {

    override fun getRecents(): Flow<DataResponse<List<Poi>>> = flow<DataResponse<List<Poi>>> {
        val list = mutableListOf<Poi>()
        // The country id is read once per collection and reused for every lookup.
        val countryId = configurationApi.getString("CONFIG_COUNTRY_ID")
        val recents = recentDao.getPoiIds()
        // map is used only for its side effect. Ids whose lookup yields null are skipped, so three
        // stored ids with one unresolved give a two-element list in DAO order.
        recents.map { poiId ->
            findPoi(poiId, countryId = countryId, remote = true)
                ?.let { list.add(it) }
        }
        // Pois stored without a timezone are refreshed from the remote service
        list.indices.filter { list[it].geoLocation?.timezone?.isEmpty() == true }.forEach { i ->
            list[i] = BasePoiEntityMapper.toPoi(poiInfoApi.poiInfoService.getPoi(list[i].id))
                .also { savePoi(it, 900) }
        }
        // Only an empty timezone string triggers the refresh. A null geoLocation or timezone
        // leaves the poi as found, and refreshed pois keep their positions.
        emit(DataResponse.SuccessResponse<List<Poi>>(list))
    }.catch { emit(toErrorResponse(it)) }

    override fun saveRecent(poi: Poi): Flow<DataResponse<List<Boolean>>> = flow<DataResponse<List<Boolean>>> {
        // The recent row is inserted after the poi is saved, and apply passes the save result on.
        // Each returned value other than -1 becomes true.
        savePoi(poi, 900)
            .apply { recentDao.insert(RecentDbMapper.toRecentDb(poi)) }
            .map { it != -1L }
            .let { emit(DataResponse.SuccessResponse<List<Boolean>>(it)) }
    }.catch { emit(toErrorResponse(it)) }

    override fun getRecentsByPoiId(poiId: String): Flow<DataResponse<Pair<Poi, List<Date>>>> = flow {
        findPoi(poiId, remote = true).let { poi ->
            if (poi == null) {
                // An unresolvable poi ends the flow here without reading any recent rows.
                emit(toErrorResponse(Throwable("Error fetching poi info.")))
            } else {
                // The DAO gives at most one row, so the date list has zero or one element.
                listOfNotNull(recentDao.getByPoiId(poiId)).map {
                    it.createdAt
                }.let {
                    wrapNonEmpty(poi to it.toList())
                }.let {
                    emit(it)
                }
            }
        }
    }.catch { emit(toErrorResponse(it)) }

    override fun deleteRecent(poi: Poi): Flow<DataResponse<Boolean>> = flow<DataResponse<Boolean>> {
        recentDao
            .deleteByPoiId(RecentDbMapper.toRecentDb(poi).poiId)
            .run {
                // The delete result is discarded, so true is emitted even when nothing matched.
                emit(DataResponse.SuccessResponse<Boolean>(true))
            }
    }.catch { emit(toErrorResponse(it)) }

    /**
     * The stored poi; when none is stored (or it is out of date) and remote is set, the one the poi
     * service answers, which is then stored.
     */
    private suspend fun findPoi(poiId: String, countryId: String = "", remote: Boolean = false): Poi? =
        transformPoiInfo(poiId, configCountryId = countryId)
            ?: if (remote) BasePoiEntityMapper.toPoi(poiInfoApi.poiInfoService.getPoi(poiId)).also { savePoi(it, 900) } else null
}
