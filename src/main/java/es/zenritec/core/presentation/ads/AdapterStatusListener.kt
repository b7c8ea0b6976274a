/*
 * Logs the result for each mediation adapter once Mobile Ads SDK initialization completes, writing
 * its state, description and latency under the ADS_TEST tag.
 */
package es.zenritec.core.presentation.ads

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import timber.log.Timber

class AdapterStatusListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            // The key comes from the same map, but the value is typed nullable, so each field is
            // read with safe calls and would log "null" if missing.
            val status : AdapterStatus? = statusMap[adapterClass]
            val name = status?.initializationState
            Timber.tag("ADS_TEST").d(
                "Adapter name: $adapterClass, " +
                        "State: ${status?.initializationState}, " +
                        " Description: ${status?.description}, " +
                        "Latency: ${status?.latency}"
            )
        }
    }

}
