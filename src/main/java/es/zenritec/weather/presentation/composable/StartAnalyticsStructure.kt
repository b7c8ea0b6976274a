/*
 * Sets the pager's analytics section only once: while the shared state is null, the current page
 * picks a section that is stored and passed to the optional listener.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure

suspend fun startAnalyticsStructure(
    currentPage: Int,
    analyticsAppStructure: MutableState<AnalyticsAppStructure?>,
    onAnalyticsAppStructure: ((AnalyticsAppStructure) -> Unit)?
){
    // Start analytics
    if(analyticsAppStructure.value == null){
        val analyticsStructure = when (currentPage) {
            0 -> AnalyticsAppStructure.HoursDetails
            1 -> AnalyticsAppStructure.DaysDetails
            2 -> AnalyticsAppStructure.HistoricalDetails
            else -> null
        }
        // Pages outside 0 to 2 leave the state null, so a later call can still set it.
        if (analyticsStructure != null) {
            analyticsAppStructure.value = analyticsStructure
            onAnalyticsAppStructure?.invoke(analyticsStructure)
        }
    }
}
