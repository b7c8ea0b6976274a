package com.rensavel.abl.workers

import android.content.Context
import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.Config
import com.rensavel.abl.persistence.ErrorConsumer
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelBreadcrumbsConfig
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import app.location.tasks.LocationProfileApplier
import app.location.tasks.TrackingStatusApplier
import timber.log.Timber

internal class FetchConfigWorkerService {

    /**
     * Nothing happens when the repository has no config. The named class needs a no-argument
     * constructor and must implement RensavelBreadcrumbsConfig. Any failure, including the cast or
     * the tracking check, is logged, and the profile is then not set.
     */
    fun loadConfig(applicationContext: Context) {
        BreadcrumbRepository.config?.apply {
            val className = configClassName
            Timber.d("Using config class name[%s]", className)
            Timber.d("Loading config class[%s]", className)
            try {
                //Create instance of the configured config class
                val configClass =
                    Class.forName(className).newInstance() as RensavelBreadcrumbsConfig
                //check tracking status with the config class
                checkTrackingStatus(configClass, applicationContext)

                //set profile with the config class
                setLocationServicesProfile(configClass, applicationContext)

            } catch (e: Exception) {
                Timber.d("Loading config failed.")
                Timber.e(e)
            }
        }
    }

    fun checkTrackingStatus(
        pconfig: RensavelBreadcrumbsConfig,
        applicationContext: Context
    ) {
        Timber.i("Checking location tracking status...")

        // TrackingStatusApplier gets this holder rather than the config value itself.
        val config = Ref.ObjectRef<Config?>()
        config.element = BreadcrumbRepository.config
        Timber.i(
            "Current PLSLocationServices status enabled=%s config=%s",
            PLSLocationServices.isPLSServiceEnabled(),
            config.element
        )
        // Without a config nothing is scheduled.
        if (config.element != null) {
            // The work runs on Schedulers.c, and errors go to ErrorConsumer. This call returns
            // before the tracking status is applied.
            Completable
                .create(
                    TrackingStatusApplier(
                        pconfig,
                        applicationContext,
                        config,
                        this
                    )
                )
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorConsumer(10))
        }
    }

    companion object {
        /**
         * Sets the location services profile from the given config.
         *
         * @param pbcConfig breadcrumb config object
         * @param applicationContext application context
         */
        internal fun setLocationServicesProfile(
            pbcConfig: RensavelBreadcrumbsConfig,
            applicationContext: Context
        ) {
            Timber.i("Setting location services profile...")
            // This call returns before the profile is applied, and errors go to ErrorConsumer
            // rather than to the caller.
            Completable
                .create(LocationProfileApplier(pbcConfig, applicationContext))
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorConsumer(11))
        }
    }
}
