/*
 * Converts a colon-separated timestamp into seconds.
 */
package com.jwplayer.e;

public final class d_2 {
    // Parses "hh:mm:ss" or "mm:ss" into seconds
    public static double a(String timestamp) {
        String[] timestampParts = timestamp.split(":");
        double seconds = 0.0D;
        int index = 0;
        if (timestampParts.length == 3) {
            seconds += Double.parseDouble(timestampParts[0]) * 3600.0D;
            index = 1;
        }

        // Example: "01:02:03.5" gives 3600 + 120 + 3.5 = 3723.5, and "02:03" gives 123. A string
        // with no colon throws ArrayIndexOutOfBoundsException.
        seconds = Double.parseDouble(timestampParts[index]) * 60.0D + Double.parseDouble(timestampParts[index + 1]) + seconds;
        return seconds;
    }
}
