/*
 * Requests warnings for a configuration from the repository and passes the result to a subscriber
 * through the base use case's subscribe.
 */
package es.zenritec.warnings.domain

import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWarningInfoUseCase(
    private val warningsRepository: WarningsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getWarningData(subscriber: Subscriber<Any?>) {
        // No place or region is given here. Only a newly built ConfigurationSettings is passed.
        val value = warningsRepository.observeWarningsForSettings(ConfigurationSettings())
        subscribe(value, subscriber)
    }
}
