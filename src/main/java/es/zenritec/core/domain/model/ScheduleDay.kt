/*
 * Closed set of day labels, so a `when` over ScheduleDay can cover every case without an else.
 */
package es.zenritec.core.domain.model

sealed class ScheduleDay {
    data object PastTomorrow : ScheduleDay()
    data object Today : ScheduleDay()
    data object Tomorrow : ScheduleDay()
    data object DefaultWithInfo : ScheduleDay()
}
