/*
 * Handles the result of one Ad Manager interstitial load. A failure is passed to the optional
 * onAdFailed hook. A successful load gets a listener before the ad goes to onAdLoaded. When Nimbus
 * auction data came with the request, the Nimbus listeners are set through the interactor's
 * nimbusAdManager. Otherwise a ProgrammaticEventListener receives app events. Nothing happens on
 * success while the interactor has interstitials disabled.
 */
package es.zenritec.ads

import com.adsbynimbus.google.GoogleAuctionData
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import timber.log.Timber

class AdManagerInterstitialLoadCallback(
    private val auctionData: GoogleAuctionData?,
    private val interstitialInteractor: InterstitialInteractor,
    private val onAdFailed: (() -> Unit)?,
    private val onAdLoaded: ((AdManagerInterstitialAd) -> Unit)?,
) : AdManagerInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        onAdFailed?.invoke()
        Timber.tag("TESTING/INTERSTITIAL").d("inter error: ${error.code}")
    }

    override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
        super.onAdLoaded(adManagerInterstitialAd)

        // The flag is read when the ad arrives, not when it was requested, so disabling
        // interstitials mid-load drops the ad: no listener is attached and onAdLoaded is never
        // called.
        if (!interstitialInteractor.interstitialEnabled) return

        auctionData?.let {
            Timber.tag("ADS_TEST").d("nimbus inter")
            adManagerInterstitialAd.setNimbusListeners(interstitialInteractor.nimbusAdManager.getAdManager(), it)
        } ?: run {
            // The listener gets a mutable holder whose value starts as "programmatic".
            val adSource = Ref.ObjectRef<String>()
            adSource.element = "programmatic"
            adManagerInterstitialAd.setAppEventListener(
                ProgrammaticEventListener(adSource, adManagerInterstitialAd, interstitialInteractor)
            )
        }

        Timber.tag("TESTING/INTERSTITIAL").d("inter loaded")
        // Exceptions thrown by the caller's onAdLoaded are recorded to Crashlytics and logged, so
        // they do not propagate out of the SDK callback.
        try {
            onAdLoaded?.invoke(adManagerInterstitialAd)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            Timber.tag("INTER_ERROR").e(e)
        }
    }

}
