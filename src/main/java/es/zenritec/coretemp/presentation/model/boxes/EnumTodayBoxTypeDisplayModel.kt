package es.zenritec.coretemp.presentation.model.boxes

/**
 * The items a today box can list; the configuration names them by these constant names in any
 * case.
 */
enum class EnumTodayBoxTypeDisplayModel {
    WIND,
    WAVES,
    WATER_TEMPERATURE,
    WAVES_PERIOD,
    WAVES_LEVEL,
    CLOUDINESS,
    UV,
    GUSTS,
    PRECIPITATION,
    SKI_SEASON,
    SKI_TYPE_ORG,
    SKI_LIFTS,
    SKI_PISTES,
    SKI_KM,
    AVALANCHE_RISK,
    SNOW_MIN_THICKNESS,
    SNOW_MAX_THICKNESS,
    SNOW_TYPE
}
