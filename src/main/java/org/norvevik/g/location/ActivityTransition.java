package org.norvevik.g.location;

/** The transition types of activity recognition (the Google side's values). */
public final class ActivityTransition {
    private ActivityTransition() {}

    public static int getACTIVITY_TRANSITION_ENTER() { return com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER; }

    public static int getACTIVITY_TRANSITION_EXIT() { return com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_EXIT; }
}
