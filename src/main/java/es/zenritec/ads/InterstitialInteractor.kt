/*
 * Coordinates loading interstitials and deciding when one may be shown. loadInterstitialAd builds
 * the request on the injected dispatcher and tries a Nimbus auction. On the main thread it then
 * finishes the request, with or without auction data, and starts the Ad Manager load with
 * AdManagerInterstitialLoadCallback. The flags pendingShow, interstitialShown, interstitialEnabled
 * and canShow are set through the override methods and read by shouldShowInterstitial.
 * interstitialEnabled is internal so the load callback can check it. onInterstitialShown stores
 * the show time and turns off the consent-based show path until allowShow is called.
 */
package es.zenritec.ads

import android.content.Context
import com.adsbynimbus.google.GoogleAuctionData
import com.adsbynimbus.lineitem.GoogleDynamicPrice
import com.adsbynimbus.request.NimbusRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.domain.repository.ConfigurationRepositoryContract
import es.zenritec.coretemp.presentation.ads.NimbusAdManagerInterface
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class InterstitialInteractor(
    private val applicationContext: Context,
    private val adInteractor: AdInteractorContract,
    private val adProvider: AdProvider,
    internal val nimbusAdManager: NimbusAdManagerInterface,
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    private val dispatcher: CoroutineDispatcher,
) : InterstitialInteractorContract {

    /**
     * Consumed by the next shouldShowInterstitial call, which resets it to false and returns false
     * if it was true.
     */
    private var pendingShow = false
    private var interstitialShown = false
    internal var interstitialEnabled = true
    /**
     * Only gates the consent branch of shouldShowInterstitial. It is cleared by
     * onInterstitialShown and restored by allowShow.
     */
    private var canShow = true
    private val adUnitPrefix = "/NETWORK_CODE/weather.example/android/"

    override fun setInterstitialEnabled(
        enabled: Boolean,
    ) {
        interstitialEnabled = enabled
    }

    override fun setInterstitialShown() {
        interstitialShown = true
    }

    override fun isInterstitialShown(): Boolean = interstitialShown

    override fun onInterstitialShown() {
        canShow = false
        // Epoch milliseconds, saved under the key "last_interstitial_shown".
        val saveDate = Calendar.getInstance().timeInMillis
        configurationRepositoryContract.saveTimestamp(saveDate, "last_interstitial_shown")
    }

    override fun buildAdUnit(adsParamDisplayModel: AdsParamDisplayModel, adRequest: AdManagerAdRequest): String {
        return adInteractor.buildAdUnit(adsParamDisplayModel, adRequest)
    }

    override fun loadInterstitialAd(
        adsParamDisplayModel: AdsParamDisplayModel,
        onAdLoaded: ((AdManagerInterstitialAd) -> Unit)?,
        onAdFailed: (() -> Unit)?,
        onFirstRun: ((AdManagerAdRequest) -> Unit)?,
    ) {
        // Runs on the main thread whichever way the auction ends. It builds the final request and
        // reports it to onFirstRun only on the first run. It then loads the ad unit formed by the
        // prefix plus "inter".
        val onBuilt: (Pair<AdManagerAdRequest.Builder, GoogleAuctionData?>) -> Unit = { (builder, auctionData) ->
            val request = builder.build()
            if (configurationRepositoryContract.isFirstRun()) {
                onFirstRun?.invoke(request)
            }
            val callback = AdManagerInterstitialLoadCallback(
                auctionData = auctionData,
                interstitialInteractor = this@InterstitialInteractor,
                onAdFailed = onAdFailed,
                onAdLoaded = onAdLoaded,
            )
            CoroutineScope(Dispatchers.Main).launch {
                AdManagerInterstitialAd.load(
                    applicationContext,
                    "${adUnitPrefix}inter",
                    request,
                    callback,
                )
            }
        }
        // Request building and the Nimbus auction run on the injected dispatcher; only onBuilt
        // switches to Main.
        CoroutineScope(dispatcher).launch {
            val requestBuilder = adProvider.createRequestBuilder(
                requestParams = adInteractor.buildRequestParams(adsParamDisplayModel),
                weatherSummary = null,
            )

            // The flag is read but the Nimbus request below is made regardless of its value
            configurationRepositoryContract.observeFlag("enable_nimbus_sdk", false)
                .first()
            // Any exception from the Nimbus load is caught here. The Google request still goes out
            // with null auction data, so the callback attaches the programmatic listener instead.
            runCatching {
                val position = "interstitial_ad_${adsParamDisplayModel.position}"
                Timber.tag("ADS_TEST").d("Nimbus position request: $position")
                nimbusAdManager.loadAd(NimbusRequest.b(position))
            }.onSuccess { auctionData ->
                withContext(Dispatchers.Main) {
                    // The builder is passed with the auction's ad to GoogleDynamicPrice.a before
                    // onBuilt calls build on it.
                    GoogleDynamicPrice.a(auctionData.ad, requestBuilder)
                    onBuilt(Pair(requestBuilder, auctionData))
                }
            }.onFailure {
                Timber.tag("ADS_TEST").e(it)
                withContext(Dispatchers.Main) {
                    onBuilt(Pair(requestBuilder, null))
                }
            }
        }
    }

    override fun setPendingShow(
        pending: Boolean,
    ) {
        pendingShow = pending
    }
    override fun shouldShowInterstitial(): Boolean {
        val interstitialAdModel = configurationRepositoryContract.getInterstitialConfig()
        val currentTimeCalendar = Calendar.getInstance()
        val currentDay = currentTimeCalendar.timeInMillis
        // This is today at the configured hour with minute 0, while seconds and milliseconds keep
        // the current values. For example, hour 9 evaluated at 14:30:12 gives today 09:00:12.
        val hourMillis = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, interstitialAdModel.hour) }.run {
            set(Calendar.MINUTE, 0)
            timeInMillis
        }
        // This local copy of pendingShow shadows the canShow field, which the method reaches
        // through this.canShow below.
        val canShow = pendingShow
        pendingShow = false

        if (canShow || interstitialShown) return false

        val isActive = interstitialAdModel.enabled
        val startMillis = interstitialAdModel.startMillis
        val intervalMillis = interstitialAdModel.intervalMillis

        // Branches are tried in order. Example: enabled, startMillis yesterday, hour 9, now 14:00
        // matches the first. The second ignores enabled and is true once now passes startMillis +
        // intervalMillis. The third needs consent and the canShow field.
        return when {
            isActive && startMillis <= hourMillis && hourMillis <= currentDay -> true
            currentDay > startMillis + intervalMillis -> true
            configurationRepositoryContract.isConsentGiven() && this.canShow -> true
            else -> false
        }
    }

    /**
     * Re-opens the consent branch that onInterstitialShown closed.
     */
    override fun allowShow() {
        this.canShow = true
    }

}
