/*
 * Turns a POI paired with the selected content type (such as "SKI" or "BEACHES") into a list-row
 * display model. toDisplayModel picks the country, global region, region and municipality out of
 * the POI's regions, formats temperature, wind and background with the mapper helpers, formats
 * beach length, and then chooses a sport-specific content block by the type string. The
 * companion's toWeatherStatus reads the same string, so the status and the content block agree.
 * toWeatherPoi builds a bare WeatherPoi from current conditions, and two companion helpers copy
 * regions between domain and display form.
 */
package es.zenritec.coretemp.presentation.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.formatPercent
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Region
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import javax.inject.Inject

/**
 * The second member of the input pair is the selected content type, and every branch below keys on
 * its exact, case-sensitive value.
 */
class WeatherPoiDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Pair<WeatherPoi, String>, WeatherListPoiDisplayModel>() {

    companion object {
        /**
         * For "SKI", the POI's open flag gives StationOpen or StationClose, and any other value
         * gives NoStatus. For "BEACHES", only hasBlueFlag == true gives BeachBlueFlag, so a null
         * flag counts as Beach. Every other type yields SeaSport.
         */
        fun toWeatherStatus(pair: Pair<WeatherPoi, String>): PoiWeatherStatusDisplayModel {

            val contentType = pair.second

            val stateStation = when (contentType) {
                "SKI" -> pair.first.open
                "BEACHES" -> pair.first.hasBlueFlag
                else -> true
            }

            if (contentType == "SKI") {
                return when (stateStation) {
                    true -> PoiWeatherStatusDisplayModel.StationOpen
                    false -> PoiWeatherStatusDisplayModel.StationClose
                    else -> PoiWeatherStatusDisplayModel.NoStatus
                }
            }

            // Here "SEA_SPORTS_SURF" or any city type gives SeaSport, whatever the POI's flags
            // are.
            return when (contentType == "BEACHES") {
                true -> if (stateStation == true) PoiWeatherStatusDisplayModel.BeachBlueFlag
                else PoiWeatherStatusDisplayModel.Beach

                false -> PoiWeatherStatusDisplayModel.SeaSport
            }
        }

        /**
         * Copies id, url, name, type and isCoastal by position, so their order must match Region's
         * constructor; toRegionDisplayModel below is the named-argument inverse.
         */
        fun toDomainRegion(it: RegionDisplayModel) = Region(
            it.id, it.url, it.name, it.type, it.isCoastal
        )

        fun toRegionDisplayModel(it: Region) = RegionDisplayModel(
            id = it.id, url = it.url, name = it.name, type = it.type, isCoastal = it.isCoastal
        )
    }

    /**
     * The current conditions of one POI as the WeatherPoi that a list row is built from (the
     * selected POI of a POI list); position, icons and sport data are not part of them.
     */
    fun toWeatherPoi(conditions: CurrentConditions) = WeatherPoi(
        id = conditions.poiId,
        name = conditions.poiName,
        urlized = conditions.poiUrl,
        regionList = listOf(conditions.poiRegionName),
        poiType = conditions.poiType,
        temperature = conditions.temperatureData,
        cloudiness = conditions.cloudiness,
        iconData = null,
        windData = conditions.windData,
        backgroundData = conditions.backgroundData,
        geoPosition = null,
        attributes = emptyList()
    )

    override fun toDisplayModel(domainModel: Pair<WeatherPoi, String>): WeatherListPoiDisplayModel {

        // Each level is null when the POI's regions lack it. The municipality is the first entry
        // whose type is exactly "municipality".
        val region = domainModel.first.regions.findGlobalRegion()?.let { toRegionDisplayModel(it) }
        val province = domainModel.first.regions.findRegion()?.let { toRegionDisplayModel(it) }
        val city = domainModel.first.regions.find { it.type == "municipality" }?.let { toRegionDisplayModel(it) }
        val country = domainModel.first.regions.findCountry()?.let { toRegionDisplayModel(it) }
        val temperature = mapTemperature(domainModel.first.temperature)
        val symbol = getTemperatureSymbol(domainModel.first.temperature.unit)

        // With no background data there is no background at all; cloudiness is passed in as the
        // cloud cover.
        val getTodayBackground =
            domainModel.first.backgroundData?.let { mapBackground(background = it, cloudCover = domainModel.first.cloudiness) }

        // A missing geoPosition yields empty strings, not null, for latitude, longitude and time
        // zone.
        val latitude = domainModel.first.geoPosition?.latitude ?: ""
        val longitude = domainModel.first.geoPosition?.longitude ?: ""
        val timeZone = domainModel.first.geoPosition?.timezone ?: ""

        val urlizedCity = domainModel.first.urlized

        val poiType = domainModel.first.poiType

        // Lengths over 1000 are shown in km; an unparsable value is kept as it came
        val beachLength = domainModel.first.length?.let {
            try {
                // toInt accepts only whole numbers, so "350" gives "350 m", while "350.5" throws
                // and is kept as "350.5". Exactly 1000 still reads "1000 m", and zero or negative
                // lengths give null.
                val m = it.toInt()
                when {
                    m > 1000 -> "${m.formatPercent()} km"
                    m > 0 -> "$m m"
                    else -> null
                }
            } catch (e: Exception) {
                // The parse failure is reported to Crashlytics but does not stop the mapping.
                Firebase.crashlytics.recordException(e)
                it
            }
        }

        val wind = mapWind(domainModel.first.windData)
        val waterTemperature = domainModel.first.waterTemperature

        val selectedSportType = domainModel.second

        // Computed once and used both inside the ski content and as the row's own poiStatus.
        val isOpen = toWeatherStatus(domainModel)

        // Every Spot variant carries water temperature. Surf adds wave height and period, wind
        // sports add wave direction and the wind gust, and fishing and diving add wave height and
        // swell. Ski pairs are (open, total), and missing snow shows "-". Unknown types fall back
        // to City.
        val content = when (selectedSportType) {
            "SKI" -> WeatherPoiTypeDisplayModel.Ski(
                pistes = domainModel.first.pistes?.let { Pair(it.numOpen.formatOneDecimal(), it.total.formatOneDecimal()) },
                lifts = domainModel.first.lifts?.let { Pair(it.numOpen.formatOneDecimal(), it.total.formatOneDecimal()) },
                snow = domainModel.first.snow ?: "-",
                poiStatus = isOpen
            )

            "BEACHES" -> WeatherPoiTypeDisplayModel.Beach(
                length = beachLength, composition = domainModel.first.composition
            )

            "SEA_SPORTS_SURF" -> WeatherPoiTypeDisplayModel.Spot(
                wavesHeight = domainModel.first.wavesHeight,
                waterTemperature = waterTemperature,
                wavesDirection = null,
                swell = null,
                wavesPeriod = domainModel.first.wavesPeriod,
                gust = null
            )

            "SEA_SPORTS_WINDSURF", "SEA_SPORTS_KITESURF", "SEA_SPORTS_SAILING" -> WeatherPoiTypeDisplayModel.Spot(
                wavesHeight = null,
                waterTemperature = waterTemperature,
                wavesDirection = domainModel.first.wavesDirection,
                swell = null,
                wavesPeriod = null,
                gust = domainModel.first.windData?.gust
            )

            "SEA_SPORTS_FISHING", "SEA_SPORTS_DIVING" -> WeatherPoiTypeDisplayModel.Spot(
                wavesHeight = domainModel.first.wavesHeight,
                waterTemperature = waterTemperature,
                wavesDirection = null,
                swell = domainModel.first.swell,
                wavesPeriod = null,
                gust = null
            )

            else -> WeatherPoiTypeDisplayModel.City
        }

        // The temperature model is rebuilt here to attach the unit symbol derived from the
        // temperature's unit.
        return WeatherListPoiDisplayModel(
            id = domainModel.first.id,
            name = domainModel.first.name,
            urlized = urlizedCity,
            country = country,
            region = region,
            province = province,
            municipality = city,
            temperature = TemperatureDisplayModel(
                actual = temperature.actual,
                min = temperature.min,
                max = temperature.max,
                feelsLike = temperature.feelsLike,
                units = symbol
            ),
            icon = null, // WeatherPoi carries icon ids (iconData), not the IconData that fromLottieOrMedium reads
            wind = wind,
            selectedSport = selectedSportType,
            poiStatus = isOpen,
            backgroundData = getTodayBackground,
            latitude = latitude,
            longitude = longitude,
            timeZone = timeZone,
            poiType = poiType,
            weatherPoiType = content,
            isCoastal = domainModel.first.isCoastal,
            isForeign = domainModel.first.isForeign
        )
    }
}
