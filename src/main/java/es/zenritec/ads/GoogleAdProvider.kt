/*
 * Builds Google Ad Manager requests and starts the Mobile Ads SDK when the provider is
 * constructed. The constructor launches a coroutine on the given dispatcher. That coroutine sets a
 * WebView data directory suffix for the current process, then initializes and mutes the SDK.
 * Request building does not wait for that coroutine. Each request gets the caller's network-extras
 * bundle, a timeout and an optional content URL. It also gets the configured region as
 * publisher-provided ID, but only when the consent contract reports consent.
 */
package es.zenritec.ads

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.ktx.Firebase
import com.google.firebase.crashlytics.ktx.crashlytics

import es.zenritec.core.domain.contract.DidomiContract
import es.zenritec.core.presentation.ads.interactor.AdProvider
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.coretemp.domain.repository.ConfigurationRepositoryContract

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoogleAdProvider(
    private val context: Context,
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    didomiContract: DidomiManager,
    dispatcher: CoroutineDispatcher
) : AdProvider {
    init {
        val processName = "com.clima.weatherapp"
        val handler: (ex: Exception) -> Unit = {
            Firebase.crashlytics.recordException(it)
        }
        // Any exception from the suffix step goes to Crashlytics, and SDK initialization still
        // runs afterwards.
        CoroutineScope(dispatcher).launch {
            try {
                // WebView data directories must differ between processes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val webProcess = Application.getProcessName()
                    // A process whose name equals this fixed name keeps the default WebView
                    // directory; any other process gets its own name as suffix.
                    if (processName != webProcess) {
                        WebView.setDataDirectorySuffix(webProcess)
                    }
                }
            } catch (ex: Exception) {
                handler(ex)
            }
            // The SDK is muted and its volume set to 0, so ads play without sound.
            MobileAds.initialize(context)
            MobileAds.setAppMuted(true)
            MobileAds.setAppVolume(0f)
        }
    }

    val didomiContract: DidomiContract = didomiContract

    override fun createAdRequestBuilder(
        params: Bundle,
        contentUrl: String?
    ): AdManagerAdRequest.Builder {
        return AdManagerAdRequest.Builder().apply {
            addNetworkExtrasBundle(AdMobAdapter::class.java, params)
            // Each ad HTTP request may take at most 5000 ms, that is five seconds.
            setHttpTimeoutMillis(5000)
            contentUrl?.let {
                setContentUrl(it)
            }
            // Consent is checked on every build, so a later consent change affects the next
            // request.
            if (didomiContract.hasConsent()) {
                setPublisherProvidedId(configurationRepositoryContract.getRegion())
            }
        }
    }

    override fun createAdRequest(params: Bundle, contentUrl: String?): AdManagerAdRequest {
        val adRequest = createAdRequestBuilder(params, contentUrl).build()
        return adRequest
    }
}
