/*
 * Serves weather segments for a point of interest, looked up by coordinates or by location id, as
 * a flow that emits one DataResponse per collection. Each public getter first resolves the POI
 * through the base repository, reads that location's stored segment rows and keeps those that pass
 * the valid-time rule. If any rows survive, they are mapped and emitted with no network call.
 * Otherwise the service is called, and the mapped body is emitted and then saved with its POI,
 * using the response's max-age as the cache time. A missing body emits an error response and
 * writes to Crashlytics.
 */
package es.zenritec.weather.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BasePoiRepository
import es.zenritec.core.domain.contract.ConfigurationApiContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.WeatherSegmentDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.model.WeatherSegmentDB
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.mapper.WeatherSegmentDbMapper
import es.zenritec.storage.data.mapper.toWeatherSegmentDb
import es.zenritec.weather.data.mapper.WeatherSegmentEntityMapper
import es.zenritec.weather.data.model.WeatherSegmentsEntity
import es.zenritec.weather.data.service.WeatherSegmentsService
import es.zenritec.weather.domain.repository.WeatherSegmentRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * The POI daos, mappers and configuration contract are handed only to BasePoiRepository, which
 * supplies POI resolution, savePoi and wrapNonEmpty.
 */
internal class WeatherSegmentRepository(
    private val weatherSegmentsService: WeatherSegmentsService,
    private val weatherSegmentsDao: WeatherSegmentDao,
    private val weatherSegmentDbMapper: WeatherSegmentDbMapper,
    private val weatherSegmentEntityMapper: WeatherSegmentEntityMapper,
    poiDao: PointOfInterestDao,
    regionDao: RegionDao,
    regionDbMapper: RegionDbMapper,
    poiDbMapper: PoiDbMapper,
    configurationApiContract: ConfigurationApiContract
) : BasePoiRepository(poiDao, poiDbMapper, regionDao, regionDbMapper, configurationApiContract = configurationApiContract),
    WeatherSegmentRepositoryContract {

    private suspend fun getSegmentsListLocal(
        lat: Double,
        lon: Double,
        settings: ConfigurationSettings,
        rule: DatabaseRule.ValidTime,
    ): Pair<List<WeatherSegment>, Poi>? {
        // Coordinates are resolved to a Poi first; a null Poi makes getCachedSegments return null,
        // which sends the caller to the API.
        val poi = transformGeoPoiInfo(Pair(lat, lon))
        return getCachedSegments(poi, settings, rule)
    }

    private suspend fun getSegmentsListByIdLocal(
        poiId: String,
        settings: ConfigurationSettings,
        rule: DatabaseRule.ValidTime,
    ): Pair<List<WeatherSegment>, Poi>? {
        val poi = transformPoiInfo(poiId)
        return getCachedSegments(poi, settings, rule)
    }

    /**
     * Returns null when the Poi is null, the dao returns no rows, or no row passes the rule;
     * callers treat that null as a cache miss.
     */
    private fun getCachedSegments(
        poi: Poi?, settings: ConfigurationSettings, rule: DatabaseRule?
    ): Pair<List<WeatherSegment>, Poi>? {
        if (poi != null) {
            val validDbSegments = mutableListOf<WeatherSegmentDB>()
            val segmentsDb = weatherSegmentsDao.getByLocationId(poi.id)
            segmentsDb?.forEach {
                // A null rule becomes a null rules list; both callers pass ValidTime, so the list
                // holds that single rule.
                val validRules = it.resolveRules(rules = rule?.let { listOf(rule) })
                // Each row is checked on its own against settings.time, so a partly expired set
                // still yields its valid rows: with 3 stored and 2 still valid, only those 2 are
                // mapped.
                if (it.isValid(validRules, settings.time)) { validDbSegments.add(it) }
            }
            if (validDbSegments.isNotEmpty()) {
                Timber.tag("database").d("using db for segments")
                val segmentsList = weatherSegmentDbMapper.map(Pair(validDbSegments, settings))
                return Pair(segmentsList, poi)
            }
        }
        return null
    }

    private suspend fun handleApiResponse(
        response: Response<WeatherSegmentsEntity>,
        settings: ConfigurationSettings,
        logTag: String,
        collector: FlowCollector<DataResponse<Pair<List<WeatherSegment>, Poi>>>
    ) {
        // In OkHttp, maxAgeSeconds is -1 when the response has no max-age directive, and that
        // value is passed on as the cache time.
        val cacheControl = response.raw().cacheControl
        val body = response.body()
        if (body != null) {
            val mappedData = WeatherSegmentEntityMapper.mapSegments(Pair(body, settings))
            val cacheTimeInSeconds = cacheControl.maxAgeSeconds
            // Emission comes before saving, so the collector gets the data even if saving fails;
            // save errors are caught inside saveWeatherSegmentsListInfo.
            collector.emit(wrapNonEmpty(mappedData))
            saveWeatherSegmentsListInfo(mappedData.second, mappedData.first, cacheTimeInSeconds)
        } else {
            // The error text is the HTTP status message of the raw response.
            collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message)))
            Firebase.crashlytics.log("error api - $logTag")
            Firebase.crashlytics.log(response.raw().message)
        }
    }

    private suspend fun saveWeatherSegmentsListInfo(
        poi: Poi, segmentsWeather: List<WeatherSegment>, cacheTime: Int
    ) {
        try {
            savePoi(poi, 900)
            // Old rows for the location are deleted before the upsert, so earlier rows are not
            // left beside the new set.
            weatherSegmentsDao.deleteByLocationId(poi.id)
            // Only the first three segments are stored
            val db = segmentsWeather.take(3).map { segment ->
                segment.toWeatherSegmentDb(poi.id, cacheTime.toLong())
            }
            weatherSegmentsDao.upsertAll(ArrayList(db))
        } catch (e: Exception) {
            // Failures are logged and swallowed. If one happens after the delete, the location has
            // no cached segments, and the next request goes to the API.
            Timber.tag("HourRep").e(e)
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun getSegmentByLocation(
        latitudeOfPoi: Double, longitudeOfPoi: Double, settings: ConfigurationSettings
    ): Flow<DataResponse<Pair<List<WeatherSegment>, Poi>>> = flow {
        // Even an expired cache causes no emission here; only rows that pass ValidTime
        // short-circuit the network call.
        val localSegmentsListResult = getSegmentsListLocal(
            latitudeOfPoi, longitudeOfPoi, settings, DatabaseRule.ValidTime
        )
        if (localSegmentsListResult != null) {
            emit(wrapNonEmpty(localSegmentsListResult))
        } else {
            // The coordinates are sent as their Double.toString form, for example 40.4168 becomes
            // "40.4168".
            val response = weatherSegmentsService
                .getSegmentsByCoordinates(
                    latitude = latitudeOfPoi.toString(), longitude = longitudeOfPoi.toString()
                )
            handleApiResponse(
                response,
                settings,
                "error api - getSegmentsWeatherByCoordinates $latitudeOfPoi $longitudeOfPoi", this
            )
        }
    }

    override fun getSegmentById(
        locationId: String, settings: ConfigurationSettings
    ): Flow<DataResponse<Pair<List<WeatherSegment>, Poi>>> = flow {
        // This follows the same cache-then-API path as getSegmentByLocation, but it resolves the
        // POI by id through transformPoiInfo.
        val localSegmentsListResult = getSegmentsListByIdLocal(
            locationId, settings, DatabaseRule.ValidTime
        )
        if (localSegmentsListResult != null) {
            emit(wrapNonEmpty(localSegmentsListResult))
        } else {
            val response = weatherSegmentsService.getSegmentsByPoiId(locationId)
            handleApiResponse(
                response,
                settings,
                "error api - getWeatherSegmentsAndPoiLocationId $locationId", this
            )
        }
    }
}
