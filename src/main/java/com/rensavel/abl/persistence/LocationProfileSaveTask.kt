/*
 * When subscribed, writes a location profile to BreadcrumbRepository.locationProfile and to the
 * database.
 */
package com.rensavel.abl.persistence

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import timber.log.Timber

class LocationProfileSaveTask(private val profile: LocationProfile, private val mode: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // Both paths set the in-memory profile before any database write, so it changes even if a
        // write throws. RENEW_LOCATION_PROFILE (0) deletes every row and then inserts, leaving
        // one. Any other mode only inserts, replacing a row with the same id and keeping the rest.
        when(mode) {
            RENEW_LOCATION_PROFILE -> {
                BreadcrumbRepository.locationProfile = profile
                BreadcrumbRepository.locationProfileDao.deleteAll()
                BreadcrumbRepository.locationProfileDao.insert(profile)
                emitter.onComplete()
            }
            else -> {
                BreadcrumbRepository.locationProfile = profile
                BreadcrumbRepository.locationProfileDao.insert(profile)
                Timber.d("Saving location profile...")
                emitter.onComplete()
            }
        }
    }

    companion object {
        const val RENEW_LOCATION_PROFILE = 0
    }
}
