package es.zenritec.coretemp.presentation.model.display.common

/**
 * The legend scales a legend sheet can show; a box names one by its constant's name.
 */
enum class LegendTypeModel {
    SCALE_ICON,
    SCALE_TEMPERATURE,
    SCALE_WIND,
    SCALE_UV,
    SCALE_ALLERGY,
    SCALE_POLLEN,
    SCALE_POLLUTION,
    SCALE_SKI
}
