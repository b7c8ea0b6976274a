/*
 * Passes the repository's latest-articles flow and the caller's subscriber to
 * BaseUseCase.subscribe, with the dispatcher handed to BaseUseCase at construction.
 */
package es.zenritec.editorialcontent.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The latest news, for the home carousel.
 */
class GetLastEditorialContentUseCase(
    private val editorialContentRepositoryContract: EditorialContentRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getLastEditorialContent(subscriber: Subscriber<Any?>) =
        subscribe(editorialContentRepositoryContract.getLastEditorialContent(), subscriber)
}
