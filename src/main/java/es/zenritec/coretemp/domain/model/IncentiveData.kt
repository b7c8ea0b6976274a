/*
 * Value holder pairing a count with a list whose element type is unchecked.
 */
package es.zenritec.coretemp.domain.model

data class IncentiveData(
    val count: Int,
    val permissionReminderList: List<*>
)
