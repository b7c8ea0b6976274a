/*
 * Fetches remote config through Huawei AppGallery Connect. It initializes AGConnect when no
 * instance exists, applies the bundled defaults XML and then fetches. On success,
 * RemoteConfigUpdateListener receives the config and the callback. On failure,
 * TopicFailureListener2 receives the callback.
 */
package es.zenritec.remoteconfig.huawei

import android.content.Context

import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.remoteconfig.AGConnectConfig

import app.remoteconfig.RemoteConfigUpdateListener

import es.zenritec.notifications.presentation.handlers.TopicFailureListener2
import es.zenritec.remoteconfig.RemoteConfigCallback
import es.zenritec.remoteconfig.RemoteConfigInterface

class HuaweiRemoteConfig(val context: Context) : RemoteConfigInterface {

    override fun fetch(callback: RemoteConfigCallback) {
        if (AGConnectInstance.getInstance() == null) {
            AGConnectInstance.initialize(context)
        }
        val config = AGConnectConfig.getInstance()

        // The defaults are applied before the fetch starts, so they are already set whether the
        // fetch succeeds or fails.
        config.applyDefault(com.clima.weatherapp.R.xml.hms_default_config)

        config.fetch()
            .addOnSuccessListener(
                RemoteConfigUpdateListener(
                    config,
                    callback
                )
            )
            .addOnFailureListener(
                TopicFailureListener2(callback, 2)
            )
    }
}
