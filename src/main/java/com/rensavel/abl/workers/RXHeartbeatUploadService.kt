/*
 * Sends the heartbeat, then every stored breadcrumb in one request. On success it removes those
 * breadcrumbs from both the table and the in-memory queue. All calls block the calling thread.
 */
package com.rensavel.abl.workers

import android.content.Context
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.upload.WebLogBreadcrumbUploader
import com.rensavel.abl.upload.WebLogHeartbeatUploader
import timber.log.Timber

/**
 * The heartbeat upload: a heartbeat with the device state, then the stored breadcrumbs; those
 * uploaded are deleted.
 */
class RXHeartbeatUploadService {
    private val heartbeatUploader = WebLogHeartbeatUploader()
    private val breadcrumbUploader = WebLogBreadcrumbUploader()

    fun uploadHeartbeat(context: Context) {
        // With no config loaded, neither upload is attempted.
        val config = BreadcrumbRepository.config ?: run {
            Timber.d("No config; heartbeat not uploaded")
            return
        }
        // The heartbeat's result is ignored, so breadcrumbs are still sent when it fails.
        heartbeatUploader.upload(config)
        val breadcrumbs = BreadcrumbRepository.breadcrumbDao.getAll()
        if (breadcrumbs.isNotEmpty() && breadcrumbUploader.upload(config, breadcrumbs)) {
            // The cutoff is one past the newest uploaded timestamp: newest 1000 gives 1001.
            val newest = breadcrumbs.maxOf { it.timestamp }
            val deleted = BreadcrumbRepository.breadcrumbDao.deleteOlderThan(newest + 1)
            // The queue drops the same breadcrumbs, keeping it in step with the table.
            BreadcrumbRepository.breadcrumbQueue.removeAll(breadcrumbs.toSet())
            Timber.d("%d uploaded breadcrumbs deleted", deleted)
        }
    }
}
