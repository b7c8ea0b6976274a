package com.rensavel.abl

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.rensavel.abl.locationproviders.LocationUpdatesService
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.Config
import com.rensavel.abl.persistence.ConfigSaveTask
import com.rensavel.abl.workers.FetchConfigWorker
import com.rensavel.abl.workers.HeartbeatWorker
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The location services of the breadcrumbs SDK: initialisation with the app's settings, location
 * tracking and the periodic workers (config fetch and heartbeat upload).
 */
object PLSLocationServices {

    interface PLSListener {
        fun onReady()
    }

    /** Told once initialize has stored the config. */
    var listener: PLSListener? = null

    var initialized: Boolean = false
        private set

    /**
     * Stores the app's settings as the SDK config (replacing the previous one), then marks the
     * services initialized and tells the listener. The repository is set up first if needed.
     */
    fun initialize(
        userId: String,
        aamId: String,
        appVersion: String,
        configClassName: String,
        destinationZone: String,
        context: Context,
    ) {
        val appContext = context.applicationContext
        val store = {
            val config = Config(
                userId = userId,
                aamId = aamId,
                appVersion = appVersion,
                configClassName = configClassName,
                destinationZone = destinationZone,
                plsEnabled = BreadcrumbRepository.config?.plsEnabled ?: true,
            )
            Completable.create(ConfigSaveTask(config, ConfigSaveTask.RENEW_CONFIG))
                .subscribeOn(Schedulers.io())
                .subscribe {
                    Timber.d("PLS Location Services initialized with config %s", config)
                    initialized = true
                    listener?.onReady()
                }
        }
        if (!BreadcrumbRepository.initialized) {
            BreadcrumbRepository.listener = object : BreadcrumbRepository.BreadcrumbRepoListener {
                override fun onReady() {
                    store()
                }
            }
            BreadcrumbRepository.init(appContext)
        } else {
            store()
        }
    }

    fun isPLSServiceEnabled(): Boolean = initialized && BreadcrumbRepository.config?.plsEnabled == true

    /** Starts location updates with the current location profile. */
    fun startLocationTracking(context: Context) {
        Timber.d("Starting location tracking...")
        LocationUpdatesService.instance.start(context.applicationContext)
    }

    /** Stops location updates and the periodic workers. */
    fun stopLocationServices(context: Context) {
        Timber.d("Stopping location services...")
        LocationUpdatesService.instance.stop(context.applicationContext)
        WorkManager.getInstance(context.applicationContext).apply {
            cancelAllWorkByTag(FetchConfigWorker.FETCH_CONFIG_TAG)
            cancelUniqueWork(HeartbeatWorker.HB_UPLOADER_UNIQUE_WORK_NAME)
        }
    }

    /** Schedules the config fetch (every 12 hours) and the heartbeat upload (every 6 hours). */
    fun scheduleWorkers(context: Context) {
        Timber.d("Scheduling PLS workers...")
        val workManager = WorkManager.getInstance(context.applicationContext)
        workManager.enqueueUniquePeriodicWork(
            FetchConfigWorker.FETCH_CONFIG_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<FetchConfigWorker>(12, TimeUnit.HOURS)
                .addTag(FetchConfigWorker.FETCH_CONFIG_TAG).build(),
        )
        workManager.enqueueUniquePeriodicWork(
            HeartbeatWorker.HB_UPLOADER_UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<HeartbeatWorker>(6, TimeUnit.HOURS)
                .addTag(HeartbeatWorker.HB_UPLOADER_TAG).build(),
        )
    }
}
