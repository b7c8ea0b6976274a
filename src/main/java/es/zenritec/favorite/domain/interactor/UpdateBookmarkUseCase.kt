/*
 * Passes a reordered favourites list, through the repository's update flow, to
 * BaseUseCase.subscribe together with the caller's Subscriber.
 */
package es.zenritec.favorite.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.favorite.domain.contract.BookMarksRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Stores a new order of the favourites (the request comes from repository.toRequest).
 */
class UpdateBookmarkUseCase @Inject constructor(
    val repository: BookMarksRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * params is the whole list in its new order; repository.toRequest copies the given places into
     * an ArrayList in that order.
     */
    suspend fun <T> execute(params: ArrayList<Poi>, subscriber: Subscriber<T>) =
        subscribe(repository.updateBookMarks(params), subscriber)
}
