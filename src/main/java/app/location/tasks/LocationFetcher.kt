/*
 * Serves as the body of a Completable in two modes. Mode 0 makes sure the breadcrumb repository is
 * initialized, handing it a LocationReadyListener when it is not. When the repository is already
 * initialized, mode 0 instead starts a mode 1 fetch on an IO thread. Mode 1 asks the fused
 * location client for the last known location. It hands the result to LocationSuccessListener,
 * which saves and broadcasts it.
 */
package app.location.tasks

import android.annotation.SuppressLint

import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.ErrorConsumer
import com.rensavel.abl.workers.LocationReadyListener
import com.rensavel.abl.workers.RXFusedLocationService

import app.location.callbacks.LocationSuccessListener

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.schedulers.Schedulers

import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationServices

import timber.log.Timber

/**
 * A class for getting a single location fix, and broadcasting it.
 */
class LocationFetcher(
    private val service: RXFusedLocationService,
    private val type: Int
) : CompletableOnSubscribe {

    @SuppressLint("MissingPermission")
    override fun subscribe(emitter: CompletableEmitter) {


        // Both branches complete the emitter at once; any location arrives later through the
        // success listener.
        when (type) {
            0 -> {
                // Init repository should we need to...
                if (!BreadcrumbRepository.initialized) {
                    Timber.d("Repo needs initializing...")
                    // The listener is set before init runs, and this branch starts no fetch
                    // itself.
                    BreadcrumbRepository.listener = LocationReadyListener(service)
                    BreadcrumbRepository.init(service.context)
                } else {
                    // First fetch location...
                    Completable.create(LocationFetcher(service, 1))
                        .subscribeOn(Schedulers.io())
                        .subscribe(ErrorConsumer(14))
                }
                emitter.onComplete()
            }
            else -> {
                val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(service.context)
                try {
                    // Without location permission the SecurityException is only logged, and the
                    // emitter still completes normally.
                    client.lastLocation.addOnSuccessListener(LocationSuccessListener(service, 1))
                } catch (e: SecurityException) {
                    Timber.d("SecurityExeption: Permission needed for getting location updates.")
                }
                emitter.onComplete()
            }
        }
    }
}
