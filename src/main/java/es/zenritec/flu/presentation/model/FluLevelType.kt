package es.zenritec.flu.presentation.model

import androidx.compose.ui.graphics.Color

/**
 * Incidence bands that FluRegionDisplayMapper gives a region, each with the colour of its dot.
 */
enum class FluLevelType(val color: Color) {
    GREY(Color(0xFFBDBDBD)),
    GREEN(Color(0xFF4CAF50)),
    YELLOW(Color(0xFFFFC107)),
    RED(Color(0xFFF44336)),
    BLUE(Color(0xFF2196F3)),
    PURPLE(Color(0xFF9C27B0)),
}
