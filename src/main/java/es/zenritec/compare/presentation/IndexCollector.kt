/*
 * Compares each emitted first-visible index with previousIndex, stores the new one, then sets the
 * tooltip flag. Scrolling up to an index above 1 shows the tooltip; scrolling up to 0 or 1, or any
 * scroll down, hides it. An unchanged index changes nothing.
 */
package es.zenritec.compare.presentation

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

class IndexCollector<T : Any>(
    private var fragment: CompareByDaysOrHoursFragment,
    private var previousIndex: MutableIntState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitted values must be Int; any other type throws ClassCastException.
        val index = value as Int


        val scrolledDown = index > previousIndex.intValue
        val scrolledUp = index < previousIndex.intValue

        previousIndex.intValue = index

        when {
            scrolledUp -> {
                if (index > 1) {
                    (fragment.viewModel as CompareByDaysOrHoursViewModel).setShowInfoTooltip(true)
                } else {
                    (fragment.viewModel as CompareByDaysOrHoursViewModel).setShowInfoTooltip(false)
                }
            }

            scrolledDown -> {
                (fragment.viewModel as CompareByDaysOrHoursViewModel).setShowInfoTooltip(false)
            }
        }
    }

}
