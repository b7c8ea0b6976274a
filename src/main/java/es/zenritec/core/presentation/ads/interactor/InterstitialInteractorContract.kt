package es.zenritec.core.presentation.ads.interactor

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel

import java.time.ZonedDateTime
import java.util.Calendar

/**
 * createInterstitialAd requests an ad for a screen; callback receives it once loaded, and onRequest
 * the request that was sent.
 */
interface InterstitialInteractorContract {
    fun createInterstitialAd(
        adsParamDisplayModel: AdsParamDisplayModel,
        callback: ((AdManagerInterstitialAd) -> Unit)?,
        onRequest: ((AdManagerAdRequest) -> Unit)?
    )

    fun isInterstitialLoaded(): Boolean

    fun getInterstitialAd(): AdManagerInterstitialAd?
    fun loadInterstitial()
    fun clearInterstitial()

    fun showInterstitial()
    fun resetInterstitial()
    fun buildAdPair(
        adRequest: AdsParamDisplayModel,
        param: AdManagerAdRequest
    ): Pair<String, String?>?
    fun resetInterstitialCounter()

    // Evaluates the interstitial rules against the current time
    fun shouldShowInterstitial(): Boolean {
        return shouldShowInterstitial(
            Calendar.getInstance(), ZonedDateTime.now().toEpochSecond()
        )
    }

    /**
     * Both arguments give the same instant: a Calendar and seconds since the Unix epoch. Passing
     * them in lets the rules run for any chosen time.
     */
    fun shouldShowInterstitial(currentCalendar: Calendar, epoch: Long): Boolean

    fun onInterstitialClosed()
    fun onInterstitialFailed()
    fun setInterstitialEnabled(enabled: Boolean)

    /**
     * True from showInterstitial until resetInterstitial, while an interstitial is on screen.
     */
    fun isShowingInterstitial(): Boolean
}
