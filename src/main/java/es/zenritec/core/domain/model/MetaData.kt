/*
 * Pairs a required date-time with an optional untyped icon list.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

data class MetaData(
    val iconList: List<Any>?,
    val dateTime: ZonedDateTime
)
