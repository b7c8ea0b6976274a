/*
 * Resource IDs for a subscription call-to-action, with defaults so a plain constructor call gives
 * the standard background, title and logo.
 */
package es.zenritec.coretemp.presentation.model.display.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

data class SubscriptionDisplayModel(
    @DrawableRes val background: Int = R.drawable.ic_tiny_clouds,
    @StringRes val title: Int = R.string.subscription_ads_free_cta_title,
    @DrawableRes val logo: Int = R.drawable.ic_white_eltiempo_logo
)
