/*
 * Passes the repository's list flow of favourite places and the caller's Subscriber to
 * BaseUseCase.subscribe, under two entry points.
 */
package es.zenritec.favorite.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The favourite places in their stored order.
 */
class GetBookmarksUseCase @Inject constructor(
    val repository: BookMarksRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * repository.getBookmarks() is called once per call, then subscribed.
     */
    suspend fun <T> getBookmarks(subscriber: Subscriber<T>) = subscribe(repository.getBookmarks(), subscriber)

    /**
     * Does the same as getBookmarks, under the execute name.
     */
    suspend fun <T> execute(subscriber: Subscriber<T>) = getBookmarks(subscriber)
}
