package es.zenritec.pss.domain.model

import java.time.ZonedDateTime

/**
 * The precipitation expected in the period that starts at [timestamp].
 */
data class PssPeriodData(
    val timestamp: ZonedDateTime,
    val precipitation: PssPrecipitationData,
)
