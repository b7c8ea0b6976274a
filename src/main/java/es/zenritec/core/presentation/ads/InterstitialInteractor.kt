/*
 * Loads Ad Manager interstitials and decides when one may be shown. createInterstitialAd builds a
 * request from the display model through adInteractor and adProvider, may pass it to onRequest,
 * then loads on the main thread. A loaded ad goes either to the caller's callback or into loadedAd
 * for later pickup through getInterstitialAd. shouldShowInterstitial combines remote config (daily
 * hour, interval, last show, enabled flag), a test group and one-shot flags set by other methods.
 * showInterstitial marks an ad as showing until resetInterstitial clears that mark.
 */
package es.zenritec.core.presentation.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import java.time.ZonedDateTime
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import timber.log.Timber

class InterstitialInteractor(
    private val context: Context,
    private val adInteractor: AdInteractorContract,
    private val adProvider: AdProvider,
    private val configRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : InterstitialInteractorContract {

    /**
     * Screen of the latest createInterstitialAd call; a request whose screen no longer matches is
     * dropped before loading.
     */
    private var currentAdUnit: String? = null
    /**
     * createInterstitialAd sets this to true, while setInterstitialEnabled(false) and
     * onInterstitialClosed clear it; when false, an ad that finishes loading is discarded in
     * onAdLoaded.
     */
    private var shouldLoad = true
    /**
     * One-shot flag from resetInterstitialCounter; the next evaluation that passes the
     * zero-interval check clears it and returns false.
     */
    private var forceShow = false
    /**
     * One-shot flag from loadInterstitial, consumed the same way as forceShow; test group 2 leaves
     * it set.
     */
    private var skipNextShow = false
    /**
     * Set by showInterstitial only when "block_reload_ads_inter" exists in config, cleared by
     * onInterstitialFailed, and reported by isInterstitialLoaded.
     */
    private var reloadBlocked = false
    /**
     * Filled only in deferred mode, when a delay config key is present.
     */
    private var loadedAd: AdManagerInterstitialAd? = null
    /**
     * False from showInterstitial until resetInterstitial; it also gates the first-run show in
     * shouldShowInterstitial.
     */
    private var canShow: Boolean = true

    override fun buildAdPair(adsParamDisplayModel: AdsParamDisplayModel, adRequest: AdManagerAdRequest) = adInteractor.buildAdPair(adsParamDisplayModel, adRequest)

    override fun setInterstitialEnabled(enabled: Boolean) {
        shouldLoad = enabled
    }

    override fun resetInterstitialCounter() {
        forceShow = true
    }

    override fun loadInterstitial() {
        skipNextShow = true
    }

    /**
     * Records a show rather than displaying the ad: it marks the ad as showing and saves the
     * current time under "last_interstitial_shown".
     */
    override fun showInterstitial() {
        if (configRepository.containsKey("block_reload_ads_inter")) {
            reloadBlocked = true
        }
        canShow = false
        configRepository.saveTimestamp(
            Calendar.getInstance().timeInMillis,
            "last_interstitial_shown"
        )

    }

    override fun onInterstitialClosed() {
        shouldLoad = false
    }

    override fun onInterstitialFailed() {
        reloadBlocked = false
    }

    override fun createInterstitialAd(adsParamDisplayModel: AdsParamDisplayModel, callback: ((AdManagerInterstitialAd) -> Unit)?, onRequest: ((AdManagerAdRequest) -> Unit)?) {

        shouldLoad = true
        currentAdUnit = adsParamDisplayModel.screen
        // With no contentUrl this stays null and the request builder gets null.
        val transformAdUnit = adsParamDisplayModel.contentUrl?.let { adInteractor.transformAdUnit(it) }

        val adParams = adInteractor.toBundle(adsParamDisplayModel)

        val adRequest = adProvider.createAdRequestBuilder(adParams, transformAdUnit).build()
        // Blocks the calling thread until the cache check finishes; onRequest only sees the
        // request when the cache is valid.
        runBlocking {
            if (configRepository.isCacheValid()) {
                onRequest?.invoke(adRequest)
            }
        }

        // A newer request may have replaced the screen or disabled loading meanwhile
        if (!shouldLoad || adsParamDisplayModel.screen != currentAdUnit) return

        val adLoadCallback = object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Timber.tag("TESTING/INTERSTITIAL").d("inter error: " + adError.code)
            }

            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                super.onAdLoaded(interstitialAd)
                // Loading may have been disabled or the ad closed after the request went out; such
                // an ad is dropped.
                if(!shouldLoad) return
                // Shared with the app event listener, which replaces this value with the
                // creative's first event value.
                val adType = Ref.ObjectRef<String>()
                adType.element = "programmatic"
                interstitialAd.setAppEventListener(InterstitialAppEventListener(adType, interstitialAd, this@InterstitialInteractor))

                Timber.tag("TESTING/INTERSTITIAL").d("inter loaded")
                try {
                    // Either key switches to deferred mode: the ad is kept for getInterstitialAd
                    // instead of being handed to the callback.
                    if (configRepository.containsKey("FORCE_DELAY_INTERSTITIAL") || configRepository.containsKey("delay_interstitial_test")){
                        loadedAd = interstitialAd

                    } else {
                        callback?.invoke(interstitialAd)
                    }

                } catch (e: Exception) {
                    // Exceptions thrown by the callback are recorded and logged instead of
                    // reaching the SDK callback.
                    Firebase.crashlytics.recordException(e)
                    Timber.tag("INTER_ERROR").e(e)
                }

            }
        }
        // Launched in a new scope on the main dispatcher, so this method returns without waiting
        // for the load.
        CoroutineScope(Dispatchers.Main).launch {
            AdManagerInterstitialAd.load(
            context,
            "/NETWORK_CODE/site.example/android/inter",
            adRequest,
            adLoadCallback
        )
        }


    }


    /**
     * Mutates the passed Calendar to today's configured hour at minute zero; seconds and
     * milliseconds stay as they were.
     */
    override fun shouldShowInterstitial(nowInMillis: Calendar, lastInterstitialShown: Long): Boolean {

        val config = configRepository.getInterstitialConfig()
        val nowMillis = nowInMillis.timeInMillis
        nowInMillis.set(Calendar.HOUR_OF_DAY, config.hour)
        nowInMillis.set(Calendar.MINUTE, 0)
        val scheduledMillis = nowInMillis.timeInMillis
        val isSpain = runBlocking {
            configRepository.getStringFor("CONFIG_COUNTRY_ID") == "es"
        }

        // Group 0 when the test is off; otherwise the forced group if that key is enabled, else
        // the remote value.
        val interAdTestValue: Int = if (configRepository.containsKey("enable_interstitial_test")) {
            Timber.tag("ADS_TEST").d("enabled interstitial test ab")
            if (configRepository.isEnabledFor("FORCED_INTERSTITIAL_TEST_GROUP")) {
                Timber.tag("ADS_TEST").d("forced interstitial test ab value")
                configRepository.getIntFor("FORCED_INTERSTITIAL_TEST_GROUP")
            } else {
                Timber.tag("ADS_TEST").d("remote interstitial test ab value")
                configRepository.getIntFor("interstitial_frequency_test")
            }

        } else {
            Timber.tag("ADS_TEST").d("disabled interstitial test ab")
            0
        }

        Timber.tag("ADS_TEST").d("interstitial test ab value: $interAdTestValue")
        // Show when today's slot lies between the last impression and now, when the interval has
        // elapsed, or on first run while showing is still allowed
       return when (interAdTestValue){

           1 -> {

               // Twenty-four hours in milliseconds.
               val oneDayMillis = 86400000L

               // With no previous show this records one (timestamp saved, canShow false). The
               // result is still false for this call because forceShow is set.
               if(forceShow && config.lastShownMillis == 0L) {
                   Timber.tag("ADS_TEST").d("test ab 1 - force inter showed")
                   showInterstitial()
               }

               if(config.intervalMillis == 0L) return false
               val skip = skipNextShow
               val enabled = config.enabled
               skipNextShow = false
               val force = forceShow
               forceShow = false

               // Group 1 uses a fixed day in place of intervalMillis. Example: last show Monday
               // 09:00 with hour 10 gives next24h Tuesday 09:00; on Tuesday at 11:00 the 10:00
               // slot lies between them, so the result is true if enabled, and it is true
               // regardless after Wednesday 09:00.
               val next24h = config.lastShownMillis + oneDayMillis

            !skip &&
                               !force &&
                               (
                                       (enabled && next24h <= scheduledMillis && scheduledMillis <= nowMillis)
                                               ||
                                               nowMillis > next24h + oneDayMillis
                                               ||
                                               (configRepository.isFirstRun() && canShow)
                                       )
            }

          // Group 2 never shows and leaves the one-shot flags untouched.
          2 -> {
          false
        }

          else -> {
              // Example: last show 08:00, hour 10, now 12:00: the 10:00 slot lies between them, so
              // the result is true if enabled; with a 4-hour interval it becomes true after 12:00
              // regardless.
              val intervalMillis = config.intervalMillis
              if (intervalMillis == 0L) return false
              val skip = skipNextShow
              skipNextShow = false
              val force = forceShow
              forceShow = false
              val enabled = config.enabled
              val lastShownMillis = config.lastShownMillis

              !skip &&
                      !force &&
                      (
                              (enabled && lastShownMillis <= scheduledMillis && scheduledMillis <= nowMillis)
                                      ||
                                      nowMillis > lastShownMillis + intervalMillis
                                      ||
                                      (configRepository.isFirstRun() && canShow)
                              )
          }


      }
    }

    override fun clearInterstitial() {
        // Drops the deferred ad, so getInterstitialAd returns null until the next deferred load.
        loadedAd = null
    }
    override fun resetInterstitial() {
        // Ends the showing state set by showInterstitial and allows the first-run show again.
        canShow = true
    }

    override fun isShowingInterstitial(): Boolean = !canShow

    override fun getInterstitialAd(): AdManagerInterstitialAd? = loadedAd

    override fun isInterstitialLoaded(): Boolean = reloadBlocked

    private suspend fun interstitialShow() {
        val lastInterDate = ZonedDateTime.now().toEpochSecond().toString()
        configRepository.putString(lastInterDate)
    }
}
