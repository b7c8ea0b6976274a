/*
 * Stands between a banner view and the app's own listener. Every ad callback is first forwarded to
 * the wrapped listener. Nimbus is then told about impressions, no-fills, wins and paid events
 * through the shared auction data. Load failures also trigger the optional failure callback.
 */
package es.zenritec.ads

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.google.DynamicPriceRenderer
import com.adsbynimbus.google.GoogleAuctionData
import com.adsbynimbus.google.notifyImpression
import com.adsbynimbus.google.notifyNoFill
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Wraps the banner ad listener and reports the ad's lifecycle to the Nimbus auction data
internal class NimbusAdProviderKtSetNimbusListenersListener1(
    val adListener: AdListener,
    val nimbusAdManager: NimbusAdManager,
    val auctionData: GoogleAuctionData,
    val failureCallback: (() -> Unit)?,
    val tag: Lazy<*>,
    val adView: AdManagerAdView,
    val appEventListener: AppEventListener?,
) : AdListener(), AppEventListener, OnPaidEventListener {
    /**
     * The wrapped listener is called before the superclass, the same order the other forwarded
     * callbacks use.
     */
    override fun onAdClicked() {
        adListener.onAdClicked()
        super.onAdClicked()
    }

    override fun onAdClosed() {
        adListener.onAdClosed()
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        // The failure callback is queued on the main dispatcher rather than called inline, so it
        // runs after the wrapped listener has received the error; a null callback does nothing.
        CoroutineScope(Dispatchers.Main).launch {
            failureCallback?.invoke()
        }
        adListener.onAdFailedToLoad(loadError)
        // Error codes 3 and 9 are the no-fill codes
        Timber.tag(tag.value as String).d(
            "loadError: $loadError, isNoFill: ${
                intArrayOf(
                    3,
                    9,
                ).contains(loadError.code)
            }",
        )
        // For example, code 3 triggers a no-fill notice to Nimbus, while any other code is only
        // forwarded and logged.
        if (intArrayOf(
                3,
                9,
            ).contains(loadError.code)
        ) {
            nimbusAdManager.notifyNoFill(
                auctionData,
            )
        }
    }

    override fun onAdImpression() {
        adListener.onAdImpression()
        Timber.tag(tag.value as String).d("onAdImpression: ${adView.responseInfo}")
        Timber.tag("ADS_TEST").d("Nimbus adSize request onAdImpression: ${adView.adSize}")
        // Unlike load, open and close events, impressions are reported to Nimbus, using the banner
        // view's response info.
        nimbusAdManager.notifyImpression(
            auctionData,
            adView.responseInfo,
        )
    }

    override fun onAdLoaded() {
        adListener.onAdLoaded()
        Timber.tag("ADS_TEST").d("Nimbus adSize request onAdLoaded: ${adView.adSize}")
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        adListener.onAdOpened()
        super.onAdOpened()
    }

    override fun onAppEvent(
        name: String,
        info: String,
    ) {
        // The optional app listener sees every event, winning or not, before Nimbus checks it.
        appEventListener?.onAppEvent(name, info)
        val win =
            DynamicPriceRenderer.handleEventForNimbus(
                adView,
                name,
                info,
            )
        // The app event signals a Nimbus win
        Timber.tag(tag.value as String).d("onAppEvent: win: $win, name: $name, info:$info")
        // Only a win sets the flag; nothing here clears it.
        if (win) {
            auctionData.setNimbusWin(true)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val tag = tag.value as String
        Timber.tag(tag).d("onPaidEvent: $adValue")
        auctionData.onPaidEvent(adValue)
    }
}
