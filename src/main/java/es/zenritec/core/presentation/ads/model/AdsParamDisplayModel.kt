/*
 * Carries the parameters of one ad slot: ad unit, screen, sizes and position, plus optional
 * targeting, content URL and behaviour strings.
 */
package es.zenritec.core.presentation.ads.model

data class AdsParamDisplayModel(
    val adUnit: String,
    val screen: String,
    val adSizes: List<Int>,
    val adPosition: String,
    val contentUrl: String? = null,
    val adTargeting: Map<String, String>? = null,
    val homeOrigin: String? = null,
    val cityInfo: String? = null,
    val videoAds: String? = null,
    val stickyLayout: String? = null,
    val interBehaviour: String? = null
) {
    companion object {
        /**
         * Derives the interstitial variant of a slot: adUnit becomes "inter", adPosition becomes
         * "0", adSizes is replaced and every other field is copied, so a model with adUnit "top"
         * and adPosition "3" yields "inter" and "0" with the same screen and targeting.
         */
        fun forInterstitial(
            original: AdsParamDisplayModel,
            adSizes: List<Int>
        ): AdsParamDisplayModel {
            return AdsParamDisplayModel(
                adUnit = "inter",
                adPosition = "0",
                screen = original.screen,
                adSizes = adSizes,
                contentUrl = original.contentUrl,
                adTargeting = original.adTargeting,
                homeOrigin = original.homeOrigin,
                cityInfo = original.cityInfo,
                videoAds = original.videoAds,
                stickyLayout = original.stickyLayout,
                interBehaviour = original.interBehaviour
            )
        }
    }
}
