package es.zenritec.moon.domain.model

import java.time.ZonedDateTime

/**
 * The moon on one day: status is the phase name that MoonStatus.fromName reads, percent the lit
 * fraction (0-100); either may be null.
 */
data class MoonData(
    val date: ZonedDateTime,
    val status: String?,
    val percent: Int?,
)
