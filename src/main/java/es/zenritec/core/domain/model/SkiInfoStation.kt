/*
 * Describes a single station's identity, open state, map, season dates and webcam and confirmation
 * flags.
 */
package es.zenritec.core.domain.model

import java.time.ZonedDateTime

/**
 * Only type, typeId and isOpen lack defaults, so they must be passed; text fields default to empty
 * strings and dates to null.
 */
data class SkiInfoStation(
    val name: String = "",
    val area: String = "",
    val type: String,
    val typeId: String,
    val isOpen: Boolean,
    val map: String = "",
    val openingDate: ZonedDateTime? = null,
    val closingDate: ZonedDateTime? = null,
    val isHasWebcams: Boolean = false,
    val isOpeningConfirmed: Boolean = false
)
