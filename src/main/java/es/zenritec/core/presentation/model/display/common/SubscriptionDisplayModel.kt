/*
 * Bundles the background, title and logo resources for a subscription banner; every field has a
 * default, so SubscriptionDisplayModel() needs no arguments.
 */
package es.zenritec.core.presentation.model.display.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

data class SubscriptionDisplayModel(
    @DrawableRes val background: Int = R.drawable.ic_tiny_clouds,
    @StringRes val title: Int = R.string.subscription_ads_free_cta_title,
    @DrawableRes val logo: Int = R.drawable.ic_white_logo
)
