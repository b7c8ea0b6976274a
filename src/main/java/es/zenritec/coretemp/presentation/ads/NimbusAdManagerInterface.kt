/*
 * Wraps a NimbusAdManager: setup, suspending ad loading per NimbusRequest, and direct manager
 * access.
 */
package es.zenritec.coretemp.presentation.ads

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.request.NimbusRequest

interface NimbusAdManagerInterface {
    fun init()
    suspend fun loadAd(request: NimbusRequest): Any
    fun getAdManager(): NimbusAdManager
}
