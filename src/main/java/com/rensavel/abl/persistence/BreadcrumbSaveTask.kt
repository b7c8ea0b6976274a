package com.rensavel.abl.persistence

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

/**
 * Saves one breadcrumb: it joins the in-memory queue, then the table. Completion is signalled
 * only after both.
 */
class BreadcrumbSaveTask(private val breadcrumb: Breadcrumb) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        Timber.d("Saving breadcrumb %s", breadcrumb)
        BreadcrumbRepository.breadcrumbQueue.add(breadcrumb)
        BreadcrumbRepository.breadcrumbDao.insert(breadcrumb)
        emitter.onComplete()
    }
}
