/*
 * One point of interest's current weather: identity and region strings, required metadata,
 * temperature and background data, and optional sections (wind, beach, pollen, marine, ski, tides)
 * that are null when absent.
 */
package es.zenritec.core.domain.model

/**
 * As a data class, its equality, hashing and copy cover every property, including the loosely
 * typed map and list.
 */
data class CurrentConditions(

    val poiName: String,

    val poiId: String,

    val poiUrl: String,

    val poiType: String,

    val poiRegionName: String,

    val poiRegionId: String,

    val warningRegion: String,

    val metadata: MetaData,

    val description: String?,

    val temperatureData: TemperatureData,

    val cloudiness: Int?,

    val windData: WindData?,

    val precipitation: Precipitation?,

    val uv: Int?,

    val backgroundData: BackgroundData,

    val beach: BeachData?,

    val beachInfo: BeachMinimalInfoData?,

    val pollenInfo: PollenMinimalInfoData?,

    val airQualityInfo: AirQualityMinimalInfoData?,

    val marine: MarineData?,

    val adTargeting: Map<String, @JvmSuppressWildcards Any>?,

    val ski: SkiInfo?,

    val tides: ArrayList<@JvmSuppressWildcards Any>?,

    val hasError: Boolean

)
