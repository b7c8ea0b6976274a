/*
 * Pairs a required name with an open flag; neither has a default.
 */
package es.zenritec.core.domain.model

data class SkiExtraInfoData(
    val name: String,
    val isOpened: Boolean
)
