/*
 * Closed set of four times of day as singleton objects, which allows exhaustive when checks. The
 * same four appear as variants in BackgroundDisplayModel.
 */
package es.zenritec.core.presentation.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class DayTimeLapse {
    @StabilityInferred(parameters = 1)
    data object Day : DayTimeLapse()
    @StabilityInferred(parameters = 1)
    data object Night : DayTimeLapse()
    @StabilityInferred(parameters = 1)
    data object Sunrise : DayTimeLapse()
    @StabilityInferred(parameters = 1)
    data object Sunset : DayTimeLapse()
}
