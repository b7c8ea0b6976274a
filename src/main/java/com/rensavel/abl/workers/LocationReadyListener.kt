/*
 * On readiness, runs a LocationFetcher with the given service and 1 on the io scheduler; errors go
 * to ErrorConsumer(14).
 */
package com.rensavel.abl.workers

import app.location.tasks.LocationFetcher
import com.rensavel.abl.persistence.BreadcrumbRepository
import com.rensavel.abl.persistence.ErrorConsumer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the last location once the repository is ready.
 */
class LocationReadyListener(private val service: RXFusedLocationService) : BreadcrumbRepository.BreadcrumbRepoListener {
    override fun onReady() {
        // onReady returns at once, and the fetch runs later on an io thread.
        Completable.create(LocationFetcher(service, 1))
            .subscribeOn(Schedulers.io())
            .subscribe(ErrorConsumer(14))
    }
}
