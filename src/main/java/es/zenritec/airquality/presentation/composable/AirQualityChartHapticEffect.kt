/*
 * Recomputes the hour under the chart's scroll position each time the scroll value changes. When
 * that hour differs from the stored index, it vibrates and saves the new index. It also writes the
 * hour and its summary for the current tab into the caller-owned state. While hapticEnabled is
 * false, a change only sets it to true, with no vibration.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel

@Composable
internal fun AirQualityChartHapticEffect(

    scrollState: ScrollState,
    startOffset: Float,
    itemWidth: Float,
    hapticFeedback: HapticFeedback,
    hours: List<AirQualityHourlyDisplayModel>,
    selectedTabIndex: MutableIntState,
    hourIndex: MutableIntState,
    hapticEnabled: MutableState<Boolean>,
    selectedHour: MutableState<AirQualityHourlyDisplayModel?>,
    selectedAirQuality: MutableState<AirQualitySummaryDisplayModel?>,
) {
    LaunchedEffect(scrollState.value) {
        // With itemWidth 40, startOffset 10 and scroll 95, the index is (95 + 10) / 50 = 2.
        val currentIndex =
            ((scrollState.value + startOffset) / (itemWidth + startOffset)).toInt()
        if (currentIndex != hourIndex.intValue) {
            if (hapticEnabled.value) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            } else {
                hapticEnabled.value = true
            }
            hourIndex.intValue = currentIndex
            val pair =
                pairHourWithPollutant(hours, hourIndex.intValue, selectedTabIndex.intValue)
            // If the index is out of range, hourIndex still changes but the previous selection
            // stays.
            if (pair != null) {
                selectedHour.value = pair.first
                selectedAirQuality.value = pair.second
            }
        }
    }
}
