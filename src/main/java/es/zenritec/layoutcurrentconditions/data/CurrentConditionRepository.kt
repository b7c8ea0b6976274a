package es.zenritec.layoutcurrentconditions.data

import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.core.domain.extensions.allNotNull
import es.zenritec.core.domain.extensions.community
import es.zenritec.core.domain.extensions.country
import es.zenritec.core.domain.extensions.isEquals
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.jsonToMap
import es.zenritec.core.domain.extensions.province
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
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.model.StructureDB
import es.zenritec.layoutcurrentconditions.data.mapper.CurrentConditionEntityMapper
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
import java.time.ZonedDateTime
import java.util.Date

class CurrentConditionRepository(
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
    private val currentConditionEntityMapper: CurrentConditionEntityMapper,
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

    override suspend fun getWidgetCurrentConditionByLocationId(
        locationCode: String,
        configurationSettings: ConfigurationSettings
    ): Any {
        return try {
            val localData = getCurrentAndPoiFromLocal(locationCode, configurationSettings)
            // The cache is read first. The network is called only when the POI or a valid
            // conditions row is missing.
            if (localData != null) {
                val (currentConditions, poi) = localData
                DataResponse.SuccessResponse(
                    CurrentWidgetDataType(
                        currentConditions,
                        poi.id,
                        poi.regions?.regionName() ?: "",
                        poi.regions?.country()?.id ?: ""
                    )
                )
            } else {
                Firebase.crashlytics.log("update widget by id $locationCode")
                val statusCode = configurationApi.getStatusCode()
                val response = currentWeatherLocationApi.service.getWeatherByLocation(locationCode, statusCode)
                // A non-2xx status reports the HTTP status message. A 2xx status with an empty
                // body reports EmptyError instead.
                if (!response.isSuccessful) {
                    Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
                    DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message))
                } else {
                    val weatherPoi = response.body()
                    if (weatherPoi == null) {
                        Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
                        DataResponse.ErrorResponse(BaseError.EmptyError)
                    } else {
                        Firebase.crashlytics.log("api success widget")
                        val mappedData = currentConditionEntityMapper.transform(Pair(weatherPoi, configurationSettings))
                        val poi = mappedData.second
                        // The cache max-age of the response is stored with the location
                        val maxAge = response.raw().cacheControl.maxAgeSeconds
                        val currentConditions = mappedData.first
                        // A null route means no structure row is written and setLastAccess is
                        // skipped. Only the POI and the conditions row are stored.
                        savePoiCurrentConditions(poi, maxAge, null, currentConditions, "")
                        DataResponse.SuccessResponse(
                            CurrentWidgetDataType(
                                currentConditions,
                                poi.id,
                                poi.regions?.regionName() ?: "",
                                poi.regions?.country()?.id ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log("error api - getWeatherByLocationId $locationCode - widget")
            Firebase.crashlytics.recordException(e)
            DataResponse.ErrorResponse(BaseError.DefaultError("No data"))
        }
    }

    override suspend fun getWidgetCurrentConditionByCoordinates(
        latitude: Double,
        longitude: Double,
        configurationSettings: ConfigurationSettings
    ): Any {
        return try {
            Firebase.crashlytics.log("update widget by lat-lng $latitude - $longitude")
            val localData = getWeatherByCoordinatesFromLocal(latitude, longitude, configurationSettings)
            if (localData != null) {
                val (currentConditions, poi) = localData
                // The last city is updated even on a cache hit, so the widget and the app point at
                // the same POI.
                locationHelper.setLastCity(poi.id)
                DataResponse.SuccessResponse(
                    CurrentWidgetDataType(
                        currentConditions,
                        poi.id,
                        poi.regions?.regionName() ?: "",
                        poi.regions?.country()?.id ?: ""
                    )
                )
            } else {
                val statusCode = configurationApi.getStatusCode()
                val response = currentWeatherLocationApi.service.getWeatherByCoordinates(
                    latitude.toString(),
                    longitude.toString(),
                    statusCode
                )
                if (response.isSuccessful) {
                    val weatherPoi = response.body()
                    if (weatherPoi != null) {
                        Firebase.crashlytics.log("api success widget")
                        val mappedData = currentConditionEntityMapper.transform(Pair(weatherPoi, configurationSettings))
                        val poi = mappedData.second
                        // The cache max-age of the response is stored with the location
                        val maxAge = response.raw().cacheControl.maxAgeSeconds
                        val currentConditions = mappedData.first
                        // Here the route is null as well, so the GEO_DATA preferences are not
                        // written. The maxAge value goes only to updateWeatherPoi, because savePoi
                        // always receives 900 in this path.
                        saveGeoCurrentConditions(latitude, longitude, poi, maxAge, null, currentConditions, "")
                        locationHelper.setLastCity(poi.id)
                        // A saved location name replaces the POI name shown in the widget. This is
                        // applied only to the network result here; the cache path applies it
                        // through applyRegionOverride.
                        val locationName = locationHelper.getSavedLocation() ?: poi.name
                        DataResponse.SuccessResponse(
                            CurrentWidgetDataType(
                                currentConditions.withName(locationName),
                                poi.id,
                                poi.regions?.regionName() ?: "",
                                poi.regions?.country()?.id ?: ""
                            )
                        )
                    } else {
                        Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
                        DataResponse.ErrorResponse(BaseError.EmptyError)
                    }
                } else {
                    Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
                    DataResponse.ErrorResponse(BaseError.DefaultError(response.raw().message))
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - widget")
            Firebase.crashlytics.recordException(e)
            DataResponse.ErrorResponse(BaseError.DefaultError("No data"))
        }
    }

    override fun getWeatherPoiByPoiId(
        idPoi: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        // This flow reads only local storage and never calls the network. A cache miss emits
        // EmptyError.
        return flow {
            val localData = getCurrentAndPoiFromLocal(idPoi, configurationSettings)
            emit(localData?.let { successResponse(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    override fun getCurrentConditionByLocationId(
        locationId: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getCurrentAndPoiFromLocal(locationId, configurationSettings)
            emit(localData?.let { successResponse(it.first) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    override fun loadWeatherFromDatabase(
        locationName: String,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            val localData = getCurrentAndPoiFromLocal(locationName, configurationSettings)
            emit(localData?.let { successResponse(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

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
            emit(localData?.let { successResponse(it.first) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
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
            emit(localData?.let { successResponse(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError))
        }.catch { error ->
            emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message ?: "")))
        }
    }

    override fun getLayoutAndCurrentConditionByLocationId(
        layout: String,
        locationId: String,
        isFlavourApp: Boolean,
        configurationSettings: ConfigurationSettings
    ): Flow<Any> {
        return flow {
            // A null bookmark list is treated as having no bookmarks.
            val allBookmarks = bookmarkDao.getAllBookmarks() ?: emptyList()
            val localData = getWeatherByIdFromLocal(
                locationId,
                layout,
                configurationSettings,
                allBookmarks,
                isFlavourApp
            )
            emit(
                localData?.let { successResponse(it) }
                    ?: handleErrorResponse(layout, configurationSettings, null, BaseError.EmptyError)
            )
        }.catch { error ->
            val localPoi = getPoi(locationId, false, true)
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
            emit(
                localData?.let { successResponse(it) }
                    ?: handleErrorResponse(layout, configurationSettings, null, BaseError.EmptyError)
            )
        }.catch { error ->
            val localPoi = getPoiByCoordinates(Pair(latitude, longitude))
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

    private suspend fun getWeatherByCoordinatesAndLayoutFromLocal(
        latitude: Double?,
        longitude: Double?,
        rout: String,
        configurationSettings: ConfigurationSettings,
        isFlavourApp: Boolean
    ): Triple<List<*>, CurrentConditions?, Poi>? {
        // Finding the POI also sets the last city, even if no valid weather is found afterwards.
        val poi = getPoiByCoordinates(Pair(latitude, longitude))?.let { poi ->
            val savedLocation = poi.id
            locationHelper.setLastCity(savedLocation)
            val gpsLocationName = locationHelper.getSavedLocation()
            // The saved GPS location name overrides the POI name.
            poi.copy(name = gpsLocationName ?: poi.name)
        }
        return poi?.let { poiData ->
            getWeatherFromLocal(poiData, rout, configurationSettings, isFlavourApp, latitude, longitude)
        }
    }

    private suspend fun handleErrorResponse(
        rout: String,
        configurationSettings: ConfigurationSettings,
        localPoi: Poi?,
        error: BaseError
    ): Any {
        // Only "home" has a fallback layout. The success Triple carries null conditions and may
        // carry a null POI.
        return if (rout == "home") {
            val layout = locationDataEntityMapper.transform(
                page = rout,
                listBoxes = currentWeatherLocationApi.loadDefaultHomeBoxes(),
                configurationSettings = configurationSettings,
                poi = localPoi
            )
            successResponse(Triple(layout, null, localPoi))
        } else {
            DataResponse.ErrorResponse(error)
        }
    }

    private suspend fun updateWeatherPoi(
        poi: Poi,
        rout: String?,
        currentConditions: CurrentConditions?,
        screenName: String,
        idLocation: Int,
        latitude: Double?,
        longitude: Double?
    ) {
        // Only the home route records last access with coordinates. Other routes, and a null
        // route, skip it.
        val hasCoordinates = rout == "home"
        if (hasCoordinates) {
            configurationApi.setLastAccess(poi.id, latitude, longitude)
        }
        // Null conditions skip the database write entirely, including the structure row.
        currentConditions?.let {
            saveWeatherConditions(poi.id, rout, currentConditions, screenName, idLocation)
        }
    }

    private suspend fun getCurrentFromLocal(
        poi: Poi,
        configurationSettings: ConfigurationSettings
    ): CurrentConditions? {
        return getCurrentWeatherFromLocal(poi, configurationSettings).second
    }

    private suspend fun getCurrentWeatherFromLocal(
        poi: Poi,
        configurationSettings: ConfigurationSettings
    ): Pair<Boolean, CurrentConditions?> {
        // When no row exists for the POI, the result is the same as an expired row: (false, null).
        val dbData = currentConditionsDao.getByLocation(poi.id)
            ?: return false to null
        // Expired rows are never mapped, so callers fall back to the network or to the error
        // paths.
        val isValid = CacheValidations.isValidNow(dbData, CacheValidations.resolveRulesOrDefault(dbData))
        val result = if (isValid) {
            // Map the cached row to the domain model
            val name = poi.name ?: ""
            val id = poi.id ?: ""
            val shortName = poi.shortName ?: ""
            val description = poi.description ?: ""
            val displayName = poi.displayName() ?: ""
            // The province falls back to the country, and then to an empty string.
            val provinceId = poi.regions?.province()?.id ?: poi.regions?.country()?.id ?: ""
            // The community falls back to the province, not to the country.
            val communityId = poi.regions?.community()?.id ?: poi.regions?.province()?.id ?: ""
            val icons = dbData.icons
            val metaData = MetaData(dbData.updateDate, icons)
            val firstIcon = icons.firstOrNull()
            // The title is preferred over the name. When the icon list is empty, the name is an
            // empty string.
            val iconName = firstIcon?.let { it.getTitle() ?: it.getName() } ?: ""
            val temperatureData = TemperatureData(
                dbData.temperature,
                dbData.minTemperature,
                dbData.maxTemperature,
                dbData.feelsLikeTemperature,
                configurationSettings.temperatureUnit
            )
            val windData = WindData(
                dbData.windSpeed,
                dbData.windGust,
                dbData.windDirection,
                configurationSettings.windUnit
            )
            val precipitationKind = PrecipitationKind(
                dbData.precipitationType,
                dbData.precipitationIntensity,
                dbData.precipitationDescription
            )
            val precipitation = Precipitation(
                dbData.rain,
                dbData.snow,
                dbData.rainProbability,
                dbData.snowProbability,
                precipitationKind
            )
            // Sun times are kept only as a pair. If either time is missing, both are dropped.
            val sunData = if (listOf(dbData.sunrise, dbData.sunset).allNotNull()) {
                Pair(dbData.sunrise!!, dbData.sunset!!)
            } else {
                null
            }
            // Moon times follow the same rule: both present or none.
            val moonData = if (listOf(dbData.moonrise, dbData.moonset).allNotNull()) {
                Pair(dbData.moonrise!!, dbData.moonset!!)
            } else {
                null
            }
            val backgroundData = BackgroundData(
                dbData.backgroundCode,
                sunData,
                moonData,
                dbData.isDay,
                dbData.isStorm,
                dbData.weatherState,
                configurationSettings.date
            )
            // Beach data needs all four columns. The extra BeachData fields are always empty or
            // null when read from cache.
            val beachData = if (
                listOf(dbData.beachId, dbData.beachName, dbData.beachFlag, dbData.beachWaterTemperature).allNotNull()
            ) {
                val beachInfo = BeachDataInfo(dbData.beachId!!, dbData.beachName!!, dbData.beachFlag!!)
                BeachData(beachInfo, dbData.beachWaterTemperature!!, null, emptyList(), null, null)
            } else {
                null
            }
            val pollenLevel = dbData.pollenLevel
            val pollenData = if (pollenLevel.isNotNull()) {
                PollenMinimalInfoData(pollenLevel!!)
            } else {
                null
            }
            val airQuality = dbData.airQuality
            val airQualityData = if (airQuality.isNotNull()) {
                AirQualityMinimalInfoData(airQuality!!, dbData.airQualityWarning)
            } else {
                null
            }
            val swellHeight = dbData.swellHeight
            val swellDirection = dbData.swellDirection
            val swellPeriod = dbData.swellPeriod
            val marineData = if (listOf(swellHeight, swellDirection, swellPeriod).allNotNull()) {
                // The marine timestamp is the current time, not the time the row was cached.
                val date = DateHelper.toZonedDateTime(Date())
                MarineData(
                    date,
                    MarineSwellData(swellHeight, swellDirection, swellPeriod, null),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                null
            }
            val extraData = dbData.extraData?.jsonToMap()
            // Ski info is built only when all sixteen columns are present. One null column drops
            // the whole ski block, not just that field.
            val skiInfo = if (
                listOf(
                    dbData.skiStationOpen,
                    dbData.snowQuality,
                    dbData.snowMinDepth,
                    dbData.snowMaxDepth,
                    dbData.openPistes,
                    dbData.totalPistes,
                    dbData.openLifts,
                    dbData.totalLifts,
                    dbData.openKilometers,
                    dbData.totalKilometers,
                    dbData.skiConditions,
                    dbData.avalancheRiskLevel,
                    dbData.avalancheRiskDescription,
                    dbData.skiUpdateDate,
                    dbData.stationName,
                    dbData.stationUrl
                ).allNotNull()
            ) {
                val isStationOpen = dbData.skiStationOpen!!
                val stationName = dbData.stationName!!
                val stationUrl = dbData.stationUrl!!
                val station = SkiInfoStation(name = stationName, url = stationUrl, isOpen = isStationOpen)
                val snowData = SnowData("", dbData.snowQuality!!, dbData.snowMinDepth!!, dbData.snowMaxDepth!!)
                val openLifts = dbData.openLifts!!
                val liftsData = SkiData(dbData.totalLifts!!, openLifts)
                val openPistes = dbData.openPistes!!
                val pistesData = SkiPistesData(dbData.totalPistes!!, openPistes, null, null, null, null, null)
                val openKilometers = dbData.openKilometers!!
                val kilometersData = SkiData(dbData.totalKilometers!!, openKilometers)
                val avalancheRisk = AvalancheRiskData(dbData.avalancheRiskLevel!!, dbData.avalancheRiskDescription!!)
                val skiConditions = dbData.skiConditions!!
                val skiUpdateDate = dbData.skiUpdateDate!!
                SkiInfo(
                    station,
                    liftsData,
                    pistesData,
                    kilometersData,
                    snowData,
                    skiConditions,
                    "",
                    avalancheRisk,
                    emptyList(),
                    SkiExtraData(null, null),
                    skiUpdateDate
                )
            } else {
                null
            }
            // A malformed tide date makes ZonedDateTime.parse throw. The exception leaves this
            // method and reaches the caller's try or the flow's catch operator.
            val tides = dbData.tides?.let { json ->
                Gson().fromJson<List<TideStorageData>>(
                    json,
                    object : TypeToken<List<TideStorageData>>() {}.type
                ).map { tide ->
                    TideData(ZonedDateTime.parse(tide.date), tide.type, tide.height)
                }
            }
            val currentConditions = CurrentConditions(
                name,
                id,
                shortName,
                description,
                displayName,
                provinceId,
                communityId,
                metaData,
                iconName,
                temperatureData,
                dbData.humidity,
                windData,
                precipitation,
                dbData.uvIndex,
                backgroundData,
                beachData,
                null,
                pollenData,
                airQualityData,
                marineData,
                extraData,
                skiInfo,
                tides,
                false
            )
            // This is the only place the flag is true, and it always comes with the model just
            // built. Callers that use !! on the second value depend on this pairing.
            true to currentConditions
        } else {
            false to null
        }
        return result
    }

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
        val structureDBPayload = structureDB?.payload?.let {
            Gson().fromJson<List<StructureEntity>>(
                it,
                object : TypeToken<List<StructureEntity>>() {}.type
            )
        }
        // The last access is recorded before the cache checks, so it is written even when this
        // method then returns null.
        if (rout == "home") {
            configurationApi.setLastAccess(poi.id, latitude, longitude)
        }

        // A stored structure is required unless this is the flavour app on the home route. For
        // example, isFlavourApp=true with rout="home" and no structure continues with null
        // listBoxes, while isFlavourApp=false always needs a structure.
        val hasNoValidCachedData = (!isFlavourApp && structureDB == null) ||
            (rout != "home" && structureDB == null)

        // The result is null when the structure is missing or the conditions row is absent or
        // expired. Callers treat null as a cache miss.
        if (hasNoValidCachedData || currentConditionsDB.first.not()) {
            return null
        }
        val currentConditions = currentConditionsDB.second
        // The favourite flag is recomputed from the current bookmarks, not taken from the stored
        // POI.
        val isBookmark = bookmarksPoi.contains(poi.id)
        val newPoi = poi.copy(isFavorite = isBookmark)
        val entities = locationDataEntityMapper.transform(
            page = rout,
            listBoxes = structureDBPayload,
            configurationSettings = configurationSettings,
            currentConditions = currentConditions,
            poi = newPoi
        )
        return Triple(entities, currentConditions, newPoi)
    }

    private suspend fun getCurrentAndPoiFromLocal(
        layout: String,
        configurationSettings: ConfigurationSettings,
        hasNetwork: Boolean = false,
        isFlavourApp: Boolean = false
    ): Pair<CurrentConditions, Poi>? {
        // hasNetwork and isFlavourApp default to false for every caller in this class.
        val poi = getPoi(layout, hasNetwork, isFlavourApp)?.let { poiData ->
            poiData.applyRegionOverride(
                locationHelper.getSavedLocation(),
                locationHelper.getCurrentCity()
            )
        }
        return poi?.let { poiData ->
            val (isLocalLoaded, currentConditions) = getCurrentWeatherFromLocal(poiData, configurationSettings)
            if (isLocalLoaded) {
                // The non-null assertion relies on getCurrentWeatherFromLocal returning true only
                // together with a built CurrentConditions, so a true flag never comes with a null
                // value.
                Pair(currentConditions!!, poiData)
            } else {
                null
            }
        }
    }

    private suspend fun getWeatherByCoordinatesFromLocal(
        latitude: Double?,
        longitude: Double?,
        configurationSettings: ConfigurationSettings
    ): Pair<CurrentConditions, Poi>? {
        val poi = getPoiByCoordinates(Pair(latitude, longitude))?.let { poiData ->
            poiData.applyRegionOverride(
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

    private suspend fun getWeatherByIdFromLocal(
        idLocation: String,
        rout: String,
        configurationSettings: ConfigurationSettings,
        allBookmarks: List<String>,
        isFlavourApp: Boolean
    ): Triple<List<*>, CurrentConditions?, Poi>? {
        // The favourite flag and the region override are applied before the cache lookup, so the
        // fallback Triple carries them too.
        return getPoi(idLocation, isFlavourApp, true)?.let { poi ->
            poi.copy(
                isFavorite = allBookmarks.contains(poi.id)
            ).applyRegionOverride(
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
                Triple(emptyList<Any>(), null, poi)
            } else {
                null
            }
        }
    }

    private suspend fun saveWeatherConditions(
        layout: String,
        rout: String?,
        currentConditionsRepos: CurrentConditions,
        dbId: String,
        idLocation: Int
    ) {
        try {
            val currentValues = currentConditionsDao.getByLocation(layout)
            val temperature = currentConditionsRepos.temperature
            val precipitation = currentConditionsRepos.precipitation
            // Only complete temperature and precipitation data is cached
            if (
                listOf(
                    temperature.value,
                    temperature.max,
                    temperature.min,
                    temperature.feelsLike,
                    precipitation?.rain,
                    precipitation?.snow,
                    precipitation?.rainProbability,
                    precipitation?.snowProbability,
                    precipitation?.kind?.type,
                    precipitation?.kind?.intensity,
                    precipitation?.kind?.description
                ).allNotNull()
            ) {
                // The existing row's cacheId is kept, or 0 when no row exists for this location.
                val data = Pair(currentValues?.cacheId ?: 0L, layout)
                val mappedData = currentConditionDbMapper.toDbModel(
                    Triple(data, currentConditionsRepos, idLocation.toLong())
                )
                currentConditionsDao.insertConditions(mappedData.first)
            }
            // The structure row is written even when the conditions were incomplete and skipped.
            rout?.let { idDb -> structureDao.insert(StructureDB(idDb, dbId, layout)) }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    private suspend fun saveGeoCurrentConditions(
        latitude: Double,
        longitude: Double,
        poi: Poi,
        idLocation: Int,
        rout: String?,
        currentConditions: CurrentConditions?,
        apiNameConfiguration: String
    ) {
        // The GEO_DATA coordinates are stored only for the home route. apply() writes them
        // asynchronously.
        if (rout == "home") {
            val objectGeoData = Pair(latitude, longitude)
            val editor: SharedPreferences.Editor =
                configurationApi.sharedPreferencesHelper.sharedPreferences.edit()
            editor.putString("GEO_DATA_LATITUDE", objectGeoData.first.toString())
            editor.putString("GEO_DATA_LONGITUDE", objectGeoData.second.toString())
            editor.apply()
        }
        val currentPoi = configurationApi.getLocation()
        // isFromGps is true only when the stored location equals these exact coordinates.
        val poiGeoSelected = poi.copy(
            isFromGps = currentPoi != null && currentPoi.isEquals(Pair(latitude, longitude))
        )
        savePoi(poiGeoSelected, 900)
        // The coordinates are passed on, but they are used for setLastAccess only when the route
        // is home.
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
}
