package es.zenritec.core.presentation.ads

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import timber.log.Timber
import javax.inject.Inject

/**
 * Asks Amazon TAM for a bid before an Ad Manager banner request is loaded. The size codes are those
 * of AdsParamDisplayModel.adSizes: 300, 250 and 400 ask for the 300x250 slot, any other code for the
 * 320x50 slot.
 */
class AmazonTamProvider @Inject constructor() {

    /**
     * The bid's parameters are added to [adRequest]'s custom targeting; [onComplete] (the load of
     * [adRequest]) runs after a bid, a failure or a rejected request alike.
     */
    fun makeTamRequest(sizes: List<Int>, adRequest: AdManagerAdRequest, onComplete: () -> Unit) {
        val size = when (sizes.firstOrNull()) {
            300, 250, 400 -> DTBAdSize(300, 250, "YOUR_TAM_MREC_SLOT_UUID")
            else -> DTBAdSize(320, 50, "YOUR_TAM_BANNER_SLOT_UUID")
        }
        try {
            DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER)).apply {
                setSizes(size)
                loadAd(object : DTBAdCallback {
                    override fun onFailure(adError: AdError) {
                        Timber.tag("checkAd").d("onFailure tam ${adError.message}")
                        onComplete()
                    }

                    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                        dtbAdResponse.defaultDisplayAdsRequestCustomParams.forEach { (key, value) ->
                            adRequest.customTargeting.putString(key, value.joinToString(","))
                        }
                        onComplete()
                    }
                })
            }
        } catch (e: IllegalArgumentException) {
            Timber.tag("checkAd").e(e)
            onComplete()
        }
    }
}
