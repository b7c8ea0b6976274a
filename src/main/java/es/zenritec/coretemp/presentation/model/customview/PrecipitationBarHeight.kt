package es.zenritec.coretemp.presentation.model.customview

/**
 * The intensity of precipitation that a bar shows, matched by name against the forecast's
 * intensity; snow uses the SNOW_ names except for none, weak and severe.
 */
enum class PrecipitationBarHeight {
    NONE,
    WEAK,
    MODERATE,
    STRONG,
    SEVERE,
    SNOW_MODERATE,
    SNOW_STRONG
}
