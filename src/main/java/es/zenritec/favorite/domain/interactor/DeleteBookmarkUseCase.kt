/*
 * Hands the repository's delete-bookmark flow and the caller's Subscriber to
 * BaseUseCase.subscribe, which was built with the injected dispatcher.
 */
package es.zenritec.favorite.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import es.zenritec.favorite.domain.model.AddBookMark
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Removes a place from the favourites; screenId names the screen the request comes from.
 */
class DeleteBookmarkUseCase @Inject constructor(
    val repository: BookMarksRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Unlike adding, no notification flag is sent; the same AddBookMark model identifies the place
     * to remove.
     */
    suspend operator fun <T> invoke(bookMark: AddBookMark, screenId: String, subscriber: Subscriber<T>) =
        subscribe(repository.deleteBookMark(bookMark, screenId), subscriber)
}
