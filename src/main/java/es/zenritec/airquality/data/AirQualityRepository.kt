/*
 * Fetches air quality data from a remote service and exposes each request as a Flow of
 * DataResponse, turning a missing body, an HTTP failure or a thrown exception into an error
 * response rather than letting it escape. The daily, hourly, region and region-details calls each
 * map the response body through an entity mapper and emit a single value. Map values for a POI are
 * read first from a local table keyed by truncated coordinates. On a miss they come from the
 * hourly or daily endpoint, are emitted, and are then stored with an expiry taken from the
 * response's Cache-Control max-age. clearUnavailableMapPois deletes stored rows that fail the
 * valid-time rule.
 */
package es.zenritec.airquality.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.airquality.data.mapper.AirQualityDailyEntityMapper
import es.zenritec.airquality.data.mapper.AirQualityDetailsEntityMapper
import es.zenritec.airquality.data.mapper.AirQualityEntityMapper
import es.zenritec.airquality.data.mapper.AirQualityHourlyEntityMapper
import es.zenritec.airquality.data.mapper.AirQualityMapDbMapper
import es.zenritec.airquality.data.model.AirQualityDailyEntity
import es.zenritec.airquality.data.model.AirQualityDailyResponseEntity
import es.zenritec.airquality.domain.AirQualityRepositoryContract
import es.zenritec.airquality.domain.model.AirQualityCity
import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.airquality.domain.model.AirQualityNormative
import es.zenritec.airquality.domain.model.AirQualityRegion
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.extensions.truncateDecimals
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.rules.DatabaseRule
import es.zenritec.storage.data.dao.AirQualityMapDao
import es.zenritec.storage.data.model.AirQualityMapDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * The flows are cold, so each collection repeats the request and, for POI maps, the cache lookup.
 */
class AirQualityRepository @Inject constructor(
    private val airQualityApi: AirQualityApi,
    private val airQualityDailyEntityMapper: AirQualityDailyEntityMapper,
    private val airQualityHourlyEntityMapper: AirQualityHourlyEntityMapper,
    private val airQualityMapDao: AirQualityMapDao,
    private val airQualityMapDbMapper: AirQualityMapDbMapper
) : BaseRepository(),
    AirQualityRepositoryContract {

    private val airQualityEntityMapper = AirQualityEntityMapper()
    private val airQualityDetailsEntityMapper = AirQualityDetailsEntityMapper()

    /**
     * Return the daily air quality list and its text
     */
    override fun loadAirQualityDaily(
        lat: String,
        lon: String,
        current: Boolean?
    ): Flow<DataResponse<Pair<List<AirQualityDaily>, String?>>> = flow {
        // Only the latitude is checked here; an empty one emits EmptyError without calling the
        // service.
        if (lat.isEmpty()) {
            Firebase.crashlytics.log("error api - getDaysAirQuality $lat, $lon")
            emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            return@flow
        }
        // Coordinates pass through truncateDecimals, so the request uses the same reduced
        // precision as the other calls in this repository.
        val response = airQualityApi.airQualityService.getDaily(
            lat = lat.truncateDecimals(),
            lon = lon.truncateDecimals(),
            current = current
        )
        val body = response.body()
        if (body != null) {
            // On a non-null body the mapped day list is paired with the response text, which may
            // be null.
            val data = airQualityDailyEntityMapper.mapList(body.days)
            val text = body.text
            emit(wrapNonEmpty(Pair(data, text)))
            return@flow
        }

        // Reached when body() is null, as Retrofit gives for non-2xx responses; the HTTP status
        // message becomes the error text.
        emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
        Firebase.crashlytics.log("error api - getDaysAirQuality $lat, $lon")
        Firebase.crashlytics.log(response.message())
    }.catch { error ->
        Firebase.crashlytics.log("error api - getDaysAirQuality $lat, $lon")
        // catch only sees exceptions thrown upstream, such as network or mapping failures, and
        // emits them as a converted error before the flow completes.
        emit(toErrorResponse(error))
    }

    /**
     * Get the hourly air quality
     */
    override fun loadAirQualityHourly(
        lat: String,
        lon: String,
        current: Boolean?
    ): Flow<DataResponse<List<AirQualityHourly>>> = flow {
        if (lat.isEmpty()) {
            Firebase.crashlytics.log("error api - getDaysAirQuality $lat, $lon")
            emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            return@flow
        }
        // hours is null here, whereas the POI map path passes 1.
        val response = airQualityApi.airQualityService.getHourly(
            lat = lat.truncateDecimals(),
            lon = lon.truncateDecimals(),
            current = current,
            hours = null
        )
        val body = response.body()
        if (body != null) {
            val data = airQualityHourlyEntityMapper.mapList(body)
            emit(wrapNonEmpty(data))
            return@flow
        }

        emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
        Firebase.crashlytics.log("error api - getHoursAirQuality $lat, $lon")
        Firebase.crashlytics.log(response.message())
    }.catch { error ->
        Firebase.crashlytics.log("error api - getHoursAirQuality $lat, $lon")
        emit(toErrorResponse(error))
    }

    /**
     * Return the european and epa AQI from POI
     * Also, stores locally the response for future use by position matching
     */
    override suspend fun loadAirQualityPoiMap(poi: Poi): Flow<DataResponse<AirQualityMapData>> = flow {

        // from local
        val cachedData = getPoiMapLocal(poi)
        // A cached row that is still valid is emitted on its own, and no network request is made.
        if (cachedData.isNotNull()) {
            emit(wrapNonEmpty(cachedData!!))
            return@flow
        }

        try {
            // Emissions go through this flow's own collector, so fetchAndEmitAirQuality can emit
            // either data or an error.
            fetchAndEmitAirQuality(this, poi)
        } catch (e: Exception) {
            // A cancelled or satisfied collector ends the flow: nothing more may be emitted.
            if (e is CancellationException) throw e
            Timber.d("error $e")
            emit(toErrorResponse(e))
        }
    }

    override fun clearUnavailableMapPois(): Flow<DataResponse<Boolean>> = flow {
        // The same Date is used for every row, so all rows are judged against one moment.
        getAllAirQualityPoiMapUnavailable(refreshing = Date()).forEach { poi ->
            airQualityMapDao.deleteByCoordinates(latitude = poi.latitude, longitude = poi.longitude)
        }
        // Emits true once the deletions finish; a DAO failure goes to catch instead.
        emit(wrapNonEmpty(true))
    }.catch { ex ->
        emit(toErrorResponse(ex))
    }

    override fun getAirQualityRegion(): Flow<DataResponse<List<AirQualityRegion>>> = flow {
        val response = airQualityApi.airQualityService.getRegions()
        val body = response.body()
        if (body != null) {
            emit(wrapNonEmpty(airQualityEntityMapper.mapList(body)))
        } else {
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
        }
    }.catch { error -> emit(toErrorResponse(error)) }

    override fun getAirQualityDetailsByRegion(regionId: String, stationId: String?): Flow<DataResponse<AirQualityCity>> = flow {
        val response = airQualityApi.airQualityService.getRegion(regionId)
        val body = response.body()
        if (body != null) {
            // The single body is paired with the optional stationId and placed in a one-element
            // list to reuse mapList; first() then takes the only result.
            emit(wrapNonEmpty(airQualityDetailsEntityMapper.mapList(listOf(Pair(body, stationId))).first()))
        } else {
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
        }
    }.catch { error -> emit(toErrorResponse(error)) }

    // region Utils
    private suspend fun fetchAndEmitAirQuality(
        collector: FlowCollector<DataResponse<AirQualityMapData>>,
        poi: Poi
    ) {
        val geoLocation = poi.geoLocation
        // Without coordinates nothing is requested or cached, and EmptyError is emitted.
        if (geoLocation == null) {
            Firebase.crashlytics.log("error api - getMapPoiAirQuality latitude or longitude null")
            collector.emit(DataResponse.ErrorResponse(BaseError.EmptyError))
            return
        }
        var response: Response<*>
        // region code of the first continent region
        val regionIdEur = poi.regionList?.firstOrNull { it.type == "continent" }?.id?.lowercase()
        // Only a continent region whose id lowercases to "eur" selects the hourly request. A
        // missing region list or one with no continent entry takes the daily path.
        val isEur = regionIdEur == "eur"
        var airData: Pair<AirQualityNormative?, AirQualityNormative?>? = null

        if (isEur) {
            // eur
            response = airQualityApi.airQualityService.getHourly(
                lat = geoLocation.latitude.truncateDecimals(),
                lon = geoLocation.longitude.truncateDecimals(),
                current = null,
                hours = 1
            )
            // Any status other than 200 falls back, not only 204. Because response is replaced,
            // later steps read the daily response.
            if (response.code() != 200) {
                // 204 no content case, not find from hourly but could retrieve from daily
                Firebase.crashlytics.log("204 No Content - fallback to getDaysAirQuality")
                response = fetchDaysAirQuality(geoLocation)
            } else {
                val body = response.body()
                if (body.isNotNull()) {
                    // Only the first hourly entry is used. An empty list makes first() throw,
                    // which the try in loadAirQualityPoiMap emits as an error.
                    val hourlyList = airQualityHourlyEntityMapper.mapList(body as List<AirQualityDailyEntity>).first()
                    // The pair order is (epa, european), which mapData below reads back as first
                    // and second.
                    airData = Pair(hourlyList.epa, hourlyList.european)
                    if (hourlyList.epa == null && hourlyList.european == null) {
                        Firebase.crashlytics.log("Both EPA and European AQI null - fallback to getDaysAirQuality")
                        // Resetting airData to null makes the block below read the replacement
                        // daily response.
                        response = fetchDaysAirQuality(geoLocation)
                        airData = null
                    }
                }
            }
        } else {
            // nor eur from daily
            response = fetchDaysAirQuality(geoLocation)
        }
        // Also reached when a 200 hourly response has no body. That body is null, so
        // toAirQualityNormativePair returns null and the error branch runs.
        if (airData == null) { // daily
            airData = response.toAirQualityNormativePair()
        }
        if (airData.isNotNull()) {
            val mapData = AirQualityMapData(
                latitude = geoLocation.latitude.truncateDecimals(),
                longitude = geoLocation.longitude.truncateDecimals(),
                european = airData!!.second?.aqi,
                epa = airData.first?.aqi
            )
            // The data is emitted before the row is written to the cache.
            collector.emit(wrapNonEmpty(mapData))

            // Cache control
            val seconds = response.raw().cacheControl.maxAgeSeconds

            val currentTime = Calendar.getInstance().time.time
            val timeToAdd = TimeUnit.SECONDS.toMillis(seconds.toLong())
            val airQualityMapDB = AirQualityMapDB(
                latitude = mapData.latitude,
                longitude = mapData.longitude,
                euValue = mapData.european?.value,
                euState = mapData.european?.status,
                epaValue = mapData.epa?.value,
                epaStatus = mapData.epa?.status,
                validTime = currentTime + timeToAdd
            )
            // The row is stored under the truncated coordinates, matching the lookup in
            // getPoiMapLocal.
            airQualityMapDao.insert(airQualityMapDB)
        } else {
            Firebase.crashlytics.log("error api - getMapPoiAirQuality")
            // Reached when neither source produced a pair, meaning the final response had no body;
            // its HTTP message becomes the error text.
            collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
        }
    }

    private suspend fun getPoiMapLocal(poi: Poi): AirQualityMapData? {
        val geoLocation = poi.geoLocation ?: return null
        var data: AirQualityMapData?

        // Rows are stored under the truncated coordinates, so the lookup truncates them too
        val mapAQDB = airQualityMapDao.findByCoordinates(
            latitude = geoLocation.latitude.truncateDecimals(),
            longitude = geoLocation.longitude.truncateDecimals()
        )
        // A row is used only if it exists and passes isValidNow with the rules it resolves.
        // Otherwise the method returns null, and the caller goes to the network.
        if (mapAQDB != null && mapAQDB.isValidNow(mapAQDB.resolveRules())) {
            // Timber.tag applies only to the next log call, so it tags the message that follows.
            Timber.tag("database")
            Timber.d("using cache getPoiMapLocal ${poi.id} - ${poi.name}")
            data = airQualityMapDbMapper.map(mapAQDB)
        } else {
            data = null
        }

        return data
    }

    private suspend fun getAllAirQualityPoiMapUnavailable(refreshing: Date): List<AirQualityMapDB> {
        // The filter keeps the rows that the ValidTime rule rejects at refreshing. A row that
        // passes sets valid to false and is dropped.
        val onlyNotAvailable = airQualityMapDao.findAll().filter { db ->
            var valid = true
            if (db.isValid(
                    mutableListOf(
                        DatabaseRule.ValidTime
                    ),
                    now = refreshing
                )
            ) {
                valid = false
            }
            valid
        }
        return onlyNotAvailable
    }

    // endregion

    // region Utils for the remote
    private suspend fun fetchDaysAirQuality(geoLocation: GeoPosition): Response<AirQualityDailyResponseEntity> {
        // Serves both as the non-European source and as the fallback from hourly; current is
        // always null here.
        return airQualityApi.airQualityService.getDaily(
            lat = geoLocation.latitude.truncateDecimals(),
            lon = geoLocation.longitude.truncateDecimals(),
            current = null
        )
    }

    /**
     * The body is cast to the daily shape only when it is non-null. At the call site that means a
     * daily response, since any hourly response that reaches here has a null body. Only the first
     * mapped day is used, and an empty days list makes first() throw.
     */
    private fun Response<*>.toAirQualityNormativePair(): Pair<AirQualityNormative?, AirQualityNormative?>? {
        val body = body()
        if (body.isNotNull()) {
            val dailyList = airQualityDailyEntityMapper.mapList((body as AirQualityDailyResponseEntity).days)
                .first()
            return Pair(dailyList.epa, dailyList.european)
        }
        return null
    }
    // endregion
}
