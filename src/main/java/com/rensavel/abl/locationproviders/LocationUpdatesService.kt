/*
 * Holds at most one fused-location update request, built from the repository's location profile,
 * and removes it on stop. start and stop are synchronized on the single instance and share client
 * and callback. Both are set only after a request succeeds and are cleared together.
 */
package com.rensavel.abl.locationproviders

import android.content.Context
import android.location.Location
import android.os.Looper
import app.location.callbacks.LocationSuccessListener
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.LocationProfile
import com.rensavel.abl.workers.RXFusedLocationService
import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationCallback
import org.norvevik.g.location.LocationRequest
import org.norvevik.g.location.LocationResult
import org.norvevik.g.location.LocationServices
import timber.log.Timber

/**
 * Periodic location updates with the current location profile. Each fix is saved as a breadcrumb
 * and published by the same handler that saves a one-off last location.
 */
class LocationUpdatesService private constructor() {
    /**
     * Null means no request is active; it is set together with callback only after
     * requestLocationUpdates returned.
     */
    private var client: FusedLocationProviderClient? = null
    private var callback: LocationCallback? = null

    @Synchronized
    fun start(context: Context) {
        // Removes any earlier request first, so a repeated start replaces it instead of
        // registering a second callback.
        stop(context)
        // Before the repository has loaded, a default LocationProfile is used.
        val profile: LocationProfile = if (BreadcrumbRepository.initialized) BreadcrumbRepository.locationProfile else LocationProfile()
        // A disabled profile (the OFF preset) returns after the stop above, leaving no updates
        // running.
        if (!profile.enabled) {
            Timber.d("Location profile %s is off; no updates requested", profile.name)
            return
        }
        // Each request setting is copied from the profile unchanged.
        val request = LocationRequest.create().apply {
            priority = profile.priority
            interval = profile.interval
            fastestInterval = profile.fastestInterval
            maxWaitTime = profile.maxWaitTime
        }
        // Created once per start and shared by every fix this request delivers.
        val service = RXFusedLocationService(context)
        val newCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                // A result may carry several locations, and each is handled in order; a null
                // result or list is skipped.
                result?.locations?.forEach { location: Location ->
                    LocationSuccessListener(service, 1).onSuccess(location)
                }
            }
        }
        val newClient = LocationServices.getFusedLocationProviderClient(context)
        try {
            // Callbacks run on the main looper. A SecurityException is thrown without location
            // permission; then client and callback stay null and the next stop does nothing.
            newClient.requestLocationUpdates(request, newCallback, Looper.getMainLooper())
            client = newClient
            callback = newCallback
            Timber.d("Location updates requested with profile %s", profile)
        } catch (e: SecurityException) {
            Timber.d("SecurityExeption: Permission needed for getting location updates.")
        }
    }

    @Synchronized
    fun stop(context: Context) {
        // Returns at once when no request is active, so stop before start or twice in a row does
        // nothing.
        val oldCallback = callback ?: return
        client?.removeLocationUpdates(oldCallback)
        client = null
        callback = null
    }

    /**
     * The single instance that PLSLocationServices starts and stops.
     */
    companion object {
        @JvmField
        val instance = LocationUpdatesService()
    }
}
