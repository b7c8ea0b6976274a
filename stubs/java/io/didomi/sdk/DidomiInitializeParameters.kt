// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served on Maven Central): the parameters of Didomi.initialize. Only the local configuration file in the app's assets is read.
package io.didomi.sdk

class DidomiInitializeParameters @JvmOverloads constructor(
    val apiKey: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val providerId: String? = null,
    val disableDidomiRemoteConfig: Boolean = true,
    val languageCode: String? = null,
    val noticeId: String? = null,
)
