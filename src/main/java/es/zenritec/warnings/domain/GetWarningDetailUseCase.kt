/*
 * Asks the repository for warnings tied to one place and passes the result to a subscriber through
 * the base use case's subscribe.
 */
package es.zenritec.warnings.domain

import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWarningDetailUseCase (
    private val warningsRepository: WarningsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getWarningDataByRegion(place: String, subscriber: Subscriber<Any?>) {
        // A new ConfigurationSettings from its no-argument constructor is built on every call, so
        // callers cannot pass settings in.
        val value = warningsRepository.observeWarningsByPlace(place, ConfigurationSettings())
        subscribe(value, subscriber)
    }
}
