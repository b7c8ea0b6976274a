/*
 * Callback that stores a loaded PoiAndDayOrHourDisplayModel in one of three
 * CompareByDaysOrHoursViewModel fields, chosen by caseIndex. Every case then calls onPermitsReady
 * with the shared semaphore. A value of any other type makes the cast throw.
 */
package es.zenritec.compare.presentation

import es.zenritec.compare.presentation.model.DayOrHourType
import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel
import java.util.concurrent.Semaphore

class DayHourSelectionHandler(
    private val viewModel: CompareByDaysOrHoursViewModel,
    private val semaphore: Semaphore,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as PoiAndDayOrHourDisplayModel
        when (caseIndex) {
            0 -> {
                // Case 0 requires the first daysOrHours entry to be DayOrHourType.Data. Its time
                // becomes startDate before poiModel is set.
                viewModel.startDate = (result.daysOrHours.first() as DayOrHourType.Data).dayHourData.time
                viewModel.poiModel = result
                viewModel.onPermitsReady(semaphore)
                return
            }
            1 -> {
                viewModel.firstComparison = result
                viewModel.onPermitsReady(semaphore)
                return
            }
            else -> {
                viewModel.secondComparison = result
                viewModel.onPermitsReady(semaphore)
            }
        }
    }
}
