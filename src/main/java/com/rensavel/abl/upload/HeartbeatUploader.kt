/*
 * Follows BreadcrumbUploader: a default upload builds a small JSON document and posts it through
 * the implementer's client.
 */
package com.rensavel.abl.upload

import com.rensavel.abl.persistence.Config
import org.json.JSONObject

/**
 * Uploads a heartbeat (who and when, tracking on or off) to destinationZone + "heartbeat".
 */
interface HeartbeatUploader {
    val httpClient: OkHttpWebClient

    fun upload(config: Config): Boolean {
        // An empty destination sends nothing and returns false.
        if (config.destinationZone.isEmpty()) return false
        // The timestamp is the sending time in milliseconds, not a fix time.
        val body = JSONObject()
            .put("userId", config.userId)
            .put("appVersion", config.appVersion)
            .put("device", OSUtilities.getDeviceName())
            .put("plsEnabled", config.plsEnabled)
            .put("timestamp", System.currentTimeMillis())
        return httpClient.postJson(config.destinationZone.trimEnd('/') + "/heartbeat", body.toString())
    }
}
