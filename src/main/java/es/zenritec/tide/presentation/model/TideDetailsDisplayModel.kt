/*
 * Holds one mutable series of tide readings together with its time zone.
 */
package es.zenritec.tide.presentation.model

import java.time.ZoneId

data class TideDetailsDisplayModel(
    val data: MutableList<TideDisplayModel>,
    val timeZone: ZoneId
)
