// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer.api, not served on Maven Central):
// the connection callbacks that the AppsFlyer SDK implements.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
