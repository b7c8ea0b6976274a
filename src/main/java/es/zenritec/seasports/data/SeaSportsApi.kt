/*
 * Turns a search filter and a sort choice into the query parameters of
 * SeaSportsService.getSeaSports and returns the service's response as it is.
 */
package es.zenritec.seasports.data

import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import javax.inject.Inject

class SeaSportsApi @Inject constructor(
    val service: SeaSportsService
) {

    suspend fun fetchSeaSports(
        countryCode: String?,
        filter: SelectedFilter?,
        type: SelectedSortType?,
        page: Int,
        language: String?,
        seaBathing: Boolean
    ): SeaSportsResponse {
        val sortType = type?.sortType
        // Each filter value is read from the config map by its string key. A null filter, a null
        // config or a missing key sends null for that parameter.
        val regions = filter?.config?.get("regions")
        val wavesIntensity = filter?.config?.get("waves_intensity")
        val wavesPeriod = filter?.config?.get("waves_period")
        val windIntensity = filter?.config?.get("wind_intensity")
        val gustIntensity = filter?.config?.get("gust_intensity")
        val swellIntensity = filter?.config?.get("swell_intensity")
        // The sort name and both coordinates come from the sort choice, so a null type leaves all
        // three null.
        val latitude = type?.latitude
        val longitude = type?.longitude
        // The seaBathing flag is passed on as the useCache argument.
        return service.getSeaSports(
            countryCode = countryCode, sort = sortType,
            regions = regions, waves = wavesIntensity, period = wavesPeriod,
            wind = windIntensity, gust = gustIntensity, swell = swellIntensity,
            lat = latitude, lng = longitude, page = page, language = language, useCache = seaBathing
        )
    }
}
