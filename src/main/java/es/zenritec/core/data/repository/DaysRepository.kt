/*
 * Serves daily forecasts for a place name or a latitude/longitude pair, reading stored days first
 * and calling the daily API only when none pass DatabaseRule.ValidTime. Each public method turns
 * its input into a Poi. loadDaysLocal then reads the days of one stored height for that poi and
 * altitude through loadListData and maps them with daysDbMapper. On a miss, the response goes to a
 * base-class handler along with entityMapper::map and saveDays. The two flow variants also catch a
 * failure in their flow block and fall back to stored days of any age, then to an error response.
 */
package es.zenritec.core.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.api.DaysApi
import es.zenritec.core.data.mapper.DaysEntityMapper
import es.zenritec.core.data.model.DayResponse
import es.zenritec.core.domain.contract.DaysRepositoryContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Poi
import es.zenritec.db.data.dao.DayForecastDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.mapper.DaysDbMapper
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.DayEntityModel
import es.zenritec.db.data.model.DayForecastDB
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Daily forecasts of a place or of coordinates, served from the database while they are valid and
 * stored after each API call under the place's selected height. The altitude (a place's zone) picks
 * the height; an empty one asks for the place's default.
 */
open class DaysRepository(
    private val daysApi: DaysApi,
    val entityMapper: DaysEntityMapper,
    private val dayForecastDao: DayForecastDao,
    heightsDao: HeightsDao,
    regionDao: RegionDao,
    private val daysDbMapper: DaysDbMapper,
    poiDbMapper: PoiDbMapper,
    regionDbMapper: RegionDbMapper,
    pointOfInterestDao: ELTPointOfInterestDao
) : BaseDaysHoursRepository(
    pointOfInterestDao = pointOfInterestDao,
    poiDbMapper = poiDbMapper,
    regionDao = regionDao,
    regionDbMapper = regionDbMapper,
    heightsDao = heightsDao,
), DaysRepositoryContract {

    /**
     * The altitude is always "", so both the database read and the request use the place's default
     * height. Nothing here catches an exception from the API call, so unlike
     * observeDaysForCoordinates there is no fallback to older stored days.
     */
    override suspend fun fetchDaysForCoordinates(
        lat: Double,
        lon: Double,
        settings: ConfigurationSettings
    ): DataResponse<DayHeightDomain> =
        loadDaysLocal(transformGeoPoiInfo(Pair(lat, lon)), "", settings, DatabaseRule.ValidTime)?.let { wrapNonEmpty(it) }
            ?: handleApiResponseDayHoursWithoutFlow(
                response = daysApi.daysService.getDailyByCoordinates(lat, lon),
                configurationSettings = settings,
                tag = "getDailyByCoordinates $lat $lon",
                mapToDomainModel = entityMapper::map,
                saveData = ::saveDays,
            )

    /**
     * Follows the same path as fetchDaysForCoordinates, keyed by the place name, and always goes
     * through getDailyByLocation, never the altitude endpoint.
     */
    override suspend fun fetchDaysForPlace(place: String, settings: ConfigurationSettings): DataResponse<DayHeightDomain> =
        loadDaysLocal(transformPoiInfo(place), "", settings, DatabaseRule.ValidTime)?.let { wrapNonEmpty(it) }
            ?: handleApiResponseDayHoursWithoutFlow(
                response = daysApi.daysService.getDailyByLocation(place),
                configurationSettings = settings,
                tag = "getDailyByLocation $place",
                mapToDomainModel = entityMapper::map,
                saveData = ::saveDays,
            )

    // Valid cached days first; the API only when there are none. On a failure, cached days of any
    // age are served before an error.
    override fun observeDaysForCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ): Flow<DataResponse<DayHeightDomain>> = flow {
        // The let block ends with emit, which returns Unit, so the ?: branch runs only when
        // loadDaysLocal returned null, never after a cached emit.
        loadDaysLocal(transformGeoPoiInfo(Pair(latitude, longitude)), "", settings, DatabaseRule.ValidTime)?.let {
            emit(wrapNonEmpty(it))
        } ?: run {
            Timber.tag("database").d("no cache days")
            // The API call and this handler both run inside the flow block, so an exception from
            // either reaches the catch below.
            handleApiResponseDayHours(
                response = daysApi.daysService.getDailyByCoordinates(latitude, longitude),
                configurationSettings = settings,
                tag = "getDailyByCoordinates $latitude $longitude",
                mapToDomainModel = entityMapper::map,
                saveData = ::saveDays,
            )
        }
    }.catch { throwable ->
        Firebase.crashlytics.log("error api - getDailyByCoordinates $latitude $longitude")
        // A null rule keeps every stored day whatever its age; if that still finds nothing, or the
        // poi is unknown, the caught throwable is emitted as the error.
        loadDaysLocal(transformGeoPoiInfo(Pair(latitude, longitude)), "", settings, null)?.let {
            emit(wrapNonEmpty(it))
        } ?: emit(toErrorResponse(throwable))
    }

    /**
     * id1 acts as the altitude twice: it picks the stored height that is read, and through
     * placeResponse it picks the endpoint that is called; an empty id1 means the default height on
     * both sides.
     */
    override fun observeDaysForPlace(
        place: String,
        id1: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<DayHeightDomain>> = flow {
        loadDaysLocal(transformPoiInfo(place), id1, settings, DatabaseRule.ValidTime)?.let {
            emit(wrapNonEmpty(it))
        } ?: run {
            Timber.tag("database").d("no cache days")
            handleApiResponseDayHours(
                response = placeResponse(place, id1),
                configurationSettings = settings,
                tag = "getDailyByLocation $place",
                mapToDomainModel = entityMapper::map,
                saveData = ::saveDays,
            )
        }
    }.catch { throwable ->
        Firebase.crashlytics.log("error api - getDailyByLocation $place")
        // Only this fallback passes ignore = true to transformPoiInfo.
        loadDaysLocal(transformPoiInfo(place, ignore = true), id1, settings, null)?.let {
            emit(wrapNonEmpty(it))
        } ?: emit(toErrorResponse(throwable))
    }

    /**
     * An empty altitude takes the plain location endpoint; any other value is sent as the altitude
     * path segment alongside the place.
     */
    private suspend fun placeResponse(place: String, altitude: String): Response<DayResponse> =
        if (altitude.isEmpty()) daysApi.daysService.getDailyByLocation(place)
        else daysApi.daysService.getDailyByLocationAltitude(place, altitude)

    /**
     * The stored days of the poi's selected height that pass [rule] (all of them when it is null);
     * null when the poi is unknown or nothing is stored, so the caller asks the API.
     */
    private suspend fun loadDaysLocal(
        poi: Poi?,
        altitude: String,
        settings: ConfigurationSettings,
        rule: DatabaseRule?
    ): DayHeightDomain? {
        poi ?: return null
        // The altitude goes in as regionId, and getList is handed a height id and returns the days
        // stored under it. When rule is null, ValidTime only fills localRule, because the filter
        // below accepts each day before its mapper runs.
        val model = loadListData(
            poiId = poi.id,
            regionId = altitude,
            configurationSettings = settings,
            localRule = rule ?: DatabaseRule.ValidTime,
            getList = { heightId -> dayForecastDao.getById(heightId) },
            // Without a rule every stored day is kept, whatever its age.
            filterListLocal = { day, localRule, time ->
                rule == null || ForecastEntityMapper(0).invoke(day, localRule, time) as Boolean
            },
            toDomainModel = { days, heights, configuration -> DayEntityModel(days, heights, configuration) },
        )
        // Both lists must be non-empty. Stored heights with no days, or days with no heights,
        // count as a miss and return null, so the caller turns to the API.
        return if (model.heights.isNotEmpty() && model.days.isNotEmpty()) {
            Timber.tag("database").d("using db for days")
            daysDbMapper.map(Pair(model, poi))
        } else null
    }

    /** Stores the poi, its heights and the days under the selected height, replacing its old days. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun saveDays(days: DayHeightDomain, maxAgeSeconds: Int) {
        // maxAgeSeconds goes in as configurationTime. updatePoiHeight deletes a height's stored
        // days one id at a time, and save inserts the new list. The height and day casts are
        // unchecked, so a list of another element type fails only when an element is read.
        saveForecastInfo(
            response = days,
            configurationTime = maxAgeSeconds,
            tag = "DayRep",
            getPoi = { it.poi },
            getHeights = { it.height as List<Altitude> },
            getHeightList = { it.day as List<DayInfo> },
            futureForecastInfoAvailable = heightsDao,
            saveHeightInfo = { day, heightId, time -> ForecastEntityMapper(2).invoke(day, heightId, time) as DayForecastDB? },
            updatePoiHeight = { heightId -> dayForecastDao.getById(heightId).forEach { dayForecastDao.deleteById(it.id) } },
            save = { dayForecastDao.insertList(it) },
        )
    }
}
