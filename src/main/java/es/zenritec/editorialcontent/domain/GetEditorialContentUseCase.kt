package es.zenritec.editorialcontent.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A page of news of a category, older than the last item shown (the newest when it is null).
 */
class GetEditorialContentUseCase(
    private val editorialContentRepositoryContract: EditorialContentRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun execute(lastItemZonedDateTime: ZonedDateTime?, categoryId: String?, subscriber: Subscriber<Any?>) =
        subscribe(editorialContentRepositoryContract.getEditorialContent(lastItemZonedDateTime, categoryId), subscriber)
}
