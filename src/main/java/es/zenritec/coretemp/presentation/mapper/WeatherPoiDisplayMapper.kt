package es.zenritec.coretemp.presentation.mapper

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.formatPercent
import es.zenritec.core.domain.model.Region
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import javax.inject.Inject

class WeatherPoiDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Pair<WeatherPoi, String>, WeatherListPoiDisplayModel>() {

    companion object {
        /**
         * Only SKI and BEACHES read a POI flag. Every other content type, including ones with no
         * sea sport, maps to SeaSport.
         */
        fun toWeatherStatus(pair: Pair<WeatherPoi, String>): PoiWeatherStatusDisplayModel {

            val contentType = pair.second

            val stateStation = when (contentType) {
                "SKI" -> pair.first.open
                "BEACHES" -> pair.first.hasBlueFlag
                else -> true
            }

            if (contentType == "SKI") {
                // open is nullable here, so a ski station with no reported state gets NoStatus
                // instead of being shown as closed.
                return when (stateStation) {
                    true -> PoiWeatherStatusDisplayModel.StationOpen
                    false -> PoiWeatherStatusDisplayModel.StationClose
                    else -> PoiWeatherStatusDisplayModel.NoStatus
                }
            }

            return when (contentType == "BEACHES") {
                // A missing blue-flag value counts as no flag and gives a plain Beach.
                true -> if (stateStation == true) PoiWeatherStatusDisplayModel.BeachBlueFlag
                else PoiWeatherStatusDisplayModel.Beach

                false -> PoiWeatherStatusDisplayModel.SeaSport
            }
        }

        /**
         * Arguments are positional, so their order must follow Region's constructor.
         */
        fun toDomainRegion(it: RegionDisplayModel) = Region(
            it.id, it.url, it.name, it.type, it.isCoastal
        )

        fun toRegionDisplayModel(it: Region) = RegionDisplayModel(
            id = it.id, url = it.url, name = it.name, type = it.type, isCoastal = it.isCoastal
        )
    }

    override fun toDisplayModel(domainModel: Pair<WeatherPoi, String>): WeatherListPoiDisplayModel {

        val region = findGlobalRegion(domainModel.first.regions)?.let { toRegionDisplayModel(it) }
        val province = findRegion(domainModel.first.regions)?.let { toRegionDisplayModel(it) }
        // Takes the first region of type "municipality". A POI without one has no municipality.
        val city = domainModel.first.regions.find { it.type == "municipality" }?.let { toRegionDisplayModel(it) }
        val country = findCountry(domainModel.first.regions)?.let { toRegionDisplayModel(it) }
        val temperature = mapTemperature(domainModel.first.temperature)
        val symbol = getTemperatureSymbol(domainModel.first.temperature.units)

        val getTodayBackground =
            domainModel.first.background?.let { mapBackground(backgroundIcon = it,tipicity = domainModel.first.tipicity) }

        // With no geoPosition, latitude, longitude and time zone become empty strings, not null.
        val latitude = domainModel.first.geoPosition?.latitude ?: ""
        val longitude = domainModel.first.geoPosition?.longitude ?: ""
        val timeZone = domainModel.first.geoPosition?.timeZone ?: ""

        val urlizedCity = domainModel.first.urlizedCity

        val poiType = domainModel.first.poiType

        // Lengths over 1000 are shown in km; an unparsable value is kept as it came
        val beachLength = domainModel.first.coastLength?.let {
            try {
                val m = it.toInt()
                // Exactly 1000 still shows in metres. Zero or negative lengths give null, which
                // leaves the beach with no coastline.
                when {
                    m > 1000 -> "${m.formatPercent()} km"
                    m > 0 -> "$m m"
                    else -> null
                }
            } catch (e: Exception) {
                // A value that is not an integer is reported to Crashlytics, but mapping still
                // goes on.
                Firebase.crashlytics.recordException(e)
                it
            }
        }

        val w = domainModel.first.wind
        val wind = mapWind(w)
        val waterTemperature = domainModel.first.waterTemperature

        val selectedSportType = domainModel.second

        // The same status feeds both the Ski content and poiWeatherStatus, so the two always
        // agree.
        val isOpen = toWeatherStatus(domainModel)

        // Matching is on exact strings, and any unknown type falls back to City. Each sea-sport
        // group fills only its own fields: surf gets swell height and period, wind sports get sea
        // direction and gust, and fishing and diving get swell height and direction.
        val content = when (selectedSportType) {
            "SKI" -> WeatherPoiTypeDisplayModel.Ski(
                pistes = domainModel.first.pistes?.let { Pair(it.open.formatOneDecimal(), it.total.formatOneDecimal()) },
                tracks = domainModel.first.tracks?.let { Pair(it.open.formatOneDecimal(), it.total.formatOneDecimal()) },
                snowHeight = domainModel.first.snowHeight ?: "-",
                weatherPoiState = isOpen
            )

            "BEACHES" -> WeatherPoiTypeDisplayModel.Beach(
                coastLine = beachLength, quality = domainModel.first.quality
            )

            "SEA_SPORTS_SURF" -> WeatherPoiTypeDisplayModel.Spot(
                swellHeight = domainModel.first.swellHeight?.format(),
                waterTemperature = waterTemperature,
                seaDirection = null,
                swellDirection = null,
                seaPeriod = domainModel.first.seaPeriod,
                windGust = null
            )

            "SEA_SPORTS_WINDSURF", "SEA_SPORTS_KITESURF", "SEA_SPORTS_SAILING" -> WeatherPoiTypeDisplayModel.Spot(
                swellHeight = null,
                waterTemperature = waterTemperature,
                seaDirection = domainModel.first.seaDirection,
                swellDirection = null,
                seaPeriod = null,
                windGust = domainModel.first.wind?.gust
            )

            "SEA_SPORTS_FISHING", "SEA_SPORTS_DIVING" -> WeatherPoiTypeDisplayModel.Spot(
                swellHeight = domainModel.first.swellHeight?.format(),
                waterTemperature = waterTemperature,
                seaDirection = null,
                swellDirection = domainModel.first.swellDirection?.format(),
                seaPeriod = null,
                windGust = null
            )

            else -> WeatherPoiTypeDisplayModel.City
        }

        // city gets the urlized city string. The municipality region model goes in municipality.
        return WeatherListPoiDisplayModel(
            id = domainModel.first.id,
            name = domainModel.first.name,
            city = urlizedCity,
            currentCountry = country,
            region = region,
            province = province,
            municipality = city,
            temperature = TemperatureDisplayModel(
                actual = temperature.temperature,
                min = temperature.min,
                max = temperature.max,
                feeksLike = temperature.feeksLike,
                units = symbol
            ),
            icons = IconDisplayModel.fromLottieOrMedium(domainModel.first.icons),
            wind = wind,
            contentType = selectedSportType,
            poiWeatherStatus = isOpen,
            todayBackground = getTodayBackground,
            latitude = latitude,
            longitude = longitude,
            timeZone = timeZone,
            poiType = poiType,
            content = content,
            pageEntityId = domainModel.first.isPageEntity,
            lastUpdateTimestamp = domainModel.first.hasLastUpdate
        )
    }
}
