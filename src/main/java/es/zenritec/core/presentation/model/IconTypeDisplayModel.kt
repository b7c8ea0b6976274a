/*
 * An icon comes either from a URL or from a drawable resource, and either can be clipped to a
 * circle.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.DrawableRes

sealed class IconTypeDisplayModel {
    data class IconUrl(val url: String, val isClipCircle: Boolean = false) : IconTypeDisplayModel()
    data class IconDrawable(@DrawableRes val resource: Int, val isClipCircle: Boolean = false) : IconTypeDisplayModel()
}
