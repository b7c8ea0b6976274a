package es.zenritec.coretemp.presentation.model.customview

/**
 * The kind of precipitation, matched by name (upper case) against the forecast's type. Mappers
 * rely on this order: none, rain, rain and snow, snow.
 */
enum class PrecipitationType {
    NONE,
    RAIN,
    RAIN_SNOW,
    SNOW
}
