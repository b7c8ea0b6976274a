/*
 * Deletes stored points of interest that are not favorites and fail the availability rule at the
 * current time, and reports the outcome as a Flow. removeAllPoiUnavailable takes one Date
 * snapshot, filters every stored point through the private helper, deletes each match by its id,
 * then emits true. Any exception becomes a single error response, and deletions done before it are
 * not undone.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.coretemp.domain.repository.PoiRepositoryContract
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.model.PoiAndFavoriteDbData

import java.util.Date
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PoiRepository @Inject constructor(
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
) : BasePoiRepository(
    pointOfInterestDao,
    poiDbMapper,
    regionDao,
    regionDbMapper,
), PoiRepositoryContract {

    private val eltPointOfInterestDao: ELTPointOfInterestDao = pointOfInterestDao

    // Pois que no son favoritos y ya no cumplen la regla de disponibilidad en la fecha dada
    private suspend fun getAllPoiUnavailable(date: Date): List<PoiAndFavoriteDbData?> {
        val allPois =  eltPointOfInterestDao.getAllPoints()
        // Null entries, a null poiDB or a null favorite never match, because each test compares
        // against a concrete false.
        return allPois.filter {
         (it?.favorite == false) && it?.poiDB?.isValid(listOf(
             DatabaseRule.PoiAvailableRule), date) == false
        }
    }

    override fun removeAllPoiUnavailable(): Flow<DataResponse<Boolean>> = flow {
        getAllPoiUnavailable(Date()).forEach {
            // An entry without an id is skipped and the loop goes on.
            eltPointOfInterestDao.deleteByName(it?.poiDB?.id ?: return@forEach)
        }
        emit(wrapNonEmpty(true))
    }.catch {
        emit(toErrorResponse(it));
    }
}
