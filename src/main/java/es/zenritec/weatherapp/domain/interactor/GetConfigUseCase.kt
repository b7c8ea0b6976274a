/*
 * Fetches the user configuration through ConfigurationUseCase.subscribeWithConfiguration and
 * forwards each configuration it yields to the caller's Subscriber.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetConfigUseCase @Inject constructor(
    contract: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(contract, dispatcher) {

    suspend fun getUserConfiguration(subscriber: Subscriber<Any?>) {
        // Only onNext is invoked from this lambda, so the Subscriber's other callbacks are never
        // called by this method.
        subscribeWithConfiguration { configuration ->
            subscriber.onNext(configuration)
        }
    }
}
