/*
 * Groups a screen name with an optional content URL, ad view layout and shadow View.
 */
package es.zenritec.core.presentation.ads.model

import android.view.View

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout

data class ConfigAdsView(
    val screenName: String,
    val contentUrl: String? = null,
    val adView: AdManagerAdViewLayout? = null,
    val adShadow: View? = null

)
