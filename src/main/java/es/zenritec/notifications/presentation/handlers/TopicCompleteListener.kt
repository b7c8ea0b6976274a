/*
 * Handles the result of a Play services Task for a topic request. On success it launches a
 * coroutine on the FirebaseNotificationsImpl dispatcher that runs onUnsubscribed or onSubscribed.
 * On failure it logs the topic and records an exception in Crashlytics.
 */
package es.zenritec.notifications.presentation.handlers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TopicCompleteListener(
    private val notifications: FirebaseNotificationsImpl,
    private val topic: String,
    private val action: Int,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // Only 0 selects the unsubscription branch; any other action value, including
        // ACTION_SUBSCRIPTION, is handled as a subscription.
        when (action) {
            ACTION_UNSUBSCRIPTION -> {
                if (task.isSuccessful) {
                    // A new CoroutineScope is built for each completion and not kept, so this
                    // listener neither tracks nor cancels the launched job.
                    CoroutineScope(notifications.dispatcher).launch {
                        notifications.onUnsubscribed(topic)
                    }
                } else {
                    Timber.tag("Firebase topic").d("Unsubscribed failed to $topic")
                    Firebase.crashlytics.log("Unsubscribed failed to $topic")
                    // A bare Exception is recorded with the log line above; task.exception is not
                    // used.
                    Firebase.crashlytics.recordException(Exception())
                }
            }
            else -> {
                if (task.isSuccessful) {
                    CoroutineScope(notifications.dispatcher).launch {
                        notifications.onSubscribed(topic)
                    }
                } else {
                    Timber.tag("Firebase topic").d("Subscribed failed to $topic")
                    Firebase.crashlytics.log("Subscribed failed to $topic")
                    Firebase.crashlytics.recordException(Exception())
                }
            }
        }
    }

    companion object {
        const val ACTION_UNSUBSCRIPTION = 0
        const val ACTION_SUBSCRIPTION = 1
    }

}
