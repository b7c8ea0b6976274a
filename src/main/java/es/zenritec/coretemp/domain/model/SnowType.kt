package es.zenritec.coretemp.domain.model

/**
 * Kind of snow reported for a ski station; the station lists sort by it.
 */
enum class SnowType {
    DUST,
    DUST_HARD,
    HARD,
    SPRING,
    WET
}
