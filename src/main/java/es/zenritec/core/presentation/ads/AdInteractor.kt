/*
 * Builds and loads Google Ad Manager banner requests for an ad view, adding key-value targeting
 * and, on first launch, an Amazon bid. loadAd turns an AdsParamDisplayModel into a targeting
 * Bundle via toBundle and a content URL via transformAdUnit, then gets a request builder from
 * AdProvider. On the injected dispatcher it awaits the optional Amazon response and reads the
 * adaptive-banner flag. It then switches to the main thread to set sizes and the listener and to
 * load the ad. A width given to setAdVisibility shapes adaptive banners only if it is set before
 * that main-thread step runs, and buildAdPair renders the same request parameters as readable
 * text.
 */
package es.zenritec.core.presentation.ads

import android.content.Context
import android.os.Bundle

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.FileHelper
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.billing.BillingProvider

import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import timber.log.Timber

class AdInteractor(
    private val configurationRepository: ConfigurationRepositoryContract,
    private val adProvider: AdProvider,
    private val amazonTamProvider: AmazonTamProvider,
    private val userLocale: String,
    private val dispatcher: CoroutineDispatcher,
    private val usesHmsServices: Boolean,
    private val billingProvider: BillingProvider,
    context: Context
) : AdInteractorContract {

    /**
     * Width handed in by setAdVisibility; 0 means none was given, so the adaptive branch of loadAd
     * falls back to the widest requested size.
     */
    private var adaptiveWidth: Int = 0

    override fun setAdVisibility(adaptiveWidth: Int) {
        this.adaptiveWidth = adaptiveWidth
    }

    /**
     * Does nothing unless the model has a non-empty ad unit and both the layout and its inner
     * AdManagerAdView exist. The builder is created synchronously, but loading happens later in a
     * coroutine, so returning from this call does not mean an ad was requested. adRequestBuilded
     * receives the model and the final request only when the configuration cache is valid.
     */
    override fun loadAd(
        adView: AdManagerAdViewLayout?,
        adsParamDisplayModel: AdsParamDisplayModel,
        additionalListener: AdListener?,
        adRequestBuilded: (Pair<AdsParamDisplayModel, AdManagerAdRequest>) -> Unit
    ) {
        if (adsParamDisplayModel.adUnit.isNotEmpty() && adView != null) {
            val managerAdView = adView.adView ?: return
            // Wraps additionalListener so callers still get each event while this class logs
            // failures, impressions and loads; on load the view is resized first, so the caller
            // sees the final layout size.
            val setupAdListener = object : AdListener() {
                override fun onAdClicked() {
                    additionalListener?.onAdClicked()
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    additionalListener?.onAdClosed()
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    additionalListener?.onAdFailedToLoad(error)
                    Timber.tag("ADS_TEST").d("onAdFailedToLoad ${error} ${adsParamDisplayModel.screen} ${adsParamDisplayModel.adUnit}")
                    super.onAdFailedToLoad(error)
                }

                override fun onAdImpression() {
                    additionalListener?.onAdImpression()
                    Timber.tag("ADS_TEST").d("onAdImpression ${adsParamDisplayModel.screen} ${adsParamDisplayModel.adUnit}")
                    super.onAdImpression()
                }

                override fun onAdLoaded() {
                    Timber.tag("ADS_TEST").d("onAdLoaded ${adsParamDisplayModel.screen} ${adsParamDisplayModel.adUnit}")

                    // ✅ Ajuste dinámico de altura sin comprometer el ancho
                    adjustAdViewHeight(managerAdView)

                    additionalListener?.onAdLoaded()
                    super.onAdLoaded()
                }

                override fun onAdOpened() {
                    additionalListener?.onAdOpened()
                    super.onAdOpened()
                }
            }
            // The content URL is made absolute before being handed to the builder; a null
            // contentUrl passes null.
            val originData = adsParamDisplayModel.contentUrl?.let {
                transformAdUnit(it)
            }
            val bundle = toBundle(adsParamDisplayModel)
            val adRequestBuilder: AdManagerAdRequest.Builder =
                adProvider.createAdRequestBuilder(
                    tokenBundle = bundle,
                    adUnit = originData
                )

            // A fresh scope on the injected dispatcher keeps the network wait off the caller's
            // thread.
            CoroutineScope(dispatcher).launch {
                supervisorScope {
                    // The Amazon bid is requested only when isFirstLaunch() is true; otherwise the
                    // job yields null at once and the request goes out with Google targeting
                    // alone.
                    val amazonTamJob = async {
                        if (!configurationRepository.isFirstLaunch()) {
                            return@async null
                        }
                        try {
                            // Any failure inside is caught below and becomes null, including the
                            // 1500 ms timeout (TimeoutCancellationException) and an empty adSizes
                            // list throwing on first(). So Amazon can delay the banner by about
                            // 1.5 s at most but cannot stop it.
                            withTimeout(1500L) { // Timeout de 1.5 segundos
                                // Only the first requested height chooses the slot: 300, 250 or
                                // 400 map to a 300x250 slot and anything else to 320x50, so sizes
                                // [50, 250] give 320x50.
                                val size = adsParamDisplayModel.adSizes.first().let {
                                    when (it) {
                                        300, 250, 400 -> DTBAdSize(300, 250, "YOUR_TAM_MREC_SLOT_UUID")
                                        else -> DTBAdSize(320, 50, "YOUR_TAM_BANNER_SLOT_UUID")
                                    }
                                }

                                val dtbAdRequest =
                                    DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
                                dtbAdRequest.setSizes(size)
                                Timber.tag("ADS_TEST").d("dtbAdRequest.adSizes ${dtbAdRequest.adSizes}")
                                // Bridges the callback API to a suspend call; the isActive checks
                                // stop a late callback from resuming after the timeout has
                                // cancelled the wait.
                                suspendCancellableCoroutine<DTBAdResponse?> { continuation ->
                                    try {
                                        dtbAdRequest.loadAd(object : DTBAdCallback {
                                            override fun onFailure(adError: AdError) {
                                                if (continuation.isActive) {
                                                    continuation.resume(null)
                                                }
                                            }

                                            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                                                if (continuation.isActive) {
                                                    continuation.resume(dtbAdResponse)
                                                }
                                            }
                                        })
                                    } catch (e: IllegalArgumentException) {
                                        Firebase.crashlytics.recordException(e)
                                        Timber.tag("ADS_TEST").d("error tam")
                                        Timber.tag("ADS_TEST").e(e)
                                        if (continuation.isActive) {
                                            continuation.resume(null)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Timber.tag("ADS_TEST").d("Amazon TAM call failed: ${e.message}")
                            null
                        }
                    }
                    Timber.tag("ADS_TEST").d("amazonTamJob.await()")
                    // Awaited before the request is built so that Amazon's key-values end up in
                    // it.
                    val amazonTamResponse = amazonTamJob.await()// Recupera la respuesta TAM antes del bloque principal

                    // Agregar datos de Amazon TAM a la solicitud de Google Ad Manager
                    amazonTamResponse?.defaultDisplayAdsRequestCustomParams?.forEach { (key, values) ->
                        adRequestBuilder.addCustomTargeting(key, values.joinToString(","))
                    }

                    // Takes only the first emission of the config flow. Only a success whose data
                    // is exactly true enables adaptive sizing, so errors, other states or
                    // non-boolean data mean fixed sizes.
                    val enabledAdaptative = configurationRepository.observeByKey("enable_adaptative_banner").first().let {
                        (it is DataResponse.SuccessResponse<*> && it.data == true)
                    }

                    // View setup and loadAd run on the main thread because they touch the view.
                    withContext(Dispatchers.Main) {
                        Timber.tag("ADS_TEST").d("adRequestBuilder")
                        val adRequest: AdManagerAdRequest = adRequestBuilder.build()
                        Timber.tag("ADS_TEST").d("adView.adUnitId ${managerAdView.adUnitId}")
                        Timber.tag("ADS_TEST").d("adsParamDisplayModel.adUnit ${adsParamDisplayModel.adUnit}")
                        // An ad unit id is set only when the view has none, so an id assigned
                        // earlier, for example in the layout, is kept.
                        if (managerAdView.adUnitId.isNullOrEmpty()) {
                            managerAdView.setAdUnitId("/YOUR_AD_MANAGER_NETWORK_CODE/apps-forecast-portal.example/android/${adsParamDisplayModel.adUnit}")
                        }
                        managerAdView.let {
                            Timber.tag("ADS_TEST").d("adView adUnit ${it.adUnitId}")

                            // Mapea correctamente los AdSize
                            Timber.tag("ADS_TEST").d("adView adSizesRequest ${adsParamDisplayModel.adSizes}")
                            // Two or three requested heights are sorted largest first before
                            // mapping, so [50, 250] becomes MEDIUM_RECTANGLE then BANNER. An empty
                            // list, or one with more than three entries, falls back to a single
                            // BANNER.
                            val adSizes: Array<AdSize> = when (adsParamDisplayModel.adSizes.size) {
                                1 -> arrayOf(adsParamDisplayModel.adSizes[0].toAdSize())
                                2, 3 -> adsParamDisplayModel.adSizes.sortedDescending()
                                    .map { size -> size.toAdSize() }.toTypedArray()

                                else -> arrayOf(AdSize.BANNER) // Caso por defecto
                            }
                            Timber.tag("ADS_TEST").d("enabledAdaptative ${enabledAdaptative}")

                            if (!enabledAdaptative) {

                                when (adSizes.size) {
                                    3 -> it.setAdSizes(adSizes[0], adSizes[1], adSizes[2])
                                    2 -> it.setAdSizes(adSizes[0], adSizes[1])
                                    1 -> it.setAdSizes(adSizes[0])
                                }
                            } else {
                                // Adaptive mode takes the widest mapped size as reference. For
                                // MEDIUM_RECTANGLE (300x250) and BANNER (320x50) that is BANNER,
                                // giving max height 50 and, with adaptiveWidth 0, width 320; a
                                // positive adaptiveWidth replaces only the width.
                                val sortedSizes = adSizes.sortedByDescending { size -> size.width }
                                val maxWidth = if (adaptiveWidth > 0) adaptiveWidth else {
                                    sortedSizes[0].width
                                }
                                val maxHeight = sortedSizes[0].height
                                val adSize = AdSize.getInlineAdaptiveBannerAdSize(maxWidth, maxHeight)
                                Timber.tag("ADS_TEST")
                                    .d("enabledAdaptative requested adSize width ${maxWidth} maxHeight ${maxHeight}")

                                // The standard BANNER is offered alongside the adaptive size as a
                                // second accepted size.
                                it.setAdSizes(adSize, AdSize.BANNER)
                            }


                            it.adListener = setupAdListener
                            if (null.isNotNull()) {
                                it.appEventListener = null
                            }
                            Timber.tag("ADS_TEST").d("call loadAd")

                            it.loadAd(adRequest)
                            // Blocks the main thread while reading cache validity, before handing
                            // the request back to the caller.
                            if (runBlocking { configurationRepository.isCacheValid() }) {
                                adRequestBuilded(adsParamDisplayModel to adRequest)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces an ad unit label and a multi-line description of the request's AdMob network
     * extras. It also passes a compact key=value| form of the same data to
     * FileHelper.writeTextFile under the name ads. The !! requires the request to carry
     * AdMobAdapter extras, or this throws. The second element is empty unless the configuration
     * cache is valid, while the file is written either way.
     */
    override fun buildAdPair(
        adsParamDisplayModel: AdsParamDisplayModel,
        adRequest: AdManagerAdRequest
    ): Pair<String, String> {

        val adUnitDebug = "Ad Unit ID = /YOUR_AD_MANAGER_NETWORK_CODE/apps-forecast-portal.example/android/${adsParamDisplayModel.adUnit}"
        val customTargetingDebug = StringBuilder()
        val adRequestDebug = StringBuilder()
        adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.let {
            adRequestDebug.append("Ad Unit ID = /YOUR_AD_MANAGER_NETWORK_CODE/apps-forecast-portal.example/android/${adsParamDisplayModel.adUnit}")
            adRequestDebug.append("\n\nParameters:")
            // Keys are sorted so the text is stable. A missing or empty string value falls back to
            // getInt, which returns 0 for keys holding no int, so hour prints as its number and an
            // empty string value prints as 0.
            it.keySet().sorted().forEach { key ->
                val value = it.getString(key).takeIf { it.isNullOrEmpty() == false }
                    ?: it.getInt(key).toString()

                if (value.isNotNullOrEmpty()) {
                    adRequestDebug.append("\n").append("${key} = ${value}")
                    customTargetingDebug.append("${key}").append("=").append("${value}|")
                }
            }
            val adContentUrl = adsParamDisplayModel.contentUrl?.let {
                transformAdUnit(it)
            }.orEmpty()
            adRequestDebug.append("\nContentUrl = ${adContentUrl}")
            val adSizesString = adsParamDisplayModel.adSizes.joinToString(",")
            adRequestDebug.append("\nRequested Sizes = $adSizesString")
            customTargetingDebug
                .append("contentUrl=${adContentUrl}|")
                .append("sizes=${adSizesString}|")
        }
        FileHelper.writeTextFile(
            "ads",
            customTargetingDebug.toString()
        )
        return adUnitDebug to runBlocking {
            if (configurationRepository.isCacheValid()) {
                adRequestDebug.toString()
            } else {
                ""
            }
        }
    }

    /**
     * Ads count as enabled as soon as the configuration repository reports ready.
     */
    override fun isAdEnabled(): Boolean = configurationRepository.isReady()


    /**
     * Builds the key-value targeting Bundle, where a later put replaces an earlier one for the
     * same key. app_mode starts as production and becomes testing on first run. adTargeting
     * entries can override fixed keys such as zone, and the optional model fields put after them
     * win over adTargeting.
     */
    override fun toBundle(adsDisplayModel: AdsParamDisplayModel): Bundle {
        val bundle = Bundle()
        val geolocationInfo = runBlocking {
            // Location keys are sent only if the last geolocation update is less than 30 min
            // (1,800,000 ms) old; an update 40 minutes ago leaves all three keys out.
            if (System.currentTimeMillis().minus(configurationRepository.getLongFor("GEOLOCATION_INFO_LAST_UPDATE")) < (30 * 60 * 1000)) { // 30 minutos en milisegundos
                Triple(
                    configurationRepository.getStringFor("last_gps_urlized"),
                    configurationRepository.getStringFor("last_gps_region_urlized"),
                    configurationRepository.getStringFor("last_gps_country")
                )
            } else {
                null
            }
        }
        geolocationInfo?.let { info ->
            bundle.putString("last_gps_urlized", info.first)
            bundle.putString("last_gps_region_urlized", info.second)
            bundle.putString("last_gps_country", info.third)
        }
        bundle.putString("app_mode", "production")
        bundle.putString("format", configurationRepository.isMapEnabled().let { if (it) "tablet" else "phone" })
        bundle.putString("zone", adsDisplayModel.adUnit)
        bundle.putString("body_id_app", adsDisplayModel.screen)
        bundle.putString("ad_position", adsDisplayModel.adPosition)
        bundle.putString("device_services", usesHmsServices.let { if (it) "hms" else "gms" })
        bundle.putString("interstitial_test_1", configurationRepository.getCountryCode())
        if (configurationRepository.isFirstRun()) {
            bundle.putString("app_mode", "testing")
        }
        // An empty stored locale falls back to the constructor's userLocale.
        val locale = runBlocking {
            configurationRepository.getStringFor("locale_selected")
        }.let {
            if (it.isEmpty()) userLocale else it
        }
        bundle.putString("locale", locale)

        bundle.putString("build", 149.toString())
        bundle.putString("app_version", "3.14.2".replace("-beta", ""))
        // Local hour of day, 0 to 23, from the default calendar.
        bundle.putInt("hour", Calendar.getInstance()[Calendar.HOUR_OF_DAY])
        // Null or empty targeting values are skipped instead of being sent blank.
        adsDisplayModel.adTargeting?.forEach { (key, value) ->
            if (!value.isNullOrEmpty()) {
                bundle.putString(key, value)
            }
        }
        adsDisplayModel.homeOrigin?.let { homeOrigin ->
            bundle.putString("home_origin", homeOrigin)
        }
        adsDisplayModel.cityInfo?.let { cityInfo ->
            bundle.putString("city_info", cityInfo)
        }

        adsDisplayModel.videoAds?.let { videoAds ->
            bundle.putString("video_ads", videoAds)
        }

        adsDisplayModel.stickyLayout?.let { stickyLayout ->
            bundle.putString("sticky_layout", stickyLayout)
        }


        adsDisplayModel.interBehaviour?.let {
            bundle.putString("inter_behaviour", it)
        }

        return bundle
    }


    /**
     * Anything not starting with https gets the fixed site base prepended, and https URLs come
     * back unchanged. So madrid gains the base, and an http URL is prefixed too because it does
     * not start with https.
     */
    override fun transformAdUnit(contentUrl: String): String {
        return "https://www.forecast-portal.example/${contentUrl}".takeIf { contentUrl.startsWith("https").not() }
            ?: contentUrl
    }

    /**
     * Maps a requested height to an Ad Manager size. 100 and 50 widen to LEADERBOARD when
     * isMapEnabled() is true, the case toBundle labels tablet. 400 is a custom 300x400 size, and
     * unknown values such as 60 give BANNER.
     */
    private fun Int.toAdSize(): AdSize {
        return when (this) {
            100 -> if (configurationRepository.isMapEnabled()) AdSize.LEADERBOARD else AdSize.LARGE_BANNER
            400 -> AdSize(300, 400)
            250 -> AdSize.MEDIUM_RECTANGLE
            90 -> AdSize.LEADERBOARD
            50 -> if (configurationRepository.isMapEnabled()) AdSize.LEADERBOARD else AdSize.BANNER
            else -> AdSize.BANNER // Valor por defecto
        }
    }

    /**
     * Resizes the view to the loaded creative in pixels: the height gets 2 extra dp and is
     * truncated, while the width is rounded, so at density 2.0 a 300x250 ad becomes 600x504 px.
     * minimumHeight is set too so the layout cannot shrink it; with no ad size or context nothing
     * changes.
     */
    private fun adjustAdViewHeight(adView: AdManagerAdView) {
        Timber.tag("ADS_TEST").d("adjustAdViewHeight adSize ${adView.adSize?.height}")
        adView.adSize?.let { adSize ->
            adView.context?.let { context ->
                val heightInPixels = ((adSize.height + 2) * context.resources.displayMetrics.density).toInt()
                val widthInPixels = (adSize.width * context.resources.displayMetrics.density).roundToInt()

                adView.apply {
                    layoutParams?.let {
                        it.height = heightInPixels
                    }

                    layoutParams?.let {
                        it.width = widthInPixels
                    }
                    minimumHeight = heightInPixels // Asegura que no pueda ser más pequeño que su tamaño ideal
                    requestLayout()
                }
            }
        }
    }

}
