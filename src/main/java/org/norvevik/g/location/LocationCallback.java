package org.norvevik.g.location;

/** Receives location updates and availability changes. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}

    public void onLocationAvailability(LocationAvailability availability) {}
}
