/*
 * When subscribed, writes a config to the database and to BreadcrumbRepository.config, in one of
 * two modes.
 */
package com.rensavel.abl.persistence

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import timber.log.Timber

class ConfigSaveTask(private val config: Config, private val mode: Int) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // ADD_CONFIG sets memory before inserting, so memory changes even if the insert throws.
        // Every other mode, RENEW_CONFIG included, clears the table first so one row remains, and
        // updates memory only after both writes succeed.
        when(mode) {
            ADD_CONFIG -> {
                BreadcrumbRepository.config = config
                Timber.d("Adding config %s ", config)
                BreadcrumbRepository.configDao.insert(config)
                emitter.onComplete()
            }
            else -> {
                BreadcrumbRepository.configDao.deleteAll()
                BreadcrumbRepository.configDao.insert(config)
                BreadcrumbRepository.config = config
                emitter.onComplete()
            }
        }
    }

    companion object {
        const val ADD_CONFIG = 0
        const val RENEW_CONFIG = 1
    }
}
