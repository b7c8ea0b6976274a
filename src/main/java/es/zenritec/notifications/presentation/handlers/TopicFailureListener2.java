/*
 * Handles a failed Huawei task in one of three ways, picked by the mode passed at construction.
 * Modes 0 and 1 treat the payload as a topic name, log a tagged error for an unsubscribe or a
 * subscribe, and record the task's exception in Crashlytics. Any other mode passes the same
 * exception on to the payload, used as another OnFailureListener.
 */
package es.zenritec.notifications.presentation.handlers;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.huawei.hmf.tasks.OnFailureListener;

import timber.log.Timber;

public final class TopicFailureListener2 implements OnFailureListener {
    /**
     * Must be a String for modes 0 and 1 and an OnFailureListener for any other mode, or the cast
     * in onFailure throws ClassCastException.
     */
    public final Object payload;
    public final int mode;


    public TopicFailureListener2(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                String topic = (String) this.payload;
                Timber.Forest forest = Timber.Forest;
                forest.tag("Firebase topic");
                forest.e("Unsubscribed failed to ".concat(topic), new Object[0]);
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(exc);
                return;
            case 1:
                String topic2 = (String) this.payload;
                Timber.Forest forest2 = Timber.Forest;
                forest2.tag("Firebase topic");
                forest2.e("Subscribed failed to " + topic2, new Object[0]);
                FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(exc);
                return;
            // Delegation keeps the original exception, so the wrapped listener sees exactly what
            // the task reported.
            default:
                ((OnFailureListener) this.payload).onFailure(exc);
                return;
        }
    }
}
