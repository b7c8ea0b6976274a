/*
 * Provides last-location and location-update calls that go to Google Play services when they
 * report SUCCESS and to the platform LocationManager otherwise, checking this on each
 * last-location or update request. Results come back as this layer's Task, either bridged from a
 * Play services task or completed at once. requestLocationUpdates records each callback in a
 * shared map against what it registered, a Play services callback or a PlatformListener.
 * removeLocationUpdates takes that entry out and unregisters it on the matching side, so removal
 * must go through the same client instance that made the request.
 */
package org.norvevik.g.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.norvevik.g.tasks.Task;

/**
 * The fused location client on the Google side. Where Google Play services are available it forwards to
 * their FusedLocationProviderClient; elsewhere it fuses the platform LocationManager providers itself
 * (GPS and network, or the passive provider for a no-power request).
 */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private final Context context;
    /**
     * Maps each caller's callback to its registration on whichever side took it. It is guarded by
     * its own monitor because platform listeners also remove entries, from the looper thread that
     * delivers their fixes.
     */
    private final Map<LocationCallback, Object> registrations = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private boolean useGms() {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (RuntimeException e) {
            // The check throws when the app's manifest lacks the Play services version: they can't be used.
            return false;
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Copies the outcome of a Play services task into a new Task. Success, failure and cancel each
     * complete it, and Task ignores any completion after the first.
     */
    private static <T> Task<T> bridge(com.google.android.gms.tasks.Task<T> gmsTask) {
        Task<T> task = new Task<>();
        gmsTask.addOnSuccessListener(task::setResult).addOnFailureListener(task::setException)
                .addOnCanceledListener(task::setCanceled);
        return task;
    }

    /** The newest location known, or null. */
    public Task<Location> getLastLocation() {
        if (useGms()) {
            return bridge(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context).getLastLocation());
        }
        Task<Location> task = new Task<>();
        LocationManager manager = locationManager();
        // Keeps, across all providers, the last known fix with the greatest time. For example, a
        // GPS fix at time 1000 and a network fix at time 2000 give the network fix. With no fixes
        // at all, the task succeeds with null.
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        task.setResult(best);
        return task;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // A null looper means delivery on the main thread, on either side.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        if (useGms()) {
            com.google.android.gms.location.LocationCallback gmsCallback = new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(com.google.android.gms.location.LocationResult result) {
                    callback.onLocationResult(new LocationResult(result.getLocations()));
                }

                @Override
                public void onLocationAvailability(com.google.android.gms.location.LocationAvailability availability) {
                    callback.onLocationAvailability(new LocationAvailability(availability.isLocationAvailable()));
                }
            };
            // The callback is stored before the request is made, so removeLocationUpdates can find
            // it even while the request is still pending.
            synchronized (registrations) {
                registrations.put(callback, gmsCallback);
            }
            return bridge(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(request.toGms(), gmsCallback, target));
        }
        Task<Void> task = new Task<>();
        // Drops any earlier registration of this callback, on either side, so a repeated request
        // leaves a single listener for it.
        removeLocationUpdates(callback);
        LocationManager manager = locationManager();
        List<String> providers = new ArrayList<>();
        // A no-power request only listens passively, to fixes obtained for others. Any other
        // priority uses GPS and network, each only if it is present and enabled.
        if (request.getPriority() == LocationRequest.getPRIORITY_NO_POWER()) {
            if (manager.getAllProviders().contains(LocationManager.PASSIVE_PROVIDER)) providers.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) providers.add(provider);
            }
        }
        // Availability is reported before any fix arrives. When no provider qualified, it is
        // false, nothing is registered, and the task still succeeds with null.
        callback.onLocationAvailability(new LocationAvailability(!providers.isEmpty()));
        if (providers.isEmpty()) {
            task.setResult(null);
            return task;
        }
        PlatformListener listener = new PlatformListener(manager, request, callback);
        synchronized (registrations) {
            registrations.put(callback, listener);
        }
        try {
            for (String provider : providers) {
                // The fastest interval, not the interval, becomes the platform's minimum time
                // between fixes, and the smallest displacement becomes the minimum distance. One
                // listener serves every chosen provider.
                manager.requestLocationUpdates(provider, request.getFastestInterval(), request.getSmallestDisplacement(), listener, target);
            }
            task.setResult(null);
        } catch (SecurityException e) {
            // A missing location permission throws here. The listener is unregistered and its map
            // entry dropped before the task fails with that exception.
            removeLocationUpdates(callback);
            task.setException(e);
        }
        return task;
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Object registration;
        synchronized (registrations) {
            // Because the entry is removed first, a second remove call or an unknown callback
            // finds null and just gets a completed task.
            registration = registrations.remove(callback);
        }
        // Play services registrations are removed through Play services and their task is bridged.
        // Platform listeners are removed from LocationManager, and the task completes at once.
        if (registration instanceof com.google.android.gms.location.LocationCallback) {
            return bridge(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
                    .removeLocationUpdates((com.google.android.gms.location.LocationCallback) registration));
        }
        if (registration instanceof PlatformListener) locationManager().removeUpdates((PlatformListener) registration);
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    /** Delivers platform fixes to one callback until its update count or expiration time is reached. */
    private final class PlatformListener implements LocationListener {
        private final LocationManager manager;
        private final LocationRequest request;
        private final LocationCallback callback;
        /**
         * Counts the fixes passed to the callback. It is changed only in onLocationChanged, on the
         * looper the updates were requested on.
         */
        private int delivered;

        PlatformListener(LocationManager manager, LocationRequest request, LocationCallback callback) {
            this.manager = manager;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            // The expiration time is compared with elapsed realtime, so it is an absolute
            // deadline. A fix arriving after the deadline ends the registration and is not
            // delivered.
            if (SystemClock.elapsedRealtime() > request.getExpirationTime()) {
                removeLocationUpdates(callback);
                return;
            }
            delivered++;
            // The listener is removed before the last fix is handed over, so the limit is still
            // met. For example, with numUpdates 3 the third fix unregisters the listener and is
            // still delivered.
            if (delivered >= request.getNumUpdates()) removeLocationUpdates(callback);
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    }
}
