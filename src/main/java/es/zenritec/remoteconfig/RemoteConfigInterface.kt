package es.zenritec.remoteconfig

/**
 * A remote-config backend (Firebase or Huawei AGConnect). fetch activates the remote values and
 * hands every key and value to the callback.
 */
interface RemoteConfigInterface {

    fun fetch(callback: RemoteConfigCallback)

    interface Callback {

        fun onFailure(e: Exception?)

        fun onSuccess(configurationMap: Map<String, String>)
    }
}
