/*
 * Passes the repository's categories flow and the caller's subscriber to BaseUseCase.subscribe;
 * the dispatcher goes to BaseUseCase at construction.
 */
package es.zenritec.editorialcontent.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetEditorialContentCategoriesUseCase(
    private val editorialContentRepositoryContract: EditorialContentRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun execute(subscriber: Subscriber<Any?>) =
        subscribe(editorialContentRepositoryContract.getCategories(), subscriber)
}
