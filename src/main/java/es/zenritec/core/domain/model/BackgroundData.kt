/*
 * Bundles ambient text, sunrise and sunset ranges, day and night flags, a time zone and a moment;
 * only the time zone and time are required.
 */
package es.zenritec.core.domain.model

import java.util.Date

data class BackgroundData(
    val ambient: String?,
    val sunriseRange: Pair<*, *>?,
    val sunsetRange: Pair<*, *>?,
    val permanentDay: Boolean?,
    val permanentNight: Boolean?,
    val timeZone: String,
    val time: Date
)
