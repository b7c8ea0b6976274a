/*
 * Provides hourly forecasts as flows, reading the local database first and falling back to the
 * network. Each observe method builds a flow that looks up stored hours under the valid-time rule
 * and emits them if found. Otherwise it fetches from the API through handleApiResponseDayHours,
 * which is given the domain mapper and saveHours for storing the result. If anything in that flow
 * throws, catch repeats the local lookup with no age rule and emits the stored data, or an error
 * response when nothing is stored. Local lookups first resolve a poi, then loadHourLocalData reads
 * heights and per-height hour rows through the base class helpers.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.api.HoursApi
import es.zenritec.core.data.mapper.HourEntityMapper
import es.zenritec.core.domain.contract.HoursRepositoryContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.HourForecastDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.HourDbMapper
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.HourEntityModel
import es.zenritec.db.data.model.HourForecastDB
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The poi, region and heights access goes to the base class. hourForecastDao and dbMapper are
 * nullable, and when dbMapper is null loadHourLocalData always returns null, so the observe flows
 * never serve cached hours.
 */
open class HoursRepository(
    private val api: HoursApi,
    private val entityMapper: HourEntityMapper,
    heightsDao: HeightsDao,
    private val hourForecastDao: HourForecastDao?,
    private val dbMapper: HourDbMapper?,
    pointOfInterestDao: ELTPointOfInterestDao,
    regionDao: RegionDao,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
) : HoursRepositoryContract, BaseDaysHoursRepository(
    pointOfInterestDao = pointOfInterestDao,
    poiDbMapper = poiDbMapper,
    regionDao = regionDao,
    regionDbMapper = regionDbMapper,
    heightsDao = heightsDao,
) {

    // Serves valid cached data first and only calls the API when there is none.
    override fun observeHoursForCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ): Flow<DataResponse<HourHeightDomain>> =
        flow {
            // Passing ValidTime limits the cache to data the rule still accepts; a null result
            // sends control to the network branch.
            getHoursLocalByCoordinates(latitude, longitude, settings, DatabaseRule.ValidTime)?.let {
                emit(wrapNonEmpty(it))
            } ?: run {
                Timber.tag("database").d("no cache hours")
                // saveHours is passed so the fetched response can be stored and found by later
                // local lookups.
                handleApiResponseDayHours(
                    response = api.hoursService.getHoursByCoordinates(latitude, longitude),
                    configurationSettings = settings,
                    tag = "getHoursByCoordinates $latitude $longitude",
                    mapToDomainModel = HourEntityMapper::toHourHeightDomain,
                    saveData = ::saveHours,
                )
            }

        }.catch { throwable ->
            Firebase.crashlytics.log("error api - getHoursByCoordinates $latitude $longitude")
            // Reached when anything upstream throws, including the local read, the API call or
            // saving. A null rule accepts stored hours of any age, so old data is preferred to an
            // error.
            getHoursLocalByCoordinates(
                latitude,
                longitude,
                settings,
                null
            )?.let {
                emit(wrapNonEmpty(it))
            } ?: run {
                // The collector sees the failure only when no stored hours exist at all.
                emit(toErrorResponse(throwable))
            }
        }

    suspend fun getHoursLocalByCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings,
        validTime: DatabaseRule.ValidTime?
    ): HourHeightDomain? {
        // Coordinates are resolved to a poi, and no zone id is used for coordinate lookups.
        val poi = transformGeoPoiInfo(Pair(latitude, longitude))
        return loadHourLocalData(poi, null, settings, validTime)
    }

    /**
     * ignore is true exactly when validTime is null, which is the case in the catch fallback path.
     */
    suspend fun getHoursLocalByLocationId(
        locationId: String,
        zoneId: String?,
        settings: ConfigurationSettings,
        validTime: DatabaseRule.ValidTime?
    ): HourHeightDomain? =
        loadHourLocalData(transformPoiInfo(locationId, ignore = validTime == null), zoneId, settings, validTime)

    suspend fun loadHourLocalData(
        poi: Poi?,
        zoneId: String?,
        settings: ConfigurationSettings,
        validTime: DatabaseRule?
    ): HourHeightDomain? {
        // Without a resolved poi there is nothing to query.
        poi ?: return null
        // localRule falls back to ValidTime when no rule is given, but the filter below still lets
        // every hour through in that case.
        val forecastList = loadListData(
            poiId = poi.id,
            regionId = zoneId.orEmpty(),
            configurationSettings = settings,
            localRule = validTime ?: DatabaseRule.ValidTime,
            getList = { heightId -> hourForecastDao?.getById(heightId) },
            // Without a rule every stored hour is kept, whatever its age.
            filterListLocal = { hour, rule, time ->
                validTime == null || ForecastEntityMapper(3).invoke(hour, rule, time) as Boolean
            },
            toDomainModel = { hours, heights, configuration -> HourEntityModel(hours, heights, poi, configuration) },
        )
        // Both lists must be non-empty. For example, stored heights with zero hour rows give null,
        // which sends the caller to the API or to the error response.
        return if (forecastList.heights.isNotEmpty() && forecastList.hours.isNotEmpty()) {
            Timber.tag("database").d("using db for hours")
            dbMapper?.map(forecastList)
        } else {
            null
        }
    }

    override fun observeHoursForPlace(
        locationId: String,
        zoneId: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<HourHeightDomain>> =
        flow {
            getHoursLocalByLocationId(locationId, zoneId, settings, DatabaseRule.ValidTime)?.let {
                emit(wrapNonEmpty(it))
            } ?: run {
                Timber.tag("database").d("no cache hours")
                handleApiResponseDayHours(
                    response = if (zoneId.isNullOrEmpty()) {
                        api.hoursService.getHoursByPlace(locationId)
                    } else {
                        api.hoursService.getHoursByPlaceAndZone(locationId, zoneId)
                    },
                    configurationSettings = settings,
                    tag = "getHoursByLocationId $locationId",
                    mapToDomainModel = HourEntityMapper::toHourHeightDomain,
                    saveData = ::saveHours,
                )
            }

        }.catch { throwable ->
            Firebase.crashlytics.log("error api - getHoursByLocationId $locationId")
            // Same fallback as the coordinates flow, but here the poi lookup runs with ignore set
            // because the rule is null.
            getHoursLocalByLocationId(
                locationId,
                zoneId,
                settings,
                null
            )?.let {
                emit(wrapNonEmpty(it))
            } ?: run {
                emit(toErrorResponse(throwable))
            }
        }

    /** Stores the poi, its heights and the hours under the selected height, replacing its old hours. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun saveHours(hours: HourHeightDomain, maxAgeSeconds: Int) {
        // updatePoiHeight deletes every stored hour row for the height one at a time, and save
        // upserts the new rows. The unchecked casts assume the domain lists hold Altitude and Hour
        // items. With a null hourForecastDao both steps do nothing.
        saveForecastInfo(
            response = hours,
            configurationTime = maxAgeSeconds,
            tag = "HourRep",
            getPoi = { it.poi },
            getHeights = { it.height as List<Altitude> },
            getHeightList = { it.hour as List<Hour> },
            futureForecastInfoAvailable = heightsDao,
            saveHeightInfo = { hour, heightId, time -> ForecastEntityMapper(4).invoke(hour, heightId, time) as HourForecastDB? },
            updatePoiHeight = { heightId -> hourForecastDao?.getById(heightId)?.forEach { hourForecastDao.deleteById(it.id) } },
            save = { hourForecastDao?.upsertAll(it) },
        )
    }
}
