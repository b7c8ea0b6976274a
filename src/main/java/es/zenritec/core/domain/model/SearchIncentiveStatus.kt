/*
 * Immutable holder of four numeric fields, with equality and copy supplied by the data class.
 */
package es.zenritec.core.domain.model

data class SearchIncentiveStatus(
    val lockInMonths: Int,
    val lastShown: Long,
    val visitCount: Int,
    val visitWeekRange: Int,
)
