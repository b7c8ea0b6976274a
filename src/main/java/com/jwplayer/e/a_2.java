/*
 * Holds a time range in seconds, the key of the image shown during it, and an optional crop
 * region.
 */
package com.jwplayer.e;

public final class a_2 {
    public final b c;
    public final double a;
    public final double b;
    public final String d;

    public a_2(double startTime, double endTime, b cropRegion, String imageKey) {
        this.c = cropRegion;
        this.a = startTime;
        this.b = endTime;
        this.d = imageKey;
    }
}
