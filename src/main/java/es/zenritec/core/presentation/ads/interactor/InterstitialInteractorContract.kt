package es.zenritec.core.presentation.ads.interactor

import androidx.navigation.d_2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.view.FragmentEventHandler

import java.time.ZonedDateTime
import java.util.Calendar

/**
 * The navigation action and event handler are passed in once, in setupInterstitial, before any
 * load or show.
 */
interface InterstitialInteractorContract {
    fun setupInterstitial(
        adParam: AdsParamDisplayModel,
        lifecycleOwner: FragmentEventHandler,
        actionNavigate: d_2
    )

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
}
