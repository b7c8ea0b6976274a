// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): a winning Nimbus ad.
package com.adsbynimbus

interface NimbusAd {
    fun position(): String
    fun bidInCents(): Int
}
