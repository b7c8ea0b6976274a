package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.concurrency.a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import es.zenritec.remoteconfig.`RemoteConfig$updateRemoteConfigCache$1`
import es.zenritec.remoteconfig.helper.formatBooleanValue

/**
 * kind 0 handles the first task and then re-registers this class with kind 1 for the second stage.
 */
class RemoteConfigCompleteListener(
        val config: FirebaseRemoteConfig,
        val callback: `RemoteConfig$updateRemoteConfigCache$1`,
        val kind: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                // On success it waits for both d.b() and e.b(), runs the continuation on config.c,
                // and then reports through the kind 1 branch.
                if (task.isSuccessful) {
                    (config.d.b() to config.e.b()).let { (activated, fetched) ->
                        Tasks.whenAllComplete(activated, fetched)
                                .continueWithTask(config.c, a_2(config, 1, activated, fetched))
                                .addOnCompleteListener(RemoteConfigCompleteListener(config, callback, 1))
                    }
                } else {
                    // A failed first task reports its exception and never reaches the second
                    // stage.
                    callback.a(task.exception)
                }
            }
            else -> {
                // Each key of config.a() is paired with its formatted value. The pairing relies on
                // keys and entries of the same map iterating in the same order.
                callback.b(
                        (config.a().keys zip config.a().entries.map { formatBooleanValue(it.key to it.value.a()) })
                                .toMap()
                )
            }
        }
    }
}
