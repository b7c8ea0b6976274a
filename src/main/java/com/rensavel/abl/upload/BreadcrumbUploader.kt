/*
 * A default upload on an interface: implementers supply only the HTTP client. upload turns all
 * breadcrumbs into one JSON body, posts it and returns the client's success flag.
 * RXHeartbeatUploadService deletes breadcrumbs only when this returns true.
 */
package com.rensavel.abl.upload

import com.rensavel.abl.persistence.Breadcrumb
import com.rensavel.abl.persistence.Config
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads breadcrumbs to the config's destination (its destinationZone is the upload base URL,
 * taken from the app's settings), at destinationZone + "breadcrumbs".
 */
interface BreadcrumbUploader {
    val httpClient: OkHttpWebClient

    fun upload(config: Config, breadcrumbs: List<Breadcrumb>): Boolean {
        // Without a destination nothing is sent and false comes back, so the caller keeps the
        // breadcrumbs.
        if (config.destinationZone.isEmpty()) return false
        val crumbs = JSONArray()
        breadcrumbs.forEach {
            crumbs.put(
                JSONObject()
                    .put("timestamp", it.timestamp)
                    .put("lat", DecimalFormatter.formatNumber(it.latitude))
                    .put("lng", DecimalFormatter.formatNumber(it.longitude))
                    .put("haccuracy", it.haccuracy.toDouble())
                    .put("altitude", it.altitude)
                    .put("bearing", it.bearing.toDouble())
                    .put("speed", it.speed.toDouble())
                    .put("provider", it.provider)
                    .put("battery", it.batteryLevel)
                    .put("activity", it.activity)
            )
        }
        // One request carries every breadcrumb; an empty list still sends an empty array.
        val body = JSONObject()
            .put("userId", config.userId)
            .put("appVersion", config.appVersion)
            .put("device", OSUtilities.getDeviceName())
            .put("breadcrumbs", crumbs)
        // A trailing slash is dropped first, so a zone ending in "x/" and one ending in "x" both
        // post to "x/breadcrumbs".
        return httpClient.postJson(config.destinationZone.trimEnd('/') + "/breadcrumbs", body.toString())
    }
}
