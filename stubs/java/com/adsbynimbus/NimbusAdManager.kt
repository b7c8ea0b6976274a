// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the request
// manager. Every auction ends with no bid, so callers fall back to the plain Ad Manager request.
package com.adsbynimbus

import android.content.Context
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse

class NimbusAdManager {
    suspend fun makeRequest(context: Context, request: NimbusRequest): NimbusResponse =
        throw NimbusError(NimbusError.ErrorType.NO_BID, "No bid for " + request.position, null)
}
