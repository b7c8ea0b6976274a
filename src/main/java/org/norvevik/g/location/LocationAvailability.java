/*
 * Carries one immutable flag telling a LocationCallback whether fixes can be had. The platform
 * path sets it from whether any provider qualified.
 */
package org.norvevik.g.location;

/** Whether locations can currently be had. */
public final class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return "LocationAvailability[isLocationAvailable: " + available + "]";
    }
}
