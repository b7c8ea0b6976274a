/*
 * Runs as a Completable source that turns the app's chosen location profile name into stored
 * request settings. The name comes from the current Profile of the app's config, and the matching
 * Basic preset supplies the intervals and priority. The profile is then saved through a save task
 * that is given this emitter, so completion is signalled there. Tracking is restarted or stopped
 * only when the new profile differs from the one held before and the location services are on.
 */
package app.location.tasks

import android.content.Context
import com.rensavel.abl.PLSLocationServices
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.LocationProfile
import com.rensavel.abl.persistence.LocationProfileSaveTask
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelBreadcrumbsConfig
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber
import com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile as ProfilePreset

/**
 * Applies the app's current location profile: the named preset gives the request intervals and
 * priority, the stored profile is replaced, and tracking restarts with it (or stops for "OFF").
 */
internal class LocationProfileApplier(
    private val config: RensavelBreadcrumbsConfig,
    private val applicationContext: Context,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val name = config.getCurrentProfile(applicationContext).locationProfile
        // The name must equal a Basic constant name exactly, so an unknown name, or "off" in place
        // of "OFF", falls back to DEFAULT.
        val basic = ProfilePreset.Basic.values().firstOrNull { it.name == name } ?: ProfilePreset.Basic.DEFAULT
        val preset = ProfilePreset(basic)
        val profile = LocationProfile(
            enabled = basic != ProfilePreset.Basic.OFF,
            interval = preset.mRegIntervalMillis,
            fastestInterval = preset.mMinIntervalMillis,
            priority = preset.priority,
            maxWaitTime = preset.mMaxIntervalMillis,
            name = basic.name,
        )
        Timber.i("Location profile %s: %s", name, preset)
        // Taken before the save task runs, so it compares against the profile held until now.
        val changed = BreadcrumbRepository.locationProfile != profile
        LocationProfileSaveTask(profile, LocationProfileSaveTask.RENEW_LOCATION_PROFILE).subscribe(emitter)
        // When nothing changed or the services are off, only the saved profile changes;
        // LocationUpdatesService.start reads it on its next run.
        if (changed && PLSLocationServices.isPLSServiceEnabled()) {
            // startLocationTracking first removes the running request, so this restarts updates
            // with the new intervals.
            if (profile.enabled) PLSLocationServices.startLocationTracking(applicationContext)
            else PLSLocationServices.stopLocationServices(applicationContext)
        }
    }
}
