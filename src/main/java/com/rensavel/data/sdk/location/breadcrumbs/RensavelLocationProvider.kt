/*
 * Bridges the SDK's local publish broadcast to an app listener. start registers one receiver and
 * starts tracking; stop unregisters it and stops tracking and the workers. Both are synchronized
 * and share the receiver field. Each Location in a broadcast becomes a LocationModel that carries
 * the last detected activity.
 */
package com.rensavel.data.sdk.location.breadcrumbs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.activitydetection.ActivityRecognitionProvider
import com.rensavel.abl.locationproviders.LocationProvider
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel

/**
 * The app's entry to the breadcrumbs SDK: start records locations (and tells the listener of
 * each), stop ends the recording.
 */
class RensavelLocationProvider {
    /**
     * The receiver registered by the latest start; it is null when not listening.
     */
    private var receiver: BroadcastReceiver? = null

    @Synchronized
    fun start(context: Context, listener: RensavelLocationListener) {
        val appContext = context.applicationContext
        // Any earlier receiver is unregistered first, so a second start replaces the listener
        // instead of reporting each location twice.
        stopListening(appContext)
        val newReceiver = object : BroadcastReceiver() {
            // A broadcast whose bundle lacks a Location is ignored.
            override fun onReceive(receiverContext: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val location = intent.getBundleExtra(LocationProvider.getPublishAction())
                    ?.getParcelable<Location>("location") ?: return
                // The listener gets the application context, not the receiver's. Accuracy -1 marks
                // a fix without accuracy, and "UNKNOWN" stands when no activity has been detected
                // yet.
                listener.onLocationChanged(
                    appContext,
                    LocationModel(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        timestamp = location.time,
                        accuracy = if (location.hasAccuracy()) location.accuracy else -1f,
                        activity = ActivityRecognitionProvider.lastDetails?.activity ?: "UNKNOWN",
                    )
                )
            }
        }
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(newReceiver, IntentFilter(LocationProvider.getPublishAction()))
        receiver = newReceiver
        // Tracking starts after registration, so fixes from this start find a receiver already in
        // place.
        PLSLocationServices.startLocationTracking(appContext)
    }

    @Synchronized
    fun stop(context: Context) {
        val appContext = context.applicationContext
        stopListening(appContext)
        // Besides stopping updates, this cancels the config-fetch and heartbeat workers.
        PLSLocationServices.stopLocationServices(appContext)
    }

    /**
     * Not synchronized itself; it is only called from the synchronized start and stop.
     */
    private fun stopListening(context: Context) {
        receiver?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
        receiver = null
    }
}
