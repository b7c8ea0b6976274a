/*
 * Predicate that matches a ScheduleDay only when it equals the stored target.
 */
package es.zenritec.warnings.presentation.viewmodel

import es.zenritec.core.domain.model.ScheduleDay

class ScheduleDayMatcher(val target: ScheduleDay) : (ScheduleDay) -> Boolean {
	override fun invoke(day: ScheduleDay): Boolean = day == target
}
