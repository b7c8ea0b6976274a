/*
 * Builds Google Ad Manager banner requests for an ad slot described by AdsParamDisplayModel and
 * loads them into the container's view, with an optional Nimbus auction path ahead of them. loadAd
 * first reads a remote flag on the injected dispatcher. Unless both the nimbusEnabled constant and
 * that flag are true, or if the auction throws, it switches to the main thread and runs the local
 * fallback. The fallback sets the ad unit and sizes, wires listeners, builds the request from
 * buildRequestBundle and loads it either directly or through the TAM provider. Integer heights
 * become AdSize values through mapAdSizes and toAdSize, and the companion extensions apply them to
 * the view.
 */
package es.zenritec.ads

import android.os.Bundle
import android.view.ViewGroup
import com.adsbynimbus.lineitem.GoogleDynamicPrice
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.helpers.FileHelper
import es.zenritec.coretemp.domain.repository.ConfigurationRepositoryContract
import es.zenritec.coretemp.presentation.ads.NimbusAdManagerInterface
import kotlin.comparisons.reverseOrder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.norvevik.g.utils.GlobalEnvSetting
import timber.log.Timber

/**
 * userLocale is the locale sent when no locale is stored in the repository, and dispatcher runs
 * the flag read and the Nimbus auction before work hops to Dispatchers.Main.
 */
class AdInteractor constructor(
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    private val adProvider: AdProvider,
    private val nimbusAdManager: NimbusAdManagerInterface,
    private val amazonTamProvider: AmazonTamProvider,
    private val userLocale: String,
    private val dispatcher: CoroutineDispatcher
) : AdInteractorContract  {

    /**
     * buildNumber is sent under "build" only while it is non-zero, and appVersionName is sent with
     * any "-beta" removed.
     */
    private val buildNumber = 126
    private val appVersionName = "3.8.5"
    /**
     * Prefixed to the zone to form the ad unit id on both load paths and in the debug output.
     */
    private val dfpPrefix = "/DFP_NETWORK_CODE/apps-weather-site.example/android/"
    private val baseUrl = "https://www.weather-site.example/"
    private val webDomain = "weather-site.example"
    /**
     * Combined with the remote "enable_nimbus_sdk" flag, so the auction runs only when both are
     * true.
     */
    private val nimbusEnabled = false

    /**
     * One height maps directly. Two or three heights are sorted largest first, e.g. [50, 250]
     * becomes [250, 50], then MEDIUM_RECTANGLE plus BANNER or LEADERBOARD. An empty list or more
     * than three heights yields a single BANNER, which keeps the result within the 1 to 3 entries
     * that applyAdSizes handles.
     */
    private fun mapAdSizes(adSize: List<Int>): Array<AdSize> {
        return when (adSize.size) {
            1 -> arrayOf(adSize[0].toAdSize())
            2, 3 -> adSize.sortedWith(reverseOrder()).map { it.toAdSize() }.toTypedArray()
            else -> arrayOf(AdSize.BANNER)
        }
    }

    /**
     * Heights 50 and 100 become LEADERBOARD whenever isNotificationsSupported is true, the same
     * check that makes buildRequestBundle send format "tablet". Unlisted heights, including 300,
     * become BANNER, whereas the Nimbus mapping in loadAd turns 300 into a 300x250 format.
     */
    private fun Int.toAdSize() = when (this) {
        50 -> if (configurationRepositoryContract.isNotificationsSupported()) AdSize.LEADERBOARD
        else AdSize.BANNER
        90 -> AdSize.LEADERBOARD
        100 -> if (configurationRepositoryContract.isNotificationsSupported()) AdSize.LEADERBOARD
        else AdSize.LARGE_BANNER
        250 -> AdSize.MEDIUM_RECTANGLE
        else -> AdSize.BANNER
    }

    override fun isAdsEnabled() = configurationRepositoryContract.isInitialized()

    /**
     * Reads the AdMobAdapter network extras that the request was built with and asserts they are
     * non-null. Keys are sorted so output is stable, and keys with empty values are skipped. It
     * builds two strings: readable lines in content and a pipe-joined requestParams string, e.g.
     * "ad_position=3|zone=x|contentUrl=...|sizes=50,250|".
     */
    override fun buildDebugInfo(
        adsParamDisplayModel: AdsParamDisplayModel,
        adRequest: AdManagerAdRequest
    ): String {

        var content = ""
        content += "Ad Unit ID = $dfpPrefix${adsParamDisplayModel.zone}"
        val extras = adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java)!!
        var requestParams = ""
        extras.let {
            content += "\n\nParameters:"
            it.keySet().sorted().forEach { key ->
                val value = it[key].toString()
                if (value.isEmpty()) return@forEach

                content += "\n$key = $value"
                requestParams += "$key=${value.plus("|")}"
            }
            // A null url yields an empty ContentUrl rather than the text "null".
            content += "\nContentUrl = ${getContentUrl(adsParamDisplayModel.url) ?: ""}"
            requestParams += "contentUrl=${(getContentUrl(adsParamDisplayModel.url) ?: "").plus("|")}"
            val adSizes =
                adsParamDisplayModel.sizes.joinToString(",")
            content += "\nRequested Sizes = $adSizes"
            requestParams += "sizes=${(adSizes).plus("|")}"
        }

        // The pipe-joined params are appended on every call, while the readable text is returned
        // only on a first run and is otherwise an empty string.
        FileHelper.appendToDownloadFile("ads", requestParams)

        return if (configurationRepositoryContract.isFirstRun()) {
            content
        } else ""
    }

    /**
     * A null id gives no content URL. One exact literal maps to the root of a subdomain of
     * webDomain, and any other id is appended to baseUrl.
     */
    private fun getContentUrl(urlId: String?): String? {
        return when (urlId) {
            null -> {
                null
            }
            "https://noticias." -> "https://noticias.${webDomain}/"
            else -> {
                baseUrl + urlId
            }
        }
    }

    // Resizes the view to the loaded creative's height (plus a 2dp margin)
    private fun adjustAdViewHeight(adView: AdManagerAdView?) {
        Timber.tag("ADS_TEST").d("adjustAdViewHeight adSize ${adView?.adSize?.height}")
        val adSize = adView?.adSize ?: return
        val context = adView.context ?: return
        adView.layoutParams?.let {
            // For example, a 250dp creative at density 2.0 gives (250 + 2) * 2 = 504 pixels. The
            // view keeps its old height when it has no layout params.
            it.height = ((adSize.height + 2) * context.resources.displayMetrics.density).toInt()
        }
        adView.requestLayout()
    }


    /**
     * An empty zone or a null container returns without loading anything. onAdLoaded is a caller
     * callback and is separate from the ad SDK event of the same name.
     */
    override fun loadAd(
        adRootContainer: AdManagerAdViewLayout?,
        adsParamDisplayModel: AdsParamDisplayModel,
        optionalListener: AdListener?,
        optionalEventListener: AppEventListener?,
        onAdLoaded: ((Pair<AdsParamDisplayModel, AdManagerAdRequest>) -> Unit)?
    ) {
        if (adsParamDisplayModel.zone.isEmpty()) {
            return
        }

        // Forwards each SDK event to optionalListener and logs load, failure and impression
        // events. In the fallback path, the view's own listener relays only onAdLoaded to this
        // object.
        val customAdListener = object : AdListener() {
            override fun onAdClicked() {
                optionalListener?.onAdClicked()
                super.onAdClicked()
            }

            override fun onAdClosed() {
                optionalListener?.onAdClosed()
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                optionalListener?.onAdFailedToLoad(p0)
                Timber.tag("ADS_TEST").d("onAdFailedToLoad $p0 ${adsParamDisplayModel.bodyId} ${adsParamDisplayModel.zone}")
                super.onAdFailedToLoad(p0)
            }

            override fun onAdImpression() {
                optionalListener?.onAdImpression()
                Timber.tag("ADS_TEST").d("onAdImpression ${adsParamDisplayModel.bodyId} ${adsParamDisplayModel.zone}")
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                Timber.tag("ADS_TEST").d("onAdLoaded ${adsParamDisplayModel.bodyId} ${adsParamDisplayModel.zone}")
                optionalListener?.onAdLoaded()
                super.onAdLoaded()
            }

            override fun onAdOpened() {
                optionalListener?.onAdOpened()
                super.onAdOpened()
            }
        }

        if (adRootContainer != null) {
            // A local function, so it can be passed as ::fallback to setNimbusListeners and called
            // from each error branch. The coroutine calls it only inside Dispatchers.Main because
            // it touches views.
            fun fallback() = run {
                Timber.tag("ADS_TEST").d("Loading no nimbus ad for ${adsParamDisplayModel.bodyId}_${adsParamDisplayModel.zone}")

                val adUnit = "${adsParamDisplayModel.zone}"
                Timber.tag("ADS_TEST").d("adUnit $dfpPrefix$adUnit")
                // updateAdUnitId may replace the container's adView, so every later line re-reads
                // adRootContainer.adView instead of a reference taken earlier.
                adRootContainer.updateAdUnitId("$dfpPrefix$adUnit")

                Timber.tag("ADS_TEST").d("adView adSizesRequest ${adsParamDisplayModel.sizes}")
                adRootContainer.adView.applyAdSizes(mapAdSizes(adsParamDisplayModel.sizes))
                adRootContainer.adView?.let { adView ->
                    adView.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            customAdListener.onAdLoaded()
                            adjustAdViewHeight(adView)
                            super.onAdLoaded()
                        }
                    }
                }
                Timber.tag("ADS_TEST").d("adView adSize ${adRootContainer.adView?.adSize}")

                optionalEventListener?.let {
                    adRootContainer.adView?.appEventListener = optionalEventListener
                }
                val adsRequest = adProvider.buildRequest(
                    buildRequestBundle(adsParamDisplayModel),
                    getContentUrl(adsParamDisplayModel.url)
                )

                val adView = adRootContainer.adView!!
                // Wrapped in a lambda so the TAM provider can defer the load until its bid step
                // finishes.
                val loadAdRequest = {
                    adView.loadAd(adsRequest)
                }
                // While the configuration is not synced, the request loads at once without the TAM
                // step.
                if (!configurationRepositoryContract.isSynced()) {
                    loadAdRequest()
                }
                else {
                    // Amazon TAM bid is attached before the request is loaded
                    amazonTamProvider.makeTamRequest(adsParamDisplayModel.sizes, adsRequest, loadAdRequest)
                }
                // Invoked right after the load is started, not when the ad finishes loading, and
                // only on a first run.
                if (configurationRepositoryContract.isFirstRun()) {
                    onAdLoaded?.invoke((adsParamDisplayModel to adsRequest))
                }
                // The returned text is discarded here, so the only effect is the file append.
                if (configurationRepositoryContract.isSet("DEBUG_ADS_FILE_ENABLED"))
                    buildDebugInfo(adsParamDisplayModel, adsRequest)

            }
            CoroutineScope(dispatcher).launch {
                // first() takes just the current flag value, not later updates.
                val dataResponse = configurationRepositoryContract.observeFlag("enable_nimbus_sdk", false).first()
                // An error response counts as disabled, as does a success carrying false.
                val isNimbusEnabled = if (nimbusEnabled &&
                    dataResponse is DataResponse.SuccessResponse
                ) dataResponse.data else false
                if (!isNimbusEnabled) {
                    withContext(Dispatchers.Main) { fallback() }
                    return@launch
                }

                // Any exception thrown while building the tag, choosing the format or running the
                // auction is captured here and leads to the fallback.
                val auctionResult = runCatching {
                    val adTagId =  "banner_ad_${adsParamDisplayModel.bodyId}_${adsParamDisplayModel.position}"
                    Timber.tag("ADS_TEST").d("Nimbus position request: ${adTagId}")
                    // For example, sizes [50, 250] give max 250 and BANNER_300_250. An empty sizes
                    // list makes max() throw, which runCatching turns into the fallback.
                    val adSize = when (adsParamDisplayModel.sizes.max()) {
                        50 -> if (configurationRepositoryContract.isNotificationsSupported()) Format.LEADERBOARD else Format.BANNER_320_50
                        90 -> Format.LEADERBOARD
                        100 -> if (configurationRepositoryContract.isNotificationsSupported()) Format.LEADERBOARD else Format.BANNER_320_50
                        250 -> Format.BANNER_300_250
                        300 -> Format.BANNER_300_250
                        else -> Format.BANNER_320_50
                    }
                    Timber.tag("ADS_TEST").d("Nimbus adSize request: ${adSize.h}")
                    val nimbusRequest = NimbusRequest.a(adTagId, adSize, 5.toByte())
                    nimbusAdManager.loadAd(nimbusRequest)
                }
                val auctionError = auctionResult.exceptionOrNull()
                if (auctionError != null) {
                    Timber.tag("ADS_TEST").d("Nimbus coroutine error ${adsParamDisplayModel.zone}")
                    Timber.tag("ADS_TEST").w("Error log: ")
                    Timber.tag("ADS_TEST").e(auctionError)
                    withContext(Dispatchers.Main) { fallback() }
                    return@launch
                }
                // Cannot throw here, because the error case has already returned.
                val result = auctionResult.getOrThrow()

                // Kept as an unbuilt builder, without a content URL, so the GoogleDynamicPrice
                // call below receives it before build() runs at load time.
                val adsRequest = adProvider.createBuilder(buildRequestBundle(adsParamDisplayModel), null)
                withContext(Dispatchers.Main) {
                    GoogleDynamicPrice.a(result.ad, adsRequest)

                    adRootContainer.adView?.apply {
                        setNimbusListeners(
                            nimbusAdManager.getAdManager(),
                            result,
                            customAdListener,
                            ::fallback,
                            optionalEventListener
                        )
                    }
                    // Failure in setting the unit, sizes or load on the main thread falls back to
                    // the plain request path.
                    runCatching {
                        adRootContainer.updateAdUnitId("$dfpPrefix${adsParamDisplayModel.zone}")
                        adRootContainer.adView.applyAdSizes(mapAdSizes(adsParamDisplayModel.sizes))
                        optionalEventListener?.let {
                            adRootContainer.adView?.appEventListener = optionalEventListener
                        }
                        adRootContainer.adView?.loadAd(adsRequest.build())
                    }
                        .onFailure {
                        Timber.tag("ADS_TEST").d("Nimbus loadAd error ${adsParamDisplayModel.zone}")
                        Timber.tag("ADS_TEST").w("Error log: ")
                        Timber.tag("ADS_TEST").e(it)
                        fallback()
                    }
                }
            }
        }

    }

    /**
     * Assembles the targeting extras that both load paths attach to the request and that
     * buildDebugInfo later reads back. Keys are written in order, so a later put overwrites an
     * earlier one.
     */
    override fun buildRequestBundle(adsDisplayModel: AdsParamDisplayModel): Bundle {
        val defaultBundle = Bundle()
        // Location params are only sent while the last geolocation update is less than 30 minutes old
        val latItude: Triple<String, String, String>? =
            if (System.currentTimeMillis() - configurationRepositoryContract.getLongValue("GEOLOCATION_INFO_LAST_UPDATE") < 1800000L
            ) {
                Triple(
                    configurationRepositoryContract.getStringValue("last_gps_urlized"),
                    configurationRepositoryContract.getStringValue("last_gps_region_urlized"),
                    configurationRepositoryContract.getStringValue("last_gps_country")
                )
            } else null

        if (latItude != null) {
            defaultBundle.putString("last_gps_urlized", latItude.first)
            defaultBundle.putString("last_gps_region_urlized", latItude.second)
            defaultBundle.putString("last_gps_country", latItude.third)
        }

        defaultBundle.putString("app_mode", "production")
        defaultBundle.putString(
            "format",
            if (configurationRepositoryContract.isNotificationsSupported()) "tablet" else "phone"
        )
        defaultBundle.putString("zone", adsDisplayModel.zone)
        defaultBundle.putString("body_id_app", adsDisplayModel.bodyId)
        defaultBundle.putInt("ad_position", adsDisplayModel.position)
        defaultBundle.putString("device_services", if (GlobalEnvSetting.isHms()) "hms" else "gms")

        // Overwrites the "production" value written above.
        if (configurationRepositoryContract.isTestingMode()) {
            defaultBundle.putString("app_mode", "testing")
        }
        val locale = configurationRepositoryContract.getStringValue("locale_selected")

        // The stored locale is used when non-empty, otherwise the injected userLocale.
        defaultBundle.putString("locale", locale.ifEmpty { userLocale })
        if (buildNumber != 0) {
            defaultBundle.putString("build", buildNumber.toString())
        }

        defaultBundle.putString(
            "app_version",
                appVersionName.replace("-beta", "")
        )

        val extras = adsDisplayModel.extras
        if (extras != null) {
            // Model extras are written after the fixed keys, so a same-named extra replaces them.
            // Null or empty values are skipped, and the index from withIndex is unused.
            for ((_, e) in extras.entries.withIndex()) {
                if (e.value != null && e.value!!.isNotEmpty()) {
                    defaultBundle.putString(e.key, e.value)
                }
            }
        }
        // Written after the extras, so these values win over an extra with the same key.
        adsDisplayModel.homeOrigin?.let {
            defaultBundle.putString("home_origin", it)
        }
        adsDisplayModel.cityInfo?.let {
            defaultBundle.putString("city_info", it)
        }
        return defaultBundle
    }

    companion object {
        // Replaces the ad view when the ad unit changes, since an ad unit id can only be set once
        fun AdManagerAdViewLayout.updateAdUnitId(newAdUnitId: String) {
            val adUnitId = adView?.adUnitId
            when {
                adUnitId == null -> adView?.adUnitId = newAdUnitId
                newAdUnitId != adUnitId ->
                {
                    removeView(adView)
                    adView?.pause()
                    adView?.destroy()
                    adView = AdManagerAdView(context.applicationContext)
                    adView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    addView(adView)

                    adView?.adUnitId = newAdUnitId
                }
            }
        }

        /**
         * Does nothing on a null view or when the array has zero or more than three entries.
         */
        fun AdManagerAdView?.applyAdSizes(adSize: Array<AdSize>) = when (adSize.size) {
            1 -> this?.setAdSizes(adSize[0])
            2 -> this?.setAdSizes(adSize[0], adSize[1])
            3 -> this?.setAdSizes(adSize[0], adSize[1], adSize[2])
            else -> {}
        }
    }
}
