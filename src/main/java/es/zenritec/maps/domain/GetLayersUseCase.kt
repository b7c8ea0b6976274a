/*
 * Fetches map layers: the inherited configuration step supplies settings, then the repository's
 * layer flow and the caller's subscriber go to the inherited subscribe.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetLayersUseCase(
    private val mapsRepositoryContract: MapsRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher) {

    suspend fun getLayers(subscriber: Subscriber<Any?>) {
        // fetchLayers needs the settings this callback receives, so the flow is built inside the
        // callback.
        subscribeWithConfiguration { configurationSettings ->
            subscribe(mapsRepositoryContract.fetchLayers(configurationSettings), subscriber)
        }
    }
}
