/*
 * Chains two completion steps for Firebase Remote Config. Kind 0 reacts to a first task: on
 * success it activates the config and attaches a kind 1 listener, and on failure it passes the
 * task's exception to onFailure. Kind 1 hands every config entry to the callback.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import es.zenritec.remoteconfig.RemoteConfigCallback
import es.zenritec.remoteconfig.helper.formatBooleanValue

class RemoteConfigCompleteListener(
        val config: FirebaseRemoteConfig,
        val callback: RemoteConfigCallback,
        val kind: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                // On success it activates the fetched values and then reports through the kind 1
                // branch.
                if (task.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    (config.activate() as Task<Any?>)
                            .addOnCompleteListener(RemoteConfigCompleteListener(config, callback, 1))
                } else {
                    callback.onFailure(task.exception)
                }
            }
            else -> {
                // This branch does not inspect the task. Keys and formatted entries come from two
                // separate reads of config.all, and zip pairs them by position, so each key maps
                // to the formatBooleanValue result of the entry in the same position.
                callback.onSuccess(
                        (config.all.keys zip config.all.entries.map { (it.key to it.value.asString()).formatBooleanValue() })
                                .toMap()
                )
            }
        }
    }
}
