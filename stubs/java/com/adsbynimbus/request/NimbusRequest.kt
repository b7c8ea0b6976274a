// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): an auction request.
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.Format

class NimbusRequest(val position: String, val format: Format?, val adPosition: Byte, val interstitial: Boolean) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun forBannerAd(position: String, format: Format, adPosition: Byte = 0) =
            NimbusRequest(position, format, adPosition, false)

        @JvmStatic
        fun forInterstitialAd(position: String) = NimbusRequest(position, Format.INTERSTITIAL_PORT, 7, true)
    }
}
