/*
 * Creates a new FusedLocationProviderClient on each call, bound to the application context so the
 * client holds no activity.
 */
package org.norvevik.g.location;

import android.content.Context;

/** Entry point of the location wrappers. */
public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }
}
