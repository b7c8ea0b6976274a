/*
 * Reacts to the completion of a Huawei topic task: mode 0 handles an unsubscribe and any other
 * mode a subscribe. On success it writes a debug log and launches a coroutine on the dispatcher of
 * HuaweiNotificationsImpl, which calls unsubscribeOfTopic or subscribeToTopic with the same topic.
 * On failure it writes a debug log, adds a Crashlytics log line and records a new exception, so
 * the failure shows up as a non-fatal event.
 */
package es.zenritec.notifications.presentation.handlers;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import timber.log.Timber;

public final class TopicSubscriptionListener implements OnCompleteListener<Void> {
    public final HuaweiNotificationsImpl notifications;
    public final String topic;
    /**
     * 0 selects the unsubscribe branch; every other value, not only 1, selects the subscribe
     * branch.
     */
    public final int mode;


    public TopicSubscriptionListener(String topic, HuaweiNotificationsImpl huaweiNotifications, int mode) {
        this.mode = mode;
        this.topic = topic;
        this.notifications = huaweiNotifications;
    }


    @Override
    public final void onComplete(Task<Void> task) {
        HuaweiNotificationsImpl huaweiNotifications = this.notifications;

        switch (this.mode) {
            case 0:
                if (task.isSuccessful()) {
                    Timber.Forest.tag("Firebase topic").d("Unsubscribed correctly to ".concat(topic), new Object[0]);
                    // A new CoroutineScope is built on each completion and not kept, so the
                    // launched job cannot be cancelled through this listener; the lambda forwards
                    // the coroutine's continuation to the suspend call.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(huaweiNotifications.getDispatcher()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> huaweiNotifications.unsubscribeOfTopic(topic, continuation));
                } else {
                    Timber.Forest.tag("Firebase topic").d("Unsubscribed failed to ".concat(topic), new Object[0]);
                    Firebase firebase = Firebase.INSTANCE;
                    // The log is written before recordException so the message is attached to the
                    // event recorded next.
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).log("Unsubscribed failed to ".concat(topic));
                    // The task's own exception is not read here; the recorded exception is a new
                    // one with no message, and the preceding log line gives it its context.
                    Exception exc = new Exception();
                    FirebaseCrashlyticsKt.getCrashlytics(firebase).recordException(exc);
                }
                return;
            default:
                if (task.isSuccessful()) {
                    Timber.Forest.tag("Firebase topic").d("Subscribed correctly to " + topic, new Object[0]);
                    // Same pattern as the unsubscribe branch: a fresh unstored scope on the
                    // notifications dispatcher runs the suspend subscribe call for this topic.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(huaweiNotifications.getDispatcher()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> huaweiNotifications.subscribeToTopic(topic, continuation));
                } else {
                    Timber.Forest.tag("Firebase topic").d("Subscribed failed to " + topic, new Object[0]);
                    Firebase firebase2 = Firebase.INSTANCE;
                    FirebaseCrashlyticsKt.getCrashlytics(firebase2).log("Subscribed failed to " + topic);
                    Exception exc2 = new Exception();
                    FirebaseCrashlyticsKt.getCrashlytics(firebase2).recordException(exc2);
                }
                return;
        }
    }
}
