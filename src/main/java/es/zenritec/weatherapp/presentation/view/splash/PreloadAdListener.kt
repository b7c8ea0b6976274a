/*
 * Listener for a preloaded ad banner on the splash screen. It logs each load result under the
 * ADS_TEST tag and, when the configuration repository reports ads debug mode, also draws that
 * result on screen. A failed load removes its layout from PreloadAd.preloadedAds. A successful
 * load leaves the layout in place.
 */
package es.zenritec.weatherapp.presentation.view.splash

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.drawScreenText
import es.zenritec.coretemp.presentation.ads.PreloadAd
import timber.log.Timber

class PreloadAdListener(
    val layout: AdManagerAdViewLayout,
    val activity: SplashActivity,
    val model: AdsParamDisplayModel
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Removal happens first, so the layout is already gone from the preloaded collection
        // before logging and the superclass callback run.
        PreloadAd.preloadedAds.remove(layout)
        Timber.tag("ADS_TEST").d("onAdFailedToLoad $error")
        if (activity.viewModel.configurationUseCase.repository.isAdsDebug()) {
            activity.drawScreenText("ko - $error")
        }
        super.onAdFailedToLoad(error)
    }

    override fun onAdLoaded() {
        Timber.tag("ADS_TEST").d("onAdLoaded")
        if (activity.viewModel.configurationUseCase.repository.isAdsDebug()) {
            // The debug text describes the ad from the model this listener was built with: its
            // unit, sizes and position.
            activity.drawScreenText(" ok ${model.adUnit} - ${model.adSizes} - ${model.adPosition}")
        }
        super.onAdLoaded()
    }
}
