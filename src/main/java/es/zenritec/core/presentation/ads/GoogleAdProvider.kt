/*
 * Starts the Mobile Ads SDK in the background and builds ad requests with network extras, a
 * timeout, an optional content URL and, when consent allows, a publisher-provided ID. The
 * constructor launches the setup on the given dispatcher and does not wait for it. A request built
 * right after construction can therefore be made before initialization finishes.
 * createAdRequestBuilder blocks its caller while it reads the consent SDK's state.
 */
package es.zenritec.core.presentation.ads

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.didomi.DidomiCheckDisplayModel
import es.zenritec.core.presentation.didomi.DidomiManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@SuppressLint("CheckResult")
class GoogleAdProvider(
    private val context: Context,
    private val configurationRepository: ConfigurationRepositoryContract,
    private val didomiManager: DidomiManager,
    dispatcher: CoroutineDispatcher,
) : AdProvider {

    init {
        CoroutineScope(dispatcher).launch {
            try {
                // Application.getProcessName exists only from API 28, and from that level WebView
                // will not share one data directory across processes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName().let {
                        // Each process except the one with this fixed name gets its own name as a
                        // suffix, while that one keeps the default directory.
                        if ("com.clima.weatherapp" != it) WebView.setDataDirectorySuffix(
                            it
                        )
                    }
                }
            } catch (error: Exception) {
                // A failure here is only reported, and the SDK setup below still runs.
                Firebase.crashlytics.recordException(error)
            }

            MobileAds.initialize(context, AdapterStatusListener())
            MobileAds.setAppMuted(true)
            MobileAds.setAppVolume(0f)

            // Only the presence of the key is checked, not its value.
            if (configurationRepository.containsKey("USE_TEST_DEVICES")) {
                val testDevicesIds =
                    listOf(
                        "67EE5FF2F15893A11C4513A7416A1DFD",
                        "FF025F2E93DF2481E587ED6D39540B95",
                        "A7529739522DBEA559E4EDF2379DF708",
                    )
                val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevicesIds).build()
                MobileAds.setRequestConfiguration(configuration)
            }
        }
    }

    override fun createAdRequestBuilder(
        params: Bundle?,
        baseUrl: String?,
    ): AdManagerAdRequest.Builder {
        val requestPublisherAdBuilder = AdManagerAdRequest.Builder()
        requestPublisherAdBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, params)
        // The request times out after five seconds.
        requestPublisherAdBuilder.setHttpTimeoutMillis(5000)
    
        Timber.tag("ADS_TEST").d("contentUrl ${baseUrl}")
        baseUrl?.let {
            requestPublisherAdBuilder.setContentUrl(it)
        }
        // runBlocking makes the consent check finish before the builder is returned, and it holds
        // the calling thread until then.
        runBlocking {
            val sdk = didomiManager.didomi
            if (sdk.isReady()) {

                val didomiCheckDisplayModel = DidomiCheckDisplayModel.PPId

                val currentUserStatus = sdk.currentUserStatus

                // Enabled purpose ids must cover every purpose the PPId model needs: enabled
                // {a,b,c} against required {a,b} passes, and enabled {a} fails.
                val hasConsent = currentUserStatus
                    .purposes
                    .values
                    .mapNotNull { if (it.enabled) it.id else null }
                    .toSet()
                    .containsAll(didomiCheckDisplayModel.purposes)
                // The device ID is set as the publisher-provided ID only when the consent SDK is
                // ready and the required purposes are granted.
                if (hasConsent) {
                    requestPublisherAdBuilder.setPublisherProvidedId(configurationRepository.getDeviceId())
                }
            }
        }
        // The builder is returned unbuilt, so callers still call build().
        return requestPublisherAdBuilder
    }
}
