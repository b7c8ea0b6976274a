/*
 * Exposes the activity-recognition type codes for in-vehicle, bicycle, running, still and walking
 * by reading Play services' DetectedActivity constants, so callers compare against the same int
 * values that service reports.
 */
package org.norvevik.g.location;

/** The activity types of activity recognition (the Google side's values). */
public final class DetectedActivity {
    private DetectedActivity() {}

    public static int getIN_VEHICLE() { return com.google.android.gms.location.DetectedActivity.IN_VEHICLE; }

    public static int getON_BICYCLE() { return com.google.android.gms.location.DetectedActivity.ON_BICYCLE; }

    public static int getRUNNING() { return com.google.android.gms.location.DetectedActivity.RUNNING; }

    public static int getSTILL() { return com.google.android.gms.location.DetectedActivity.STILL; }

    public static int getWALKING() { return com.google.android.gms.location.DetectedActivity.WALKING; }
}
