/*
 * Logs a failed topic request with Timber and records its exception in Crashlytics. The action
 * code only changes the log message.
 */
package es.zenritec.notifications.presentation.handlers

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class TopicFailureListener(
    private val topic: String,
    private val action: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // 0 means unsubscription; any other value is reported as a subscription failure. Unlike
        // TopicCompleteListener, no Crashlytics log line is added.
        when (action) {
            ACTION_UNSUBSCRIPTION -> {
                Timber.tag("Firebase topic").d("Unsubscribed failed to $topic")
                Firebase.crashlytics.recordException(e)
            }
            else -> {
                Timber.tag("Firebase topic").d("Subscribed failed to $topic")
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    companion object {
        const val ACTION_SUBSCRIPTION = 1
        const val ACTION_UNSUBSCRIPTION = 0
    }

}
