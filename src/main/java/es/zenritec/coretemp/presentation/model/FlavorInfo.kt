/*
 * Groups a flavor's name, logos, string resource ids and loader animation. Both logos are
 * nullable, while the string resources are required.
 */
package es.zenritec.coretemp.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FlavorInfo(
    val name: String,
    @field:DrawableRes val logo: Int?,
    @field:DrawableRes val logoWhite: Int?,
    @field:StringRes val emptySearch: Int,
    @field:StringRes val subscription: Int,
    val loaderAnimation: String,
    val appName: String,
)
