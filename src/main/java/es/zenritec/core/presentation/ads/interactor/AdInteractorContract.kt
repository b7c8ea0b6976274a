/*
 * Declares the ad interactor operations: loading an ad into an optional AdManagerAdViewLayout from
 * an AdsParamDisplayModel and handing the model back with the built AdManagerAdRequest through
 * adRequestBuilded, changing visibility, deriving key pairs, Bundles and ad unit strings, and
 * reporting whether ads are enabled.
 */
package es.zenritec.core.presentation.ads.interactor

import android.os.Bundle

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel

interface AdInteractorContract {
    fun loadAd(
        adView: AdManagerAdViewLayout?,
        adsParamDisplayModel: AdsParamDisplayModel,
        additionalListener: AdListener?,
        adRequestBuilded: (Pair<AdsParamDisplayModel, AdManagerAdRequest>) -> Unit
    )

    fun setAdVisibility(visibility: Int)

    fun buildAdPair(
        adRequest: AdsParamDisplayModel,
        param: AdManagerAdRequest
    ): Pair<String, String?>?

    fun transformAdUnit(adUnit: String): String
    fun toBundle(adRequest: AdsParamDisplayModel): Bundle?
    fun isAdEnabled(): Boolean
}
