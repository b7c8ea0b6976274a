/*
 * Runs as a WorkManager job that loads the breadcrumb config through FetchConfigWorkerService. If
 * BreadcrumbRepository is not yet initialized, the worker starts initialization and defers the
 * load to the repository's ready callback. doWork reports success at once, without waiting for the
 * config to load.
 */
package com.rensavel.abl.workers

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.Config
import timber.log.Timber

@Keep
internal class FetchConfigWorker(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    var fetchConfigWorkerService: FetchConfigWorkerService = FetchConfigWorkerService()
    var config: Config? = null

    override fun doWork(): Result {
        Timber.d("Starting FetchConfigWorker...")

        fetchConfigWorkerService.apply {
            // The application context is captured so the anonymous listener can pass it to
            // loadConfig later.
            val contextCopy: Context = applicationContext
            if (!BreadcrumbRepository.initialized) {
                Timber.d("Repo needs initializing...")
                // The listener is installed before init so that it is already in place whenever
                // the repository signals it is ready.
                BreadcrumbRepository.listener = (object : BreadcrumbRepository.BreadcrumbRepoListener {
                    override fun onReady() {
                        Timber.d("PLSLocationServices repo ready. Fetching config...")
                        loadConfig(contextCopy)
                    }
                })
                BreadcrumbRepository.init(contextCopy)
            } else {
                loadConfig(contextCopy)
            }
        }
        count++
        return Result.success()
    }

    companion object {
        const val FETCH_CONFIG_TAG = "FetchConfig_Worker"
        private var count = 1
    }
}
