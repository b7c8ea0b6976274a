/*
 * Serves current weather conditions and page layouts for a place, looked up either by location id
 * or by coordinates. Each lookup reads the local database first and calls the layout location API
 * only when no stored copy is valid now. getCurrentWeatherFromLocal rebuilds CurrentConditions
 * from a flat stored row, and getWeatherFromLocal adds the page's stored box list. API answers are
 * mapped by toConditionsAndPoi or LocationDataEntityMapper and written back through
 * savePoiCurrentConditions or saveGeoCurrentConditions, which store the POI, its conditions and,
 * when a page is named, the boxes JSON. Widget methods return a DataResponse directly, while the
 * other public methods return a Flow that emits one result and turns an upstream exception into an
 * error, or into a default layout for the home page.
 */
package es.zenritec.layoutcurrentconditions.data

import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.extensions.allNotNull
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.data.model.BoxEntity
import es.zenritec.core.data.repository.BasePoiRepository.Companion.applyRegionOverride
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findIslandRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.country
import es.zenritec.core.domain.extensions.isEquals
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.jsonToMap
import es.zenritec.core.domain.extensions.regionName
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.AirQualityMinimalInfoData
import es.zenritec.core.domain.model.AvalancheRiskData
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.BeachData
import es.zenritec.core.domain.model.BeachDataInfo
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.MarineData
import es.zenritec.core.domain.model.MarineSwellData
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.PollenMinimalInfoData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.SkiData
import es.zenritec.core.domain.model.SkiExtraData
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.core.domain.model.SkiInfoStation
import es.zenritec.core.domain.model.SkiPistesData
import es.zenritec.core.domain.model.SnowData
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.TideData
import es.zenritec.core.domain.model.WindData
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.db.data.dao.CurrentConditionsDao
import es.zenritec.db.data.dao.HeightsDao
import es.zenritec.db.data.dao.RegionDao
import es.zenritec.db.data.dao.StructureDao
import es.zenritec.db.data.mapper.PoiDbMapper
import es.zenritec.db.data.mapper.RegionDbMapper
import es.zenritec.db.data.model.StructureDB
import es.zenritec.layoutcurrentconditions.data.model.LocationDataEntity
import es.zenritec.layoutcurrentconditions.data.model.LocationEntityModel
import es.zenritec.layoutcurrentconditions.data.model.WeatherPoiEntity
import es.zenritec.layoutcurrentconditions.data.mapper.LocationDataEntityMapper
import es.zenritec.layoutcurrentconditions.domain.CurrentConditionsRepositoryContract
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.dao.BookmarkDao
import es.zenritec.storage.data.dao.ELTPointOfInterestDao
import es.zenritec.storage.data.dao.RecentDao
import es.zenritec.storage.data.mapper.CurrentConditionDbMapper
import es.zenritec.storage.data.model.entity.TideStorageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject

/**
 * Keeps the API, the conditions and structure DAOs, the entity and DB mappers, the configuration
 * API, the bookmark DAO and the location provider as fields. The region, POI, heights and recent
 * DAOs and the region and POI DB mappers go only to BaseCurrentRepository. The public methods of
 * CurrentConditionsRepositoryContract are built on the private local-read and save helpers further
 * down.
 */
class CurrentConditionRepository @Inject constructor(
    private val currentWeatherLocationApi: CurrentWeatherLocationApi,
    regionDao: RegionDao,
    pointOfInterestDao: ELTPointOfInterestDao,
    private val structureDao: StructureDao,
    private val currentConditionsDao: CurrentConditionsDao,
    private val locationDataEntityMapper: LocationDataEntityMapper,
    regionDbMapper: RegionDbMapper,
    poiDbMapper: PoiDbMapper,
    private val currentConditionDbMapper: CurrentConditionDbMapper,
    private val configurationApi: ConfigurationApi,
    heightsDao: HeightsDao,
    recentDao: RecentDao,
    private val bookmarkDao: BookmarkDao,
    private val locationHelper: LocationProvider
) : BaseCurrentRepository(
    currentConditionDbMapper,
    heightsDao,
    pointOfInterestDao,
    regionDao,
    poiDbMapper,
    regionDbMapper,
    configurationApi,
    recentDao,
    bookmarkDao
),
    CurrentConditionsRepositoryContract {

    /**
     * Serves a widget by place code. A valid stored copy is returned without any network call.
     * Otherwise the weather endpoint is asked, and its answer is stored before it is returned.
     * Every branch ends in a DataResponse. The catch turns any exception, including a failed
     * database read or a bad stored tide date, into DefaultError("No data") after recording it.
     * The region name and country id become empty strings when the POI has no region list.
     */
    override suspend fun getWidgetCurrentConditionByLocationId(
        locationCode: String,
        configurationSettings: ConfigurationSettings
    ): Any {
        return try {
            // Runs with the defaults hasNetwork = false and isFlavourApp = false. A null result
            // means either no POI was found for the code or its conditions row is missing or not
            // valid now.
            val localData = getCurrentAndPoiFromLocal(locationCode, configurationSettings)
            if (localData != null) {
                val (currentConditions, poi) = localData
                DataResponse.SuccessResponse(
                    CurrentWidgetDataType(
                        currentConditions,
                        poi.id,
                        poi.regionList?.regionName() ?: "",
                        poi.regionList?.country()?.id ?: ""
                    )
                )
            } else {
                // The breadcrumb is written only on the network path, so a widget served from
                // storage leaves no Crashlytics log here.
                Firebase.crashlytics.log("update widget by id $locationCode")
                // In this class, each API call sends the status code read from the configuration.
                val statusCode = configurationApi.getStatusCode()
                val response = currentWeatherLocationApi.layoutLocationService.getWeatherByLocation(locationCode, statusCode)
                // For a non-2xx reply, the error carries the reason phrase of the raw OkHttp
                // response. That phrase can be empty, for example over HTTP/2, which has no reason
                // phrase.
                if (!response.isSuccessful) {
                    Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
                    DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message))
                } else {
                    val weatherPoi = response.body()
                    // A 2xx reply with no body, such as a 204, is reported as EmptyError rather
                    // than DefaultError.
                    if (weatherPoi == null) {
                        Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
                        DataResponse.ErrorResponse(BaseError.EmptyError)
                    } else {
                        Firebase.crashlytics.log("api success widget")
                        val mappedData = toConditionsAndPoi(Pair(weatherPoi, configurationSettings))
                        val poi = mappedData.second
                        // The cache max-age of the response is stored with the location
                        val maxAge = response.raw().cacheControl.maxAgeSeconds
                        val currentConditions = mappedData.first
                        // With a null rout, no structure row is written and no last access is
                        // recorded. The empty string would only be stored as a structure payload,
                        // and a null rout skips that write.
                        savePoiCurrentConditions(poi, maxAge, null, currentConditions, "")
                        // Unlike the coordinates variant, the conditions keep the POI name exactly
                        // as mapped from the API.
                        DataResponse.SuccessResponse(
                            CurrentWidgetDataType(
                                currentConditions,
                                poi.id,
                                poi.regionList?.regionName() ?: "",
                                poi.regionList?.country()?.id ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is logged and recorded, but its message does not reach the caller, who
            // only sees "No data".
            Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
            Firebase.crashlytics.recordException(e)
            DataResponse.ErrorResponse(BaseError.DefaultError("No data"))
        }
    }

    /**
     * Serves a widget by coordinates in the same local-first order as the id variant. Both paths
     * record the POI id as the provider's last city. Only the network path replaces the
     * conditions' poiName with the saved location name, falling back to the API's POI name when no
     * name is saved. Any exception ends in DefaultError("No data").
     */
    override suspend fun getWidgetCurrentConditionByCoordinates(
        latitude: Double,
        longitude: Double,
        configurationSettings: ConfigurationSettings
    ): Any {
        return try {
            // Unlike the id variant, this breadcrumb is logged before the local read, so it
            // appears for cached answers as well.
            Firebase.crashlytics.log("update widget by lat-lng $latitude - $longitude")
            // Null when no stored geolocated POI matches these coordinates or its conditions row
            // is not valid now.
            val localData = getWeatherByCoordinatesFromLocal(latitude, longitude, configurationSettings)
            if (localData != null) {
                val (currentConditions, poi) = localData
                // The last city is set even when nothing is fetched, so the provider follows the
                // POI the widget shows.
                locationHelper.setLastCity(poi.id)
                DataResponse.SuccessResponse(
                    CurrentWidgetDataType(
                        currentConditions,
                        poi.id,
                        poi.regionList?.regionName() ?: "",
                        poi.regionList?.country()?.id ?: ""
                    )
                )
            } else {
                val statusCode = configurationApi.getStatusCode()
                // The coordinates are sent in their Double.toString form. For example, 40.4168 is
                // sent as "40.4168", and a very small value such as 0.00001 is sent as "1.0E-5".
                val response = currentWeatherLocationApi.layoutLocationService.getWeatherByCoordinates(
                    latitude.toString(),
                    longitude.toString(),
                    statusCode
                )
                if (response.isSuccessful) {
                    val weatherPoi = response.body()
                    if (weatherPoi != null) {
                        Firebase.crashlytics.log("api success widget")
                        val mappedData = toConditionsAndPoi(Pair(weatherPoi, configurationSettings))
                        val poi = mappedData.second
                        // The cache max-age of the response is stored with the location
                        val maxAge = response.raw().cacheControl.maxAgeSeconds
                        val currentConditions = mappedData.first
                        // Stored as a geolocated POI under these exact coordinates. Because rout
                        // is null, the GEO_DATA preferences, the last access and the structure row
                        // are all left untouched.
                        saveGeoCurrentConditions(latitude, longitude, poi, maxAge, null, currentConditions, "")
                        locationHelper.setLastCity(poi.id)
                        // A null saved location keeps the name that came with the API's POI.
                        val locationName = locationHelper.getSavedLocation() ?: poi.name
                        DataResponse.SuccessResponse(
                            CurrentWidgetDataType(
                                currentConditions.copy(poiName = locationName),
                                poi.id,
                                poi.regionList?.regionName() ?: "",
                                poi.regionList?.country()?.id ?: ""
                            )
                        )
                    } else {
                        Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
                        // A successful reply without a body gives EmptyError.
                        DataResponse.ErrorResponse(BaseError.EmptyError)
                    }
                } else {
                    Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
                    // A non-2xx reply carries the raw reason phrase, which can be empty.
                    DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message))
                }
            }
        } catch (e: Exception) {
            // The same fallback as the id variant: the exception is recorded, and the caller sees
            // only "No data".
            Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
            Firebase.crashlytics.recordException(e)
            DataResponse.ErrorResponse(BaseError.DefaultError("No data"))
        }
    }

    /**
     * Emits the conditions together with their POI, passed through wrapNonEmpty. An exception
     * anywhere upstream becomes a DefaultError carrying its message, or an empty string when there
     * is none; this includes a failed API call, a failed mapping or a bad stored row. The catch
     * operator does not see exceptions thrown by the collector.
     */
    override fun getWeatherPoiByPoiId(
        idPoi: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        // Local storage first; when nothing valid is stored the place's conditions are asked from
        // the API, which stores them. EmptyError when neither has them.
        return flow {
            // fetchWeatherPoi runs only after the local read returns null.
            val localData = getCurrentAndPoiFromLocal(idPoi, configurationSettings)
                ?: fetchWeatherPoi(idPoi, configurationSettings)
            emit(localData?.let { wrapNonEmpty(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    /**
     * Reads storage only, with no network call, so a missing or expired row ends in EmptyError.
     * Only the conditions are emitted; the POI is dropped.
     */
    override fun getCurrentConditionByLocationId(
        locationId: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getCurrentAndPoiFromLocal(locationId, configurationSettings)
            emit(localData?.let { wrapNonEmpty(it.first) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    /**
     * Reads storage only, like getCurrentConditionByLocationId, but emits the conditions together
     * with their POI. The locationName argument is used as the place code for the lookup.
     */
    override fun loadWeatherFromDatabase(
        locationName: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getCurrentAndPoiFromLocal(locationName, configurationSettings)
            emit(localData?.let { wrapNonEmpty(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    /**
     * Reads storage only, by coordinates. A string that does not parse as a number reaches the
     * lookup as null; for example, "40,41" with a decimal comma becomes null.
     */
    override fun getCurrentConditionsByCoordinates(
        latitude: String,
        longitude: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getWeatherByCoordinatesFromLocal(
                latitude.toDoubleOrNull(),
                longitude.toDoubleOrNull(),
                configurationSettings
            )
            emit(localData?.let { wrapNonEmpty(it.first) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    override fun getWeatherPoiByCoordinates(
        latitude: String,
        longitude: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getWeatherByCoordinatesFromLocal(
                latitude.toDoubleOrNull(),
                longitude.toDoubleOrNull(),
                configurationSettings
            )
            // No stored place matches the coordinates: the API is asked, and its place and conditions are stored
            emit(localData?.let { wrapNonEmpty(it) } ?: currentWeatherLocationApi.layoutLocationService.getWeatherByCoordinates(
                latitude, longitude, configurationApi.getStatusCode()
            ).let { response ->
                response.body()?.let { toConditionsAndPoi(Pair(it, configurationSettings)) }?.also { (current, poi) ->
                    saveGeoCurrentConditions(latitude.toDouble(), longitude.toDouble(), poi, response.raw().cacheControl.maxAgeSeconds, null, current, "")
                    // Runs only when a body was mapped. A failed call or an empty body leaves the
                    // last city unchanged and ends in EmptyError.
                    locationHelper.setLastCity(poi.id)
                }
            }?.let { wrapNonEmpty(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    /**
     * Builds a page from stored boxes and conditions first, then from getLayoutByLocation. The
     * bookmark list is read once and used for both the local and the API mapping, so both see the
     * same favourites. On an exception the POI is read again, and for the home page a default
     * layout is still emitted.
     */
    override fun getLayoutAndCurrentConditionByLocationId(
        layout: String,
        locationId: String,
        isFlavourApp: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            // A null bookmark list from the DAO is treated as having no bookmarks.
            val allBookmarks = bookmarkDao.getAllBookmarks() ?: emptyList()
            val localData = getWeatherByIdFromLocal(
                locationId,
                layout,
                configurationSettings,
                allBookmarks,
                isFlavourApp
            )
            // Nothing valid is stored: the page is asked from the API, which also stores it.
            emit(
                localData?.let { wrapNonEmpty(it) }
                    ?: getLayoutFromApi(
                        layout,
                        currentWeatherLocationApi.layoutLocationService.getLayoutByLocation(
                            layout,
                            locationId,
                            configurationApi.getStatusCode()
                        ),
                        configurationSettings,
                        allBookmarks,
                        null,
                        null
                    )
                    ?: handleErrorResponse(layout, configurationSettings, null, BaseError.EmptyError)
            )
        }.catch { error ->
            val localPoi = transformPoiInfo(locationId, false, true)
            // The POI read again in the catch gives the default home layout a place to show. Other
            // pages get only the error.
            emit(
                handleErrorResponse(
                    layout,
                    configurationSettings,
                    localPoi,
                    BaseError.DefaultError(error.message ?: "")
                )
            )
        }
    }

    /**
     * Follows the same order as the id variant. When either coordinate is null the API is skipped,
     * and the result goes straight to handleErrorResponse with EmptyError.
     */
    override fun getLayoutAndCurrentConditionByCoordinates(
        layout: String,
        latitude: Double?,
        longitude: Double?,
        isFlavourApp: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getWeatherByCoordinatesAndLayoutFromLocal(
                latitude,
                longitude,
                layout,
                configurationSettings,
                isFlavourApp
            )
            // Nothing valid is stored: the page is asked from the API when both coordinates are
            // known, and the answer is stored.
            emit(
                localData?.let { wrapNonEmpty(it) }
                    ?: if (latitude != null && longitude != null) {
                        // Bookmarks are read here only after the local read has failed;
                        // getWeatherFromLocal reads its own copy.
                        getLayoutFromApi(
                            layout,
                            currentWeatherLocationApi.layoutLocationService.getLayoutByCoordinates(
                                layout,
                                latitude.toString(),
                                longitude.toString(),
                                configurationApi.getStatusCode()
                            ),
                            configurationSettings,
                            bookmarkDao.getAllBookmarks() ?: emptyList(),
                            latitude,
                            longitude
                        )
                    } else {
                        // Null here falls through to the error handling below.
                        null
                    }
                    ?: handleErrorResponse(layout, configurationSettings, null, BaseError.EmptyError)
            )
        }.catch { error ->
            val localPoi = transformGeoPoiInfo(Pair(latitude, longitude))
            // Looks up the geolocated POI again so the home fallback can show it. A null POI is
            // passed on as it is.
            emit(
                handleErrorResponse(
                    layout,
                    configurationSettings,
                    localPoi,
                    BaseError.DefaultError(error.message ?: "")
                )
            )
        }
    }

    /**
     * Finds the stored geolocated POI, records its id as the last city, and renames it to the
     * saved location name when one exists. It then builds the page from storage. The last-city
     * update happens even when the page later falls back to the API. The result is null when no
     * POI matches or getWeatherFromLocal finds no valid data.
     */
    private suspend fun getWeatherByCoordinatesAndLayoutFromLocal(
        latitude: Double?,
        longitude: Double?,
        rout: String,
        configurationSettings: ConfigurationSettings,
        isFlavourApp: Boolean
    ): Triple<List<*>, CurrentConditions?, Poi>? {
        val poi = transformGeoPoiInfo(Pair(latitude, longitude))?.let { poi ->
            val savedLocation = poi.id
            locationHelper.setLastCity(savedLocation)
            val gpsLocationName = locationHelper.getSavedLocation()
            poi.copy(name = gpsLocationName ?: poi.name)
        }
        return poi?.let { poiData ->
            getWeatherFromLocal(poiData, rout, configurationSettings, isFlavourApp, latitude, longitude)
        }
    }

    /**
     * Maps a layout response into the boxes, conditions and POI that the local reads give, and
     * stores the POI, its conditions and the page's boxes (by coordinates, as the geolocated POI).
     * Returns null when the call failed or brought no body, so the caller falls back.
     */
    private suspend fun getLayoutFromApi(
        layout: String,
        response: Response<LocationDataEntity>,
        configurationSettings: ConfigurationSettings,
        allBookmarks: List<String>,
        latitude: Double?,
        longitude: Double?
    ): Any? {
        val body = response.body()
        // isSuccessful covers status codes 200 to 299, and a body is also required. Both kinds of
        // failure only log the raw reason phrase before the caller falls back.
        if (!response.isSuccessful || body == null) {
            Firebase.crashlytics.log("error api - getLayout $layout $latitude / $longitude")
            Firebase.crashlytics.log(response.raw().message)
            return null
        }
        // On the coordinates path the saved location name replaces the POI name, as in the cache
        // path.
        val poiName = if (latitude != null) locationHelper.getSavedLocation() else null
        // The boxes, conditions and POI returned to the caller all come from this mapping. The
        // save below uses a separate POI mapped from body.poi.
        val (boxes, currentConditions, poi) = LocationDataEntityMapper.mapLocationData(
            LocationEntityModel(body, configurationSettings, layout, allBookmarks, poiName)
        )
        // The mapped POI has no geolocation, so the POI is stored as the API sent it.
        val storedPoi = body.poi?.let { BasePoiEntityMapper.toPoi(it) }
        // When the body has no POI, nothing is stored, but the mapped page is still returned.
        if (storedPoi != null) {
            val maxAge = response.raw().cacheControl.maxAgeSeconds
            // The raw box entities are serialised, not the mapped boxes. A missing list is stored
            // as "[]", which getWeatherFromLocal parses back to an empty list.
            val boxesJson = Gson().toJson(body.boxes ?: emptyList<BoxEntity>())
            // Both coordinates are needed for the geolocated save. With only one, or none, the POI
            // is stored by its id.
            if (latitude != null && longitude != null) {
                locationHelper.setLastCity(storedPoi.id)
                // Because layout is passed as rout, a "home" page also writes the GEO_DATA
                // preferences and the last access.
                saveGeoCurrentConditions(latitude, longitude, storedPoi, maxAge, layout, currentConditions, boxesJson)
            } else {
                savePoiCurrentConditions(storedPoi, maxAge, layout, currentConditions, boxesJson)
            }
        }
        // The page is wrapped the same way the local path wraps it, so callers cannot tell which
        // source produced it.
        return wrapNonEmpty(Triple(boxes, currentConditions, poi))
    }

    /**
     * For the home page, a box list is built from the API class's default home configuration with
     * the given POI. It is returned as a success with null conditions. Any other page value gets
     * the error unchanged. So an exception on "home" still shows boxes, while on any other page it
     * emits an ErrorResponse.
     */
    private suspend fun handleErrorResponse(
        rout: String,
        configurationSettings: ConfigurationSettings,
        localPoi: Poi?,
        error: BaseError
    ): Any {
        return if (rout == "home") {
            val layout = LocationDataEntityMapper.buildBoxList(
                page = rout,
                items = currentWeatherLocationApi.getDefaultHomeConfig(),
                configurationSettings = configurationSettings,
                favoritePoi = localPoi
            )
            wrapNonEmpty(Triple(layout, null, localPoi))
        } else {
            DataResponse.ErrorResponse(error)
        }
    }

    /**
     * Writes the last access only for the home page, then caches the conditions when there are
     * any. hasCoordinates is true exactly when rout is "home". The latitude and longitude may be
     * null on the id path and are passed to setLastAccess as they are. screenName becomes the
     * structure payload, and idLocation is the value handed to the DB mapper.
     */
    private suspend fun updateWeatherPoi(
        poi: Poi,
        rout: String?,
        currentConditions: CurrentConditions?,
        screenName: String,
        idLocation: Int,
        latitude: Double?,
        longitude: Double?
    ) {
        val hasCoordinates = rout == "home"
        if (hasCoordinates) {
            configurationApi.setLastAccess(poi.id, latitude, longitude)
        }
        // Null conditions skip both the conditions write and the structure write, since both
        // happen inside saveWeatherConditions.
        currentConditions?.let {
            saveWeatherConditions(poi.id, rout, currentConditions, screenName, idLocation)
        }
    }

    /**
     * Drops the validity flag, so a null result means either that no row exists or that the row is
     * not valid now.
     */
    private suspend fun getCurrentFromLocal(
        poi: Poi,
        configurationSettings: ConfigurationSettings
    ): CurrentConditions? {
        return getCurrentWeatherFromLocal(poi, configurationSettings).second
    }

    /**
     * Reads the stored row for the POI id and rebuilds CurrentConditions from its flat columns.
     * Units and the time setting come from the current settings, not from the row. Returns (false,
     * null) when there is no row or isValidNow rejects it, and (true, conditions) otherwise.
     * Optional blocks such as beach, ski and marine are built only when every column they need is
     * present.
     */
    private suspend fun getCurrentWeatherFromLocal(
        poi: Poi,
        configurationSettings: ConfigurationSettings
    ): Pair<Boolean, CurrentConditions?> {
        // The row is looked up by POI id, the same key saveWeatherConditions writes under.
        val dbData = currentConditionsDao.getByLocation(poi.id)
            ?: return false to null
        // Validity is decided by rules the row resolves itself; all three arguments passed here
        // are null.
        val isValid = dbData.isValidNow(dbData.resolveRules(null, null, null))
        val result = if (isValid) {
            // Map the cached row to the domain model
            val regionList = poi.regionList
            val icons = dbData.iconList
            // The metadata keeps the full icon list along with the stored date.
            val metaData = MetaData(icons, dbData.date)
            val firstIcon = icons.firstOrNull()
            // The text is preferred over the alternative text. When the icon list is empty, there
            // is no description.
            val description = firstIcon?.let { it.text ?: it.altText }
            // The temperature unit is taken from the current settings, not from the row.
            val temperatureData = TemperatureData(
                dbData.temperature,
                dbData.maxTemperature,
                dbData.minTemperature,
                dbData.feelsLike,
                configurationSettings.temperatureUnit
            )
            val windData = WindData(
                dbData.windDirection,
                dbData.windSpeed,
                dbData.windGust,
                configurationSettings.windUnit
            )
            val precipitationKind = PrecipitationKind(
                dbData.precipitationType,
                dbData.precipitationIntensity,
                dbData.precipitationText
            )
            val precipitation = Precipitation(
                dbData.rain,
                dbData.snow,
                dbData.probability,
                dbData.probThunderstorm,
                precipitationKind
            )
            // Sunrise times are kept only as a pair. If either time is missing, both are dropped.
            val sunriseData = if (listOf(dbData.sunriseStartTime, dbData.sunriseEndTime).allNotNull()) {
                // The !! operators rely on the allNotNull check just above.
                Pair(dbData.sunriseStartTime!!, dbData.sunriseEndTime!!)
            } else {
                null
            }
            // Sunset times follow the same rule: both present or none.
            val sunsetData = if (listOf(dbData.sunsetStartTime, dbData.sunsetEndTime).allNotNull()) {
                Pair(dbData.sunsetStartTime!!, dbData.sunsetEndTime!!)
            } else {
                null
            }
            val backgroundData = BackgroundData(
                dbData.ambient,
                sunriseData,
                sunsetData,
                dbData.isPermanentDay,
                dbData.isPermanentNight,
                dbData.timeZone,
                configurationSettings.time
            )
            // Beach data needs all four columns. For example, a stored level and texts without a
            // water temperature give no beach block. The remaining BeachData fields are left null
            // or empty.
            val beachData = if (
                listOf(dbData.beachLevel, dbData.beachText, dbData.beachTextShort, dbData.beachWaterTemperature).allNotNull()
            ) {
                val beachInfo = BeachDataInfo(dbData.beachLevel!!, dbData.beachText!!, dbData.beachTextShort!!)
                BeachData(beachInfo, dbData.beachWaterTemperature!!, null, emptyList<Any>(), null, null)
            } else {
                null
            }
            val pollenLevel = dbData.pollenMaxLevel
            // Only the maximum pollen level is kept.
            val pollenData = if (pollenLevel.isNotNull()) {
                PollenMinimalInfoData(pollenLevel!!)
            } else {
                null
            }
            val airQuality = dbData.aqi
            // The AQI value is kept together with the stored isEuropeanAqi flag.
            val airQualityData = if (airQuality.isNotNull()) {
                AirQualityMinimalInfoData(airQuality!!, dbData.isEuropeanAqi)
            } else {
                null
            }
            val swellHeight = dbData.marineSwellHeight
            val swellPeriod = dbData.marineSwellPeriod
            val swellHeightUnits = dbData.marineSwellHeightUnits
            // Swell data needs the height, period and unit together; a missing unit drops the
            // whole marine block.
            val marineData = if (listOf(swellHeight, swellPeriod, swellHeightUnits).allNotNull()) {
                // The marine date is the moment of this read, not the stored date, so it changes
                // with every read.
                val date = DateHelper.toZonedDateTime(Date())
                MarineData(
                    date,
                    MarineSwellData(swellHeight, swellPeriod, swellHeightUnits, null),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                null
            }
            // A missing ad-targeting JSON gives a null map.
            val adTargeting = dbData.adTargeting?.jsonToMap()
            // The ski block needs all sixteen columns. If any one is null, such as
            // skiAvalancheText, the whole block is dropped.
            val skiInfo = if (
                listOf(
                    dbData.skiIsOpen,
                    dbData.skiSnowType,
                    dbData.skiMinThickness,
                    dbData.skiMaxThickness,
                    dbData.skiPistesNumOpen,
                    dbData.skiPistesTotalOpen,
                    dbData.skiLiftsNumOpen,
                    dbData.skiLiftsTotalOpen,
                    dbData.skiKmNumOpen,
                    dbData.skiKmTotalOpen,
                    dbData.skiSource,
                    dbData.skiStationType,
                    dbData.skiStationTypeId,
                    dbData.skiLastUpdated,
                    dbData.skiAvalancheLevel,
                    dbData.skiAvalancheText
                ).allNotNull()
            ) {
                val station = SkiInfoStation(
                    type = dbData.skiStationType!!,
                    typeId = dbData.skiStationTypeId!!,
                    isOpen = dbData.skiIsOpen!!
                )
                // The minimum and maximum thickness are passed without !!, even though the check
                // above required both.
                val snowData = SnowData("", dbData.skiSnowType!!, dbData.skiMinThickness, dbData.skiMaxThickness)
                // The total is passed before the open count, here and in pistesData and
                // kilometersData below.
                val liftsData = SkiData(dbData.skiLiftsTotalOpen!!, dbData.skiLiftsNumOpen!!)
                val pistesData = SkiPistesData(dbData.skiPistesTotalOpen!!, dbData.skiPistesNumOpen!!, null, null, null, null, null)
                val kilometersData = SkiData(dbData.skiKmTotalOpen!!, dbData.skiKmNumOpen!!)
                val avalancheRisk = AvalancheRiskData(dbData.skiAvalancheLevel!!, dbData.skiAvalancheText!!)
                SkiInfo(
                    station,
                    liftsData,
                    pistesData,
                    kilometersData,
                    snowData,
                    dbData.skiSource!!,
                    "",
                    avalancheRisk,
                    emptyList<Any>(),
                    SkiExtraData(null, null),
                    dbData.skiLastUpdated
                )
            } else {
                null
            }
            // Tides are stored as JSON, and each date is parsed with ZonedDateTime.parse, which
            // expects an ISO-8601 date-time with an offset. A malformed date throws
            // DateTimeParseException out of this method, and the public callers' try and catch
            // blocks turn it into an error.
            val tides = dbData.tides?.let { json ->
                Gson().fromJson<List<TideStorageData>>(
                    json,
                    object : TypeToken<List<TideStorageData>>() {}.type
                ).map { tide ->
                    TideData(ZonedDateTime.parse(tide.date), tide.type, tide.height)
                }
            }
            // The conditions take their name, id, url and type from the POI passed in, so a
            // renamed POI renames the conditions as well.
            val currentConditions = CurrentConditions(
                poi.name,
                poi.id,
                poi.url,
                poi.type,
                // The region name and id fall back to the country, and then to an empty string.
                regionList?.findRegion()?.name ?: regionList?.findCountry()?.name ?: "",
                regionList?.findRegion()?.id ?: regionList?.findCountry()?.id ?: "",
                // The warnings region is the island region, then the region, with no country step.
                regionList?.findIslandRegion()?.id ?: regionList?.findRegion()?.id ?: "",
                metaData,
                description,
                temperatureData,
                dbData.cloudiness,
                windData,
                precipitation,
                dbData.uv,
                backgroundData,
                beachData,
                null,
                pollenData,
                airQualityData,
                marineData,
                adTargeting,
                skiInfo,
                tides?.let { ArrayList<Any>(it) },
                false
            )
            true to currentConditions
        } else {
            false to null
        }
        return result
    }

    /**
     * Assembles a page from storage: valid conditions from getCurrentWeatherFromLocal, plus the
     * stored box list for this page and POI, mapped with the POI's favourite flag. For the home
     * page, the last access is written before the validity check, so it is written even when null
     * is returned.
     */
    private suspend fun getWeatherFromLocal(
        poi: Poi,
        rout: String,
        configurationSettings: ConfigurationSettings,
        isFlavourApp: Boolean,
        latitude: Double?,
        longitude: Double?
    ): Triple<List<*>, CurrentConditions?, Poi>? {
        val bookmarksPoi = bookmarkDao.getAllBookmarks() ?: emptyList()
        val currentConditionsDB = getCurrentWeatherFromLocal(poi, configurationSettings)
        val structureDB = structureDao.findByIdAndPoiId(rout, poi.id)
        // A stored payload of "[]" parses to an empty list. When no structure row exists, the
        // items are null.
        val structureDBPayload = structureDB?.payload?.let {
            Gson().fromJson<List<BoxEntity>>(
                it,
                object : TypeToken<List<BoxEntity>>() {}.type
            )
        }
        if (rout == "home") {
            configurationApi.setLastAccess(poi.id, latitude, longitude)
        }

        // Only the flavour app on the home page may go on without a structure row. For example,
        // isFlavourApp true with rout "home" and no row gives false here, while isFlavourApp
        // false, or any other page with no row, gives true.
        val hasNoValidCachedData = (!isFlavourApp && structureDB == null) ||
            (rout != "home" && structureDB == null)

        // Missing or invalid conditions also give null, even when a structure row exists.
        if (hasNoValidCachedData || currentConditionsDB.first.not()) {
            return null
        }
        val currentConditions = currentConditionsDB.second
        // The favourite flag is recomputed from the bookmarks, overriding any flag the POI already
        // had.
        val isBookmark = bookmarksPoi.contains(poi.id)
        val newPoi = poi.copy(isFavorite = isBookmark)
        val entities = LocationDataEntityMapper.buildBoxList(
            page = rout,
            items = structureDBPayload,
            configurationSettings = configurationSettings,
            currentConditions = currentConditions,
            favoritePoi = newPoi
        )
        return Triple(entities, currentConditions, newPoi)
    }

    /**
     * Looks up the POI by code and applies the region override from the provider's saved location
     * and current city. It returns the conditions only when the stored row is valid now. The !!
     * relies on getCurrentWeatherFromLocal pairing true only with a non-null value.
     */
    private suspend fun getCurrentAndPoiFromLocal(
        layout: String,
        configurationSettings: ConfigurationSettings,
        hasNetwork: Boolean = false,
        isFlavourApp: Boolean = false
    ): Pair<CurrentConditions, Poi>? {
        val poi = transformPoiInfo(layout, hasNetwork, isFlavourApp)?.let { poiData ->
            applyRegionOverride(
                poiData,
                locationHelper.getSavedLocation(),
                locationHelper.getCurrentCity()
            )
        }
        return poi?.let { poiData ->
            val (isLocalLoaded, currentConditions) = getCurrentWeatherFromLocal(poiData, configurationSettings)
            if (isLocalLoaded) {
                Pair(currentConditions!!, poiData)
            } else {
                null
            }
        }
    }

    /**
     * The coordinates version of getCurrentAndPoiFromLocal. Null coordinates are passed on to the
     * geolocated POI lookup as they are.
     */
    private suspend fun getWeatherByCoordinatesFromLocal(
        latitude: Double?,
        longitude: Double?,
        configurationSettings: ConfigurationSettings
    ): Pair<CurrentConditions, Poi>? {
        val poi = transformGeoPoiInfo(Pair(latitude, longitude))?.let { poiData ->
            applyRegionOverride(
                poiData,
                locationHelper.getSavedLocation(),
                locationHelper.getCurrentCity()
            )
        }
        return poi?.let { poiData ->
            getCurrentFromLocal(poiData, configurationSettings)?.let { currentConditions ->
                Pair(currentConditions, poiData)
            }
        }
    }

    /**
     * Marks the POI as a favourite from allBookmarks, applies the region override, and then reads
     * the stored page. When no valid page is stored, the flavour app still gets an empty box list,
     * null conditions and the POI, which the caller hands to wrapNonEmpty before any API fallback.
     * Any other app gets null.
     */
    private suspend fun getWeatherByIdFromLocal(
        idLocation: String,
        rout: String,
        configurationSettings: ConfigurationSettings,
        allBookmarks: List<String>,
        isFlavourApp: Boolean
    ): Triple<List<*>, CurrentConditions?, Poi>? {
        return transformPoiInfo(idLocation, isFlavourApp, true)?.let { poi ->
            applyRegionOverride(
                poi.copy(
                    isFavorite = allBookmarks.contains(poi.id)
                ),
                locationHelper.getSavedLocation(),
                locationHelper.getCurrentCity()
            )
        }?.let { poi ->
            getWeatherFromLocal(
                poi,
                rout,
                configurationSettings,
                isFlavourApp,
                null,
                null
            ) ?: return if (isFlavourApp) {
                // This return leaves getWeatherByIdFromLocal itself, not just the lambda.
                Triple(emptyList<Any>(), null, poi)
            } else {
                null
            }
        }
    }

    /**
     * Caches the conditions under the POI id that arrives as layout. Whenever rout is set, it also
     * writes a structure row keyed by rout, with dbId as its payload. A failure of either write is
     * recorded in Crashlytics and swallowed, so callers never see an error from a failed save.
     */
    private suspend fun saveWeatherConditions(
        layout: String,
        rout: String?,
        currentConditionsRepos: CurrentConditions,
        dbId: String,
        idLocation: Int
    ) {
        try {
            val currentValues = currentConditionsDao.getByLocation(layout)
            val temperature = currentConditionsRepos.temperatureData
            val precipitation = currentConditionsRepos.precipitation
            // Only complete temperature and precipitation data is cached
            if (
                listOf(
                    temperature.temperature,
                    temperature.maxTemperature,
                    temperature.minTemperature,
                    temperature.feelsLike,
                    precipitation?.rain,
                    precipitation?.snow,
                    precipitation?.probability,
                    precipitation?.probThunderstorm,
                    precipitation?.kind?.type,
                    precipitation?.kind?.intensity,
                    precipitation?.kind?.text
                ).allNotNull()
            ) {
                // The existing row's id, or 0L when the location has no row yet, goes to the
                // mapper together with the POI id and idLocation as a Long.
                val data = Pair(currentValues?.id ?: 0L, layout)
                val mappedData = currentConditionDbMapper.toDbModel(
                    Triple(data, currentConditionsRepos, idLocation.toLong())
                )
                currentConditionsDao.insertConditions(mappedData.first)
            }
            // This runs whether or not the conditions were complete, so a page structure can be
            // stored without any conditions row.
            rout?.let { idDb -> structureDao.insertStructure(StructureDB(key = idDb, payload = dbId, poiId = layout)) }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Saves a geolocated POI and marks it isFromGps when the configuration's stored location
     * equals these coordinates, then hands on to updateWeatherPoi. For the home page it also
     * writes both coordinates as strings to shared preferences; for example, a latitude of 40.5 is
     * stored as "40.5". apply writes to disk asynchronously but updates the in-memory values at
     * once.
     */
    private suspend fun saveGeoCurrentConditions(
        latitude: Double,
        longitude: Double,
        poi: Poi,
        idLocation: Int,
        rout: String?,
        currentConditions: CurrentConditions?,
        apiNameConfiguration: String
    ) {
        if (rout == "home") {
            val objectGeoData = Pair(latitude, longitude)
            val editor: SharedPreferences.Editor =
                configurationApi.sharedPreferencesHelper.sharedPreferences.edit()
            editor.putString("GEO_DATA_LATITUDE", objectGeoData.first.toString())
            editor.putString("GEO_DATA_LONGITUDE", objectGeoData.second.toString())
            editor.apply()
        }
        // When no location is stored, isFromGps is false.
        val currentPoi = configurationApi.getLocation()
        val poiGeoSelected = poi.copy(
            isFromGps = currentPoi != null && currentPoi.isEquals(Pair(latitude, longitude))
        )
        savePoi(poiGeoSelected, 900)
        updateWeatherPoi(
            poiGeoSelected,
            rout,
            currentConditions,
            apiNameConfiguration,
            idLocation,
            latitude,
            longitude
        )
    }

    /**
     * The same flow without coordinates: the POI is saved with idLocation, and updateWeatherPoi
     * gets null latitude and longitude, which matter only for the home page's last access.
     */
    private suspend fun savePoiCurrentConditions(
        poi: Poi,
        idLocation: Int,
        rout: String?,
        currentConditionsRepos: CurrentConditions?,
        apiNameConfiguration: String
    ) {
        savePoi(poi, idLocation)
        updateWeatherPoi(
            poi,
            rout,
            currentConditionsRepos,
            apiNameConfiguration,
            idLocation,
            null,
            null
        )
    }

    /** The conditions and POI of [idPoi] from the API, stored as the widget path stores them; null on a failed call. */
    private suspend fun fetchWeatherPoi(idPoi: String, settings: ConfigurationSettings): Pair<CurrentConditions, Poi>? {
        // Uses the same call and save as the widget's network path, but writes no Crashlytics
        // logs, and any exception propagates to the calling flow's catch.
        val response = currentWeatherLocationApi.layoutLocationService.getWeatherByLocation(idPoi, configurationApi.getStatusCode())
        val body = response.body()
        // A non-2xx reply or a missing body gives null, so the caller emits EmptyError.
        if (!response.isSuccessful || body == null) return null
        val (currentConditions, poi) = toConditionsAndPoi(Pair(body, settings))
        savePoiCurrentConditions(poi, response.raw().cacheControl.maxAgeSeconds, null, currentConditions, "")
        return Pair(currentConditions, poi)
    }

    /**
     * The POI is mapped first because toCurrentConditions takes it as the third element of its
     * input (as CurrentConditionEntityMapper.toConditionsAndPoi does; that mapper's class waits
     * for coretemp's WeatherPoi).
     */
    private fun toConditionsAndPoi(dataModel: Pair<WeatherPoiEntity, ConfigurationSettings>): Pair<CurrentConditions, Poi> {
        val poi = BasePoiEntityMapper.toPoi(dataModel.first.poi)
        val currentConditions = WeatherConditionsEntityMapper.toCurrentConditions(
            Triple(dataModel.first.currentConditions, dataModel.second, poi)
        )
        // The conditions come first in the pair, matching the destructuring done by every caller.
        return Pair(currentConditions, poi)
    }
}
