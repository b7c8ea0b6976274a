/*
 * Connects the Nimbus SDK to the app's Nimbus ad-manager interface. init launches SDK
 * initialization on the given dispatcher with the fixed publisher and API keys. The
 * NimbusAdManager is created lazily on first use by makeRequest or getAdManager, and both then
 * share that single instance.
 */
package es.zenritec.ads

import android.content.Context

import com.adsbynimbus.Nimbus
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.google.GoogleAuctionData
import com.adsbynimbus.request.NimbusRequest

import es.zenritec.coretemp.presentation.ads.NimbusAdManagerInterface

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NimbusAdProvider(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) : NimbusAdManagerInterface {
    private val publisherKey = "YOUR_NIMBUS_PUBLISHER_KEY"
    private val apiKey = "YOUR_NIMBUS_API_KEY"
    private val nimbusAdManagerLazy = lazy { NimbusAdManager() }
    /**
     * Suspends until the Nimbus request returns and wraps its response in GoogleAuctionData.
     */
    override suspend fun makeRequest(request: NimbusRequest) = GoogleAuctionData(
        nimbusAdManagerLazy.value.makeRequest(
            context,
            request,
        )
    )

    override fun getAdManager() = nimbusAdManagerLazy.value

    override fun init() {
        CoroutineScope(dispatcher).launch {
            Nimbus.initialize(
                context = context,
                publisherKey = publisherKey,
                apiKey = apiKey,
                components = emptySet(),
            )
            // coerceIn clamps to 0..100, so the value assigned is 0.
            Nimbus.b = 0.coerceIn(0, 100)
        }
    }
}
