package es.zenritec.coretemp.presentation.compose.component

/**
 * Which section a loading placeholder stands for: a plain list, or a section that opens with its
 * level card (flu, air quality, pollen).
 */
enum class ShimmerType {
    DEFAULT,
    FLU,
    AIR_QUALITY,
    POLLEN
}
