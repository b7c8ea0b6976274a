package es.zenritec.coretemp.presentation.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView

open class BaseAdsViewLayout protected constructor(
) : FrameLayout(null) {
    /**
     * Stays null until an AdManagerAdView is assigned.
     */
    var adView: AdManagerAdView? = null
}
