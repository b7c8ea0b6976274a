/*
 * Emits the layout boxes, current conditions and main city for a coordinate pair into a flow, one
 * stage at a time. It first asks the repository for a stored result unless `skipRemote` is set.
 * After that it checks the coordinates and fetches the layout over HTTP. A successful response is
 * mapped, emitted, and then persisted as GPS settings and cached conditions. Every failure path
 * emits the default home boxes through `fallback` and logs to Crashlytics.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.layoutcurrentconditions.data.mapper.LocationDataEntityMapper
import es.zenritec.layoutcurrentconditions.data.model.LocationEntityModel
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<DataResponse<Triple<List<Box>?, CurrentConditions?, Poi?>>>.collectCurrentConditionsByCoordinates(
    skipRemote: Boolean,
    c: CurrentConditionRepository,
    latitude: Double?,
    longitude: Double?,
    url: String,
    configurationSettings: ConfigurationSettings,
) {
    // Emits only the default home boxes, without conditions or city
    suspend fun fallback() = emit(
        BaseRepository.wrapNonEmpty(
            Triple(
                LocationDataEntityMapper.mapBoxes(c.locationMapper, url, c.currentWeatherLocationApi.loadDefaultHomeBoxes(), configurationSettings, null),
                null,
                null,
            ),
        ),
    )

    Timber.tag("database").d("getLayoutAndCurrentConditionByCoordinates")
    // When `skipRemote` is true, the stored lookup is never called and the network fetch always
    // runs, provided the coordinates are present.
    val cached = if (!skipRemote) {
        c.getCurrentConditionsByCoordinates(latitude, longitude, url, configurationSettings, false)
    } else {
        null
    }
    if (cached != null) {
        emit(BaseRepository.wrapNonEmpty(cached))
        return
    }
    // Without both coordinates no request can be made, so the fallback is emitted before the log
    // line.
    if (latitude == null || longitude == null) {
        fallback()
        Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - $url")
        return
    }
    Timber.tag("database").d("no cache currentConditions")
    val apiStatus = c.configurationApi.getStatusCode()
    val boxesHome = c.layoutRepository.getSavedBoxes() ?: emptyList()
    // Coordinates are sent as their `toString` forms, so 40.4168 becomes "40.4168". The status
    // code read from `configurationApi` is forwarded with the request.
    val layoutResponse = c.currentWeatherLocationApi.layoutService.fetchLayout(url, latitude.toString(), longitude.toString(), apiStatus)
    val layoutCloudyResponse = layoutResponse.body()
    // Both conditions are needed: an HTTP success with a null body takes the else branch.
    if (layoutResponse.raw().isSuccessful && layoutCloudyResponse != null) {
        val (boxes, coditions, mainCity) = LocationDataEntityMapper.mapLocationData(
            LocationEntityModel(
                layoutCloudyResponse,
                configurationSettings,
                url,
                boxesHome,
                c.locationProvider.getSavedLocation(),
            ),
        )
        // This runs before the null check, so a missing main city stores a null last-city id.
        c.locationProvider.setLastCity(mainCity?.id)
        // Emitting happens before persistence, so collectors see the data even if the settings
        // writes or caching fail afterwards.
        emit(BaseRepository.wrapNonEmpty(Triple(boxes, coditions, mainCity)))
        if (mainCity != null) {
            // A missing region or country is stored as an empty string.
            val regionUrlized = mainCity.regionList?.findRegion()?.url ?: ""
            val countryUrlized = mainCity.regionList?.findCountry()?.url ?: ""
            c.configurationApi.run {
                putLong(Date().time, "GEOLOCATION_INFO_LAST_UPDATE")
                putString("last_gps_urlized", mainCity.url)
                putString("last_gps_region_urlized", regionUrlized)
                putString("last_gps_country", countryUrlized)
            }
            // The cache lifetime comes from the response's Cache-Control max-age. OkHttp reports
            // this as -1 when the header gives none.
            c.cacheCurrentConditions(latitude, longitude, mainCity, layoutResponse.raw().cacheControl.maxAgeSeconds, url, coditions, layoutCloudyResponse.cacheContent().toJson())
        } else {
            // The mapped triple was already emitted above, so on this path the collector receives
            // a second value holding only the default boxes.
            fallback()
            Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - $url")
            Firebase.crashlytics.log(layoutResponse.raw().message)
        }
    } else {
        fallback()
        Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - $url")
        Firebase.crashlytics.log(layoutResponse.raw().message)
    }
}
