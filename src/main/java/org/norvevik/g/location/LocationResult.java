/*
 * Holds the fixes of one update as a read-only view of the list it was given. getLastLocation
 * returns the final element, or null for an empty list. The platform path wraps a single fix per
 * update.
 */
package org.norvevik.g.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/** The locations delivered by one update, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    @Override
    public String toString() {
        return "LocationResult" + locations;
    }
}
