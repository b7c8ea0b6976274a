/*
 * Describes one slot of a three-icon display as either a string resource, defaulting to the
 * permission prompt, or a drawable.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

sealed class TripleIconTypeDisplayModel {
    data class Text(@StringRes val text: Int = R.string.settings_notifications_activate_permission) : TripleIconTypeDisplayModel()
    data class Icon(@DrawableRes val resource: Int) : TripleIconTypeDisplayModel()
}
