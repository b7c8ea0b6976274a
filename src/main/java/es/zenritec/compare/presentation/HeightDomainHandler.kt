/*
 * Sends loaded height data to CompareByDaysOrHoursViewModel by caseIndex, passing along the
 * optional callback. Cases 0 and 1 expect HourHeightDomain and call emitHours. Every other case
 * expects DayHeightDomain and calls emitDays. A value of the wrong type makes the cast throw.
 */
package es.zenritec.compare.presentation

import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.HourHeightDomain

class HeightDomainHandler(
    private val viewModel: CompareByDaysOrHoursViewModel,
    private val callback: ((PoiAndDayOrHourDisplayModel) -> Unit)?,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val result = value as HourHeightDomain
                viewModel.emitHours(result, callback)
                return
            }
            1 -> {
                val result = value as HourHeightDomain
                viewModel.emitHours(result, callback)
                return
            }
            2 -> {
                val result = value as DayHeightDomain
                viewModel.emitDays(result, callback)
                return
            }
            else -> {
                val result = value as DayHeightDomain
                viewModel.emitDays(result, callback)
            }
        }
    }
}
