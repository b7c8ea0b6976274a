/*
 * Wraps two nullable lists of unspecified element type, so readers must check or cast each
 * element.
 */
package es.zenritec.core.domain.model

data class SkiExtraData(
    val activities: ArrayList<*>?,
    val sectors: ArrayList<*>?
)
