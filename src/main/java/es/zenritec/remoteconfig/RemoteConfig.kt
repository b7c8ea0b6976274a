package es.zenritec.remoteconfig

import es.zenritec.storage.data.local.SharedPreferencesHelper

/**
 * Pairs the fetch backend with the preferences store that fetched values are written into.
 */
class RemoteConfig(
        val remoteConfigInterface: RemoteConfigInterface,
        val sharedPreferencesHelper: SharedPreferencesHelper
) {
    /**
     * Fetches the remote values; RemoteConfigCallback writes each one into the preferences.
     */
    fun updateRemoteConfigCache() = remoteConfigInterface.fetch(RemoteConfigCallback(this))
}
