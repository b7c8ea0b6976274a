/*
 * Brings the stored tracking flag in line with the enabled state the breadcrumbs config reports
 * for the context. When the two differ, it saves the new flag into the repository config. It then
 * either stops location services or, if the current location profile is enabled, starts them
 * again. Starting means initializing from the stored config on first use, or just rescheduling
 * workers once initialized. When the flags already match nothing changes, and the emitter
 * completes on both paths.
 */
package app.location.tasks

import android.content.Context

import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.Config
import com.rensavel.abl.workers.FetchConfigWorkerService
import com.rensavel.abl.workers.LocationServicesListener
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelBreadcrumbsConfig

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class TrackingStatusApplier(

    private val config: RensavelBreadcrumbsConfig,
    private val applicationContext: Context,
    private val configRef: Ref.ObjectRef<*>,
    private val service: FetchConfigWorkerService
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val plsTrackingEnabled: Boolean = config.isEnabled(applicationContext)
        Timber.i("Setting tracking status=[%s]", plsTrackingEnabled)
        // The profile is read before any change is made, so the enable decision uses its current
        // state.
        val currentProfile = BreadcrumbRepository.locationProfile
        Timber.d(
            "Current PLS Config status=[%s]",
            (configRef.element as Config).plsEnabled
        )
        if ((configRef.element as Config).plsEnabled != plsTrackingEnabled) {
            Timber.i("Saving new PLS Config status=[%s]", plsTrackingEnabled)
            val config = configRef.element as Config
            config.plsEnabled = plsTrackingEnabled
            BreadcrumbRepository.config = config
            BreadcrumbRepository.updateConfig(config)
            if (!plsTrackingEnabled) {
                Timber.i("Disabling PLS Location services..")
                Timber.d("Disabling location tracking...")
                PLSLocationServices.stopLocationServices(applicationContext)
            } else if (currentProfile.enabled) {
                Timber.i("Enabling PLS Location services..")
                Timber.d("Restarting PLS Location Services...")
                PLSLocationServices.listener = LocationServicesListener(applicationContext)

                val config = BreadcrumbRepository.config
                // With no stored config nothing is started, even though the flag was saved as
                // enabled.
                if (config != null) {
                    // The first enable passes the stored identifiers to initialize. Once services
                    // are initialized, only the workers are scheduled again.
                    if (!PLSLocationServices.initialized) {
                        Timber.d("FetchConfig Initializing PLS Location Services with config %s", config)
                        PLSLocationServices.initialize(
                            config.userId,
                            config.aamId,
                            config.appVersion,
                            config.configClassName,
                            config.destinationZone,
                            applicationContext
                        )
                    } else {
                        PLSLocationServices.scheduleWorkers(applicationContext)
                    }
                }
            } else {
                Timber.d("User has requested tracking off.")
            }
        }
        // Reached both when the flag changed and when it already matched.
        emitter.onComplete()
    }
}
