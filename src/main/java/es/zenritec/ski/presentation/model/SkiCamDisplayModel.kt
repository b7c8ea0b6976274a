/*
 * Holds ready-to-show text for one ski cam, with an optional day-name string resource.
 */
package es.zenritec.ski.presentation.model

import androidx.annotation.StringRes

/**
 * dayName is a string resource id, set only when date holds the time alone.
 */
data class SkiCamDisplayModel(
    val name: String,
    val region: String,
    val image: String,
    val date: String,
    @StringRes val dayName: Int?,
)
