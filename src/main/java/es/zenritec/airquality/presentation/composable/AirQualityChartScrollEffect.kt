/*
 * Hides the chart tooltip and then scrolls to the stored first index with an AQI.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AirQualityChartScrollEffect(
    private val scrollState: ScrollState,
    private val showTooltip: MutableState<Boolean>,
    private val firstNotEmptyAqiIndex: MutableIntState,
) {

    suspend operator fun invoke() {
        showTooltip.value = false

        // scrollTo takes a pixel offset and suspends until the scroll is done, so invoke must run
        // in a coroutine.
        scrollState.scrollTo(firstNotEmptyAqiIndex.intValue)
    }
}
