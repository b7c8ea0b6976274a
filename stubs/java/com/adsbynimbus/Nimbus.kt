// Stand-in for the Nimbus ads SDK (com.adsbynimbus.android, not served on Maven Central): the SDK entry point. Initialising only records the keys; nothing is sent anywhere.
package com.adsbynimbus

import android.content.Context

object Nimbus {
    @JvmStatic
    var publisherKey: String? = null
        private set

    @JvmStatic
    var apiKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String, components: Set<Any> = emptySet()) {
        this.publisherKey = publisherKey
        this.apiKey = apiKey
    }
}
