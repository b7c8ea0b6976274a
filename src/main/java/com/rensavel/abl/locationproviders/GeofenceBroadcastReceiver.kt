/*
 * Receives a geofence broadcast, logs it and wraps the context and the possibly null intent in a
 * GeofenceRequest. A Processor around that request is prepared first, then given AppIO.background,
 * then launched.
 */
package com.rensavel.abl.locationproviders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import geofencing.GeofenceRequest
import logging.Logger
import tasks.Processor
import threads.AppIO

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        geofenceIntent: Intent?,
    ) {
        Logger.log("Geofence event trigger...")
        Logger.log("Processing Geofence event..")

        Processor(
            GeofenceRequest(
                context,
                geofenceIntent,
                10,
            ),
        ).also {
            // The order matters: prepare runs before runOn picks the executor, and launch comes
            // last.
            it.prepare()
                .runOn(AppIO.background)
                .launch(androidx.constraintlayout.core.state.a_2.B)
        }
    }
}
