package com.rensavel.abl.locationproviders

import android.location.Location
import com.rensavel.abl.persistence.Breadcrumb

/**
 * Makes a breadcrumb from a location fix. The row id is the fix time in seconds, so fixes of
 * different seconds keep separate rows.
 */
class BreadcrumbFactory private constructor() {

    fun createBreadcrumb(location: Location, batteryLevel: Int?, activity: String): Breadcrumb =
        Breadcrumb(
            id = (location.time / 1000L).toInt(),
            timestamp = location.time,
            latitude = location.latitude,
            longitude = location.longitude,
            haccuracy = if (location.hasAccuracy()) location.accuracy else -1f,
            altitude = location.altitude,
            bearing = location.bearing,
            provider = location.provider?.take(1) ?: "f",
            speed = location.speed,
            batteryLevel = batteryLevel ?: -1,
            activity = activity,
        )

    companion object {
        @JvmStatic
        val instance = BreadcrumbFactory()
    }
}
