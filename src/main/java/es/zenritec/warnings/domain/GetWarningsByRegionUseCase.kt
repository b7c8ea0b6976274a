/*
 * Requests warnings for one region from the repository and passes the result to the given
 * subscriber through the base use case's subscribe.
 */
package es.zenritec.warnings.domain

import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWarningsByRegionUseCase (
    val warningsRepository: WarningsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getWarnings(region: String, welcomeMessageEnabled: Boolean, subscriber: Subscriber<Any?>) {
        // Only the region string goes to the repository, along with a ConfigurationSettings built
        // fresh for each call.
        val value = warningsRepository.observeWarningsForRegion(region, ConfigurationSettings())
        subscribe(value, subscriber)
    }
}
