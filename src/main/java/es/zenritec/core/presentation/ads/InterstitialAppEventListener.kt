/*
 * Captures the value of the first app event that a loaded Ad Manager interstitial sends into a
 * holder shared with its loader, so that code can read the reported ad type.
 */
package es.zenritec.core.presentation.ads

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AppEventListener
import kotlin.jvm.internal.Ref
import timber.log.Timber

class InterstitialAppEventListener(private val adType: Ref.ObjectRef<String>, private val ad: AdManagerInterstitialAd, private val interactor: InterstitialInteractor) :  AppEventListener {
    override fun onAppEvent(eventName: String, value: String) {


        // The loader seeds the holder with "programmatic", and the creative's event value replaces
        // it.
        adType.element = value
        Timber.tag("TESTING/INTERSTITIAL").d("p1 $value")
        Timber.tag("TESTING/INTERSTITIAL").d("param0 $eventName")
        Timber.tag("TESTING/INTERSTITIAL").d("adType ${adType.element}")

        // Detaching after the first event stops later events from overwriting the captured value.
        ad.appEventListener = null
    }
}
