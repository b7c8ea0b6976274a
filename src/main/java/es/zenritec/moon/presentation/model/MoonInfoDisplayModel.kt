/*
 * Holds the moon values ready to show: date text, drawable id and percent text.
 */
package es.zenritec.moon.presentation.model

class MoonInfoDisplayModel(
    val date: String,
    val iconRes: Int,
    val percent: String
)
