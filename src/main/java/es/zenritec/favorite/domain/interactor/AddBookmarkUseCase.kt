/*
 * Hands the repository's add-bookmark flow and the caller's Subscriber to BaseUseCase.subscribe,
 * which was built with the injected dispatcher; the result reaches the caller only through that
 * Subscriber.
 */
package es.zenritec.favorite.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import es.zenritec.favorite.domain.model.AddBookMark
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Adds a place to the favourites; screenId names the screen the request comes from.
 */
class AddBookmarkUseCase @Inject constructor(
    val repository: BookMarksRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Builds the repository flow for this place, screen and notification choice, then subscribes
     * to it. T is chosen by the caller and is not tied here to the flow's Boolean result.
     */
    suspend operator fun <T> invoke(bookMark: AddBookMark, screenId: String, hasNotifications: Boolean, subscriber: Subscriber<T>) =
        subscribe(repository.addBookMark(bookMark, screenId, hasNotifications), subscriber)
}
