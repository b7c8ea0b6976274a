package com.rensavel.abl.workers

import android.content.Context
import app.location.tasks.LocationFetcher
import com.rensavel.abl.persistence.ErrorConsumer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * One-off location fixes: the last known location is saved as a breadcrumb and published.
 */
class RXFusedLocationService(val context: Context) {

    /** Sets up the repository if needed, then fetches and saves the last location. */
    fun fetchLastLocation() {
        Completable.create(LocationFetcher(this, 0))
            .subscribeOn(Schedulers.io())
            .subscribe(ErrorConsumer(13))
    }
}
