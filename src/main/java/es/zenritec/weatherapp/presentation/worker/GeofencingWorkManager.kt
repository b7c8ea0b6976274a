/*
 * Schedules and cancels the hourly background job that refreshes the geofencing notification.
 * schedule registers a unique periodic GeofencingWorker request that runs only while a network
 * connection is available. cancel removes work by the request tag that schedule attaches, so both
 * methods depend on that same tag string.
 */
package es.zenritec.weatherapp.presentation.worker

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import es.zenritec.notifications.presentation.GeofencingWorkManagerProvider
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GeofencingWorkManager(
    private val workManager: WorkManager
): GeofencingWorkManagerProvider {

    /**
     * Built once, on the first schedule call, and reused by later calls.
     */
    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    override fun schedule() {
        val workRequest =
            PeriodicWorkRequestBuilder<GeofencingWorker>(60, TimeUnit.MINUTES)
                .addTag("geofencing_work_request_tag")
                .setConstraints(constraints)
                .build()

        Timber.tag("GeofencingWorkManager")
            .d("scheduling work geofencing_work_tag")

        // UPDATE keeps existing work under this unique name and applies the new request to it, so
        // repeated schedule calls never queue a second copy.
        workManager.enqueueUniquePeriodicWork(
            "geofencing_work_tag",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    override fun cancel() {
        Timber.tag("GeofencingWorkManager").d("cancelling work geofencing_work_tag")
        workManager.cancelAllWorkByTag("geofencing_work_request_tag")
    }
}
