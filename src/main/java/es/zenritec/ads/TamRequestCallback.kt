/*
 * Passes an Amazon TAM bid result on to an Ad Manager request. On success, each key of the bid's
 * custom parameters goes into the request's custom targeting, with its values joined by commas. On
 * failure, only a debug line is logged. onComplete runs last in both cases.
 */
package es.zenritec.ads

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import timber.log.Timber

class TamRequestCallback(
    private val onComplete: () -> Unit,
    private val adRequest: AdManagerAdRequest
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        Timber.tag("checkAd").d("onFailure tam ${adError.message}")
        onComplete()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        Timber.tag("checkAd").d("onSuccess tam")
        // Copy the TAM bid parameters into the Ad Manager request targeting
        dtbAdResponse.defaultDisplayAdsRequestCustomParams.forEach { (key, value) ->
            adRequest.customTargeting.putString(key, value.joinToString(","))
        }
        onComplete()
    }
}
