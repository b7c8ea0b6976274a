package es.zenritec.moon.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is only passed up to BaseUseCase; this class keeps no reference of its own.
 */
class GetMoonDataUseCase(
    val moonRepositoryContract: MoonRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    // Fetches the moon data flow for the given code and hands it to the subscriber
    suspend fun getMoonData(code: String, subscriber: Subscriber<Any?>) {
        subscribe(moonRepositoryContract.getMoonData(code), subscriber)
    }
}
