/*
 * Passes a list of warning strings to the repository's observeWarningsList and forwards the
 * returned value to a subscriber through subscribe.
 */
package es.zenritec.warnings.domain

import es.zenritec.core.domain.contract.WarningsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SetWarningsAsShowedUseCase (
    private val warningsRepository: WarningsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun setShowed(warnings: ArrayList<String>, subscriber: Subscriber<Any?>) {
        // The list is passed on as given. Empty lists and duplicate entries are left to the
        // repository.
        val value = warningsRepository.observeWarningsList(warnings)
        subscribe(value, subscriber)
    }
}
