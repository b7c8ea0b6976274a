/*
 * Gives each heartbeat uploader instance its own new OkHttpWebClient.
 */
package com.rensavel.abl.upload

internal class WebLogHeartbeatUploader : HeartbeatUploader {
    override val httpClient: OkHttpWebClient = OkHttpWebClient()
}
