// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): an auction response.
package com.adsbynimbus.request

import com.adsbynimbus.NimbusAd

class NimbusResponse(private val position: String, private val bidInCents: Int) : NimbusAd {
    override fun position() = position
    override fun bidInCents() = bidInCents
}
