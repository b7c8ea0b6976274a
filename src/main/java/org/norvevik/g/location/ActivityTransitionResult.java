/*
 * Wraps the Play services ActivityTransitionResult so callers reach activity-transition events
 * through this layer. hasResult tests whether an intent carries a result. extractResult pulls the
 * result out and wraps it, or returns null when Play services finds none. getTransitionEvents
 * reads from the wrapped object, so it needs an instance obtained from extractResult.
 */
package org.norvevik.g.location;

import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;

import java.util.List;

/** The activity transitions carried by an intent from activity recognition (Google side). */
public final class ActivityTransitionResult {
    private final com.google.android.gms.location.ActivityTransitionResult result;

    private ActivityTransitionResult(com.google.android.gms.location.ActivityTransitionResult result) {
        this.result = result;
    }

    public static boolean hasResult(Intent intent) {
        return com.google.android.gms.location.ActivityTransitionResult.hasResult(intent);
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        com.google.android.gms.location.ActivityTransitionResult result =
                com.google.android.gms.location.ActivityTransitionResult.extractResult(intent);
        return result == null ? null : new ActivityTransitionResult(result);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return result.getTransitionEvents();
    }
}
