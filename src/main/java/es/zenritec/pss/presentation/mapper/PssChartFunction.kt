package es.zenritec.pss.presentation.mapper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import es.zenritec.core.presentation.theme.chartDotColor

/**
 * PssChartFunction.
 *
 * Single-argument function whose behaviour depends on [mode]:
 * @param value (Float): the number added or compared in modes 0 and 1, and the circle radius otherwise.
 * @param mode (Int): 0 adds [value] to the argument, 1 checks whether the argument is at most [value],
 * any other mode draws a centered circle on the given [DrawScope].
 */
class PssChartFunction(
    val value: Float,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * Modes 0 and 1 cast the argument to Float, so any other type or null throws instead of
     * returning a value.
     */
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> (arg as Float) + value
        1 -> (arg as Float) <= value
        else -> {
            // Centred on the scope size: a 100 by 40 scope puts the circle at (50, 20).
            val scope = arg as DrawScope
            scope.drawCircle(
                color = chartDotColor,
                radius = value,
                center = Offset(scope.size.width / 2f, scope.size.height / 2f),
            )
            // Drawing yields Unit, so callers should ignore the result in this mode.
            Unit
        }
    }
}
