package es.zenritec.coretemp.domain.model

import es.zenritec.core.domain.model.Attributes as AttributeData
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Region
import es.zenritec.core.domain.model.SkiData
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData

/**
 * Weather data of a point of interest.
 */
data class WeatherPoi(
    // Identification
    val id: String,
    val name: String,
    val urlized: String,
    val regionList: List<String>,
    val images: List<Int>? = null,
    // Location
    val poiType: String = "",
    val isCoastal: Boolean = false,
    val isForeign: Boolean = false,
    // Weather data
    val temperature: TemperatureData,
    val cloudiness: Int?,
    val iconData: List<Int>?,
    // Wind
    val windData: WindData?,
    // Status
    val open: Boolean? = null,
    // Snow data
    val snow: String? = null,
    val snowType: SnowType? = null,
    // Ski data
    val lifts: SkiData? = null,
    val km: SkiData? = null,
    val pistes: SkiData? = null,
    val composition: String? = null,
    val length: String? = null,
    // Water temperature
    val waterTemperature: Int? = null,
    // Wave data
    val wavesHeight: String? = null,
    val wavesDirection: String? = null,
    val swell: String? = null,
    val wavesPeriod: String? = null,
    // Background
    val backgroundData: BackgroundData?,
    // Geolocation
    val geoPosition: GeoPosition?,
    val hasBlueFlag: Boolean = false,
    val attributes: List<AttributeData>,
    // Regions of the POI (country, region, province, municipality), read by WeatherPoiDisplayMapper
    val regions: List<Region> = emptyList()
)
