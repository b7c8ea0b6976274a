/*
 * Fetches pollen data through the injected service and returns each result as a single-emission
 * flow of DataResponse. The per-region call passes one entity to the details mapper. The overview
 * call sorts every region's current reading and up to three forecast days into four per-day
 * buckets. Each bucket is then reduced by the entity mapper to at most one day entry, using the
 * region of the last-accessed city. Any exception thrown while fetching or mapping is logged to
 * Crashlytics and emitted as an error response instead of ending the flow with an exception.
 */
package es.zenritec.pollen.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.data.extensions.findRegionEntity
import es.zenritec.pollen.data.mapper.PollenDetailsEntityMapper
import es.zenritec.pollen.data.mapper.PollenEntityMapper
import es.zenritec.pollen.domain.PollenRepositoryContract
import es.zenritec.pollen.domain.model.PollenData
import es.zenritec.pollen.domain.model.PollenDayData
import es.zenritec.pollen.domain.model.PollenDetailsData
import es.zenritec.pollen.domain.model.PollenRegionDayData
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.ELTPointOfInterestDao

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PollenRepository(
    private val api: PollenApi,
    private val entityMapper: PollenEntityMapper,
    private val detailsEntityMapper: PollenDetailsEntityMapper,
    private val pointOfInterestDao: ELTPointOfInterestDao,
    private val configurationApi: ConfigurationApi,
) : BaseRepository(), PollenRepositoryContract {

    /**
     * The flow is cold, so the request runs only when the flow is collected, and again on every
     * collection.
     */
    override fun getPollenByRegion(region: String): Flow<DataResponse<PollenDetailsData>> = flow {
        val data = api.service.getPollenByRegion(region)
        // The details mapper takes a pair, and the second slot is null here.
        emit(wrapTransformed(data) { detailsEntityMapper.map(it to null) })
    }.catch { e ->
        Firebase.crashlytics.log("error api - getPollenData")
        // Because catch comes after flow, it covers both the network call and the mapping.
        emit(toErrorResponse(e))
    }

    override fun getPollenData(): Flow<DataResponse<PollenData>> = flow {
        // A missing or empty stored city name becomes null, which skips the database lookup and
        // leaves regionId null.
        val cityName = configurationApi.getLastAccess().first?.takeIf { it.isNotEmpty() }

        val regionId = cityName?.run {
            pointOfInterestDao.findByName(this)?.regionId
        }

        val pollenList = api.service.getPollen()

        val today = LocalDate.now()
        // The start of the first entity's day anchors all four buckets. An empty list falls back
        // to the current moment, which is never before today, so nothing is dropped below.
        val lastUpdateDateTime = pollenList.firstOrNull()?.let { pollenDataEntity ->
            DateHelper.parseIsoDateTime(pollenDataEntity.timestamp.value).truncatedTo(ChronoUnit.DAYS)
        } ?: ZonedDateTime.now()
        val lastUpdate = DateHelper.formatDateSlash(lastUpdateDateTime)

        // Bucket k holds one entry per region for day k: bucket zero for the current reading, and
        // buckets one to three for forecast positions 0 to 2.
        val triplesZero = arrayListOf<PollenRegionDayData>()
        val triplesOne = arrayListOf<PollenRegionDayData>()
        val triplesTwo = arrayListOf<PollenRegionDayData>()
        val triplesThree = arrayListOf<PollenRegionDayData>()

        pollenList.forEach { pollen ->
            val regionEntity = pollen.regionList.findRegionEntity()
            val triplesIsOffSeason = pollen.offSeason
            triplesZero.add(PollenEntityMapper.mapRegionDayData(pollen))
            // Forecast positions past 2 are ignored, and a null forecast leaves that region out of
            // buckets one to three.
            pollen.forecast?.forEachIndexed { index, forecast ->
                when (index) {
                    0 -> triplesOne.add(PollenEntityMapper.mapForecastRegion(forecast, regionEntity, triplesIsOffSeason))
                    1 -> triplesTwo.add(PollenEntityMapper.mapForecastRegion(forecast, regionEntity, triplesIsOffSeason))
                    2 -> triplesThree.add(PollenEntityMapper.mapForecastRegion(forecast, regionEntity, triplesIsOffSeason))
                }
            }
        }

        val result = arrayListOf<PollenDayData>()
        // A null result skips its bucket, so result may hold fewer than four days.
        PollenEntityMapper.sortPollenData(lastUpdateDateTime, 0L, triplesZero, regionId.orEmpty())?.let { result.add(it) }
        PollenEntityMapper.sortPollenData(lastUpdateDateTime, 1L, triplesOne, regionId.orEmpty())?.let { result.add(it) }
        PollenEntityMapper.sortPollenData(lastUpdateDateTime, 2L, triplesTwo, regionId.orEmpty())?.let { result.add(it) }
        PollenEntityMapper.sortPollenData(lastUpdateDateTime, 3L, triplesThree, regionId.orEmpty())?.let { result.add(it) }
        // Drop the first day when the data starts before today
        if (lastUpdateDateTime.toLocalDate().isBefore(today)) {
            // If the data is stamped yesterday, the anchor day is yesterday, so whatever entry
            // comes first, normally the current-reading day, is removed.
            result.removeAt(0)
        }
        emit(wrapNonEmpty(PollenData(lastUpdate, result)))
    }.catch { e ->
        Firebase.crashlytics.log("error api - getPollenData")
        emit(toErrorResponse(e))
    }
}
