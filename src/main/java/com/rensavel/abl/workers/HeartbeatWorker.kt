/*
 * Runs as a WorkManager job that starts a heartbeat upload on the io scheduler and reports success
 * immediately.
 */
package com.rensavel.abl.workers

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.rensavel.abl.persistence.ErrorConsumer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@Keep
internal class HeartbeatWorker(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    var heartbeatUploadService: RXHeartbeatUploadService =
        RXHeartbeatUploadService()

    override fun doWork(): Result {
        Timber.d("Starting heartbeat upload worker...")
        val contextCopy = applicationContext
        heartbeatUploadService.apply {
            Timber.d("Uploading heartbeat..")
            // Errors from the upload go to ErrorConsumer(15) rather than to the worker's result.
            Completable
                .create { uploadHeartbeat(contextCopy); it.onComplete() }
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorConsumer(15))
        }
        // Success is returned once the upload is scheduled, so a failed upload never makes
        // WorkManager retry this run.
        return Result.success()
    }

    companion object {
        const val HB_UPLOADER_TAG = "Heartbeat_Uploader"
        const val HB_UPLOADER_UNIQUE_WORK_NAME = "Heartbeat_Uploader"
    }
}
