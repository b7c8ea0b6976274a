package es.zenritec.coretemp.presentation.helpers

import kotlin.math.roundToInt

/**
 * Helper object that provides utility functions for calculating layout dimensions in views,
 * specifically for determining item width in grid or list layouts.
 */
object ViewHelper {

    /**
     * Computes the width of an item in a horizontal layout, adjusting for headers, paddings,
     * and desired spacing.
     *
     * @param minWidth The minimum width an item can occupy.
     * @param leftSpace Additional space consumed by a left header or visual element.
     * @param padding Optional total horizontal padding.
     * @param screenWidthPx The total width of the screen or container in pixels.
     * @param step A scale factor: the available width is divided by it and the result multiplied by it.
     * @return The calculated item width in pixels, or null if an error occurs.
     */
    fun computeItemWidth(
        minWidth: Int,
        leftSpace: Int,
        padding: Int,
        screenWidthPx: Int?,
        step: Float,
    ): Int? {
        return try {
            // A null screen width throws here, and the catch returns null; minWidth 0 also ends in
            // null through the integer division below.
            val displayWidth = screenWidthPx!!
            val min = minWidth

            // Example: width 1080, leftSpace 0, padding 0, step 1, minWidth 100 gives suggested
            // 1080, aprox1 10, aprox2 80, aproxFinal2 9.5, approximation 113.7, cellWidth 0.5, slotWidth
            // 108, item 102.6, result 102.
            val suggestedWidth = ((displayWidth - leftSpace - padding) / step).roundToInt()
            val aprox1 = suggestedWidth / min
            val aprox2 = suggestedWidth.mod(min)

            val aproxFinal2 =
                aprox2.let { remainder ->
                    if (remainder < min / 2) {
                        aprox1 + 0.5
                    } else {
                        aprox1 - 0.5
                    }
                }

            val approximation = suggestedWidth.toDouble() / aproxFinal2

            val cellWidth =
                if (approximation - min > 20) {
                    1.0f
                } else {
                    0.5f
                }

            val slotWidth =
                if (approximation > min) {
                    suggestedWidth.toDouble() / (aproxFinal2 + cellWidth)
                } else {
                    suggestedWidth.toDouble() / aproxFinal2
                }

            val itemwidth = slotWidth - (slotWidth / 2) / aprox1
            // The result never drops below (min / 2) * step; min / 2 is integer division, so 101
            // gives 50.
            if (itemwidth > (min / 2)) (itemwidth * step).toInt() else ((min / 2) * step).toInt()
        } catch (ex: Exception) {
            null
        }
    }
}
