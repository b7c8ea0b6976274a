/*
 * Each callback reads the lazily computed log tag, logs, then reports to Nimbus. Impressions go
 * through the ad manager with the interstitial's response info. App events go through the dynamic
 * price renderer. Paid events go straight into the auction data.
 */
package es.zenritec.ads

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.google.DynamicPriceRenderer
import com.adsbynimbus.google.GoogleAuctionData
import com.adsbynimbus.google.notifyImpression
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AppEventListener
import timber.log.Timber

// Forwards interstitial impressions, app events and paid events to the Nimbus auction data
internal class NimbusAdProviderKtSetNimbusListenersEventListener1(
    val interstitialAd: AdManagerInterstitialAd,
    val nimbusAdManager: NimbusAdManager,
    val auctionData: GoogleAuctionData,
    val tag: Lazy<*>,
) : FullScreenContentCallback(), AppEventListener, OnPaidEventListener {
    override fun onAdImpression() {
        // The lazy tag must yield a String, because the cast throws ClassCastException otherwise.
        tag.value.let {
            Timber.tag(it as String).d("onAdImpression: ${interstitialAd.responseInfo}")
            nimbusAdManager.notifyImpression(
                auctionData,
                interstitialAd.responseInfo,
            )
        }
    }

    override fun onAppEvent(
        name: String,
        info: String,
    ) {
        // The renderer decides from the event name and info whether Nimbus won; a false result
        // leaves the auction data untouched.
        val win =
            DynamicPriceRenderer.handleEventForNimbus(
                interstitialAd,
                name,
                info,
            )
        Timber.tag(tag.value as String).d("onAppEvent: win: $win, name: $name, info:$info")
        Timber.tag("TESTING/INTERSTITIAL").d("adType $info")
        Timber.tag("TESTING/INTERSTITIAL").d("p1 $info")
        Timber.tag("TESTING/INTERSTITIAL").d("param0 $name")
        // The app event signals a Nimbus win
        if (win) {
            // The flag is only ever set to true here, so a later non-winning event does not reset
            // it.
            auctionData.setNimbusWin(true)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val tag = tag.value as String
        Timber.tag(tag).d("onPaidEvent: $adValue")
        // The paid ad value is handed to the auction data as is, after logging.
        auctionData.onPaidEvent(adValue)
    }
}
