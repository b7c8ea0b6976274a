/*
 * Holds the settings of a location request as mutable fields with defaults. The platform path of
 * FusedLocationProviderClient reads them through getters, and toGms turns them into a Play
 * services request. The priority codes are reachable only through the static getters.
 */
package org.norvevik.g.location;

/** A request for location updates: priority, intervals, minimum displacement and update limits. */
public class LocationRequest {
    private static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    private static final int PRIORITY_LOW_POWER = 104;
    private static final int PRIORITY_NO_POWER = 105;

    /**
     * Defaults are balanced priority, one hour between updates, at least ten minutes apart, and no
     * displacement or wait limit.
     */
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;
    private long maxWaitTime;
    private float smallestDisplacement;
    /**
     * MAX_VALUE means no limit on the count or the deadline; toGms then leaves the Play services
     * defaults in place.
     */
    private int numUpdates = Integer.MAX_VALUE;
    private long expirationTime = Long.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static int getPRIORITY_HIGH_ACCURACY() {
        return PRIORITY_HIGH_ACCURACY;
    }

    public static int getPRIORITY_BALANCED_POWER_ACCURACY() {
        return PRIORITY_BALANCED_POWER_ACCURACY;
    }

    public static int getPRIORITY_LOW_POWER() {
        return PRIORITY_LOW_POWER;
    }

    public static int getPRIORITY_NO_POWER() {
        return PRIORITY_NO_POWER;
    }

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    public long getInterval() { return interval; }

    public void setInterval(long millis) { this.interval = millis; }

    public long getFastestInterval() { return fastestInterval; }

    public void setFastestInterval(long millis) { this.fastestInterval = millis; }

    public long getMaxWaitTime() { return maxWaitTime; }

    public void setMaxWaitTime(long millis) { this.maxWaitTime = millis; }

    public float getSmallestDisplacement() { return smallestDisplacement; }

    public void setSmallestDisplacement(float meters) { this.smallestDisplacement = meters; }

    public int getNumUpdates() { return numUpdates; }

    public void setNumUpdates(int count) { this.numUpdates = count; }

    /** The time (elapsed realtime, ms) after which the request ends. */
    public long getExpirationTime() { return expirationTime; }

    public void setExpirationTime(long millis) { this.expirationTime = millis; }

    com.google.android.gms.location.LocationRequest toGms() {
        com.google.android.gms.location.LocationRequest.Builder builder =
                new com.google.android.gms.location.LocationRequest.Builder(priority, interval)
                        .setMinUpdateIntervalMillis(fastestInterval)
                        .setMinUpdateDistanceMeters(smallestDisplacement)
                        .setMaxUpdateDelayMillis(maxWaitTime);
        // Only an explicit count is passed on, so the no-limit marker never reaches setMaxUpdates.
        if (numUpdates != Integer.MAX_VALUE) builder.setMaxUpdates(numUpdates);
        if (expirationTime != Long.MAX_VALUE) {
            // Play services takes a duration, so the absolute deadline is turned into the time
            // left. For example, a deadline of 50000 at elapsed realtime 48000 gives 2000 ms, and
            // a deadline already past is clamped to 1 ms rather than zero or less.
            long left = expirationTime - android.os.SystemClock.elapsedRealtime();
            builder.setDurationMillis(Math.max(1L, left));
        }
        return builder.build();
    }
}
