// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the auction data that follows a Nimbus bid into Ad Manager.
package com.adsbynimbus.google

import com.adsbynimbus.NimbusAd
import com.google.android.gms.ads.AdValue

class GoogleAuctionData(val ad: NimbusAd) {
    var nimbusWin: Boolean = false
    var price: AdValue? = null
        private set

    fun onPaidEvent(adValue: AdValue) {
        price = adValue
    }
}
