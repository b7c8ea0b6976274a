/*
 * Fills BreadcrumbRepository from its DAOs and then flips its initialized flag. It calls the
 * repository listener before completing, so a listener such as the one
 * PLSLocationServices.initialize sets runs on this thread with the data already loaded.
 */
package com.rensavel.abl.persistence

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

/**
 * Loads the stored config, location profile and breadcrumbs into the repository, then marks it
 * initialized and tells its listener.
 */
internal class ConfigLoadTask : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val stored: Config? = BreadcrumbRepository.configDao.getConfig()
        // No stored config leaves the config the repository already holds.
        if (stored != null) BreadcrumbRepository.config = stored
        val profile: LocationProfile? = BreadcrumbRepository.locationProfileDao.getProfile()
        BreadcrumbRepository.locationProfile = profile ?: LocationProfile()
        // Clearing first keeps the queue equal to the table rather than appending duplicates on a
        // second load.
        BreadcrumbRepository.breadcrumbQueue.clear()
        BreadcrumbRepository.breadcrumbQueue.addAll(BreadcrumbRepository.breadcrumbDao.getAll())
        Timber.d("Repo loaded: config=%s profile=%s", stored, BreadcrumbRepository.locationProfile)
        // Set before the listener runs, so code it calls sees the repository as initialized.
        BreadcrumbRepository.initialized = true
        BreadcrumbRepository.listener?.onReady()
        emitter.onComplete()
    }
}
