package com.rensavel.abl.workers

import android.content.Context
import com.rensavel.abl.PLSLocationServices

/**
 * Restarts tracking and the workers once the location services are initialized again.
 */
class LocationServicesListener(private val context: Context) : PLSLocationServices.PLSListener {
    override fun onReady() {
        PLSLocationServices.startLocationTracking(context)
        PLSLocationServices.scheduleWorkers(context)
    }
}
