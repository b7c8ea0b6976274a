/*
 * Holds a count together with an untyped list of permission reminder entries.
 */
package es.zenritec.core.domain.model

data class IncentiveData(
    val count: Int,
    val permissionReminderList: List<Any>
)
