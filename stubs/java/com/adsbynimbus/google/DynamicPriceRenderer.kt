// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the renderer that checks an Ad Manager app event for a Nimbus win. No Nimbus line item ever
// serves here, so no event is a win.
package com.adsbynimbus.google

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

object DynamicPriceRenderer {
    @JvmStatic
    fun handleEventForNimbus(view: AdManagerAdView, name: String, info: String): Boolean = false

    @JvmStatic
    fun handleEventForNimbus(ad: AdManagerInterstitialAd, name: String, info: String): Boolean = false
}
