/*
 * Handles a successful task result in one of two modes chosen by the integer passed in. In mode 0
 * it cancels the target PendingIntent and ignores the result. In any other mode it treats the
 * result as a location fix. For a non-null fix it reads the battery level from the sticky battery
 * broadcast and builds a breadcrumb tagged with the last started activity. It then saves the
 * breadcrumb on an IO thread and sends the fix as a local broadcast to in-process receivers. The
 * target must match the mode: a PendingIntent for 0 and an RXFusedLocationService otherwise, or
 * the cast throws.
 */
package app.location.callbacks

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rensavel.abl.activitydetection.ActivityRecognitionProvider
import com.rensavel.abl.locationproviders.BreadcrumbFactory
import com.rensavel.abl.locationproviders.LocationProvider
import com.rensavel.abl.persistence.BreadcrumbSaveTask
import com.rensavel.abl.persistence.ErrorConsumer
import com.rensavel.abl.workers.RXFusedLocationService

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import org.norvevik.g.tasks.OnSuccessListener

import timber.log.Timber

class LocationSuccessListener(
    private val target: Any?,
    private val type: Int
) : OnSuccessListener<Any> {
    override fun onSuccess(loc: Any?) {
        when (type) {
            // A null target throws here because of the non-null assertion; the location argument
            // is not read in this mode.
            0 -> {
                (target as PendingIntent?)!!.cancel()
            }
            else -> {
                // A result that is not a Location throws ClassCastException. A null result passes
                // the cast and is skipped by the check below.
                loc as Location?
                val service = (target as RXFusedLocationService?)!!
                Timber.d("Retrieved last location successfully- %s", loc)
                if (loc != null) {
                    Timber.d("Saving location %s", loc.toString())
                    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    // Registering a null receiver returns the last sticky battery intent without
                    // subscribing, so there is nothing to unregister later. The level is null when
                    // no sticky intent exists and -1 when the intent has no level extra.
                    val batteryStatus = service.context.registerReceiver(null, ifilter)
                    val batteryPct = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    // The activity label is used only while the last transition is "STARTED". An
                    // ended transition, or no detection at all, gives "UNKNOWN".
                    val breadcrumb = BreadcrumbFactory.instance
                        .createBreadcrumb(
                            loc,
                            batteryPct,
                            if (ActivityRecognitionProvider.lastDetails != null &&
                                ActivityRecognitionProvider.lastDetails!!.transitionType == "STARTED"
                            )
                                ActivityRecognitionProvider.lastDetails!!.activity
                            else "UNKNOWN"
                        )
                    // onErrorComplete swallows save failures. The save also runs asynchronously,
                    // so the broadcast below goes out without waiting for it and whether or not it
                    // succeeds.
                    Completable.create(BreadcrumbSaveTask(breadcrumb))
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .subscribe(ErrorConsumer(3))
                    Timber.d("Location saved")
                    Timber.d("Broadcasting Periodic Location update...: %s", loc)
                    val intent = Intent()
                    intent.action = LocationProvider.getPublishAction()
                    val bundle = Bundle()
                    bundle.putParcelable("location", loc)
                    // The publish action string doubles as the extra key. Receivers fetch the
                    // bundle with that same string and then read "location" from it.
                    intent.putExtra(LocationProvider.getPublishAction(), bundle)
                    LocalBroadcastManager.getInstance(service.context).sendBroadcast(intent)
                }
            }
        }
    }
}
