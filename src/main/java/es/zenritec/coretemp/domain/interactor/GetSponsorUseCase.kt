package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.coretemp.domain.repository.SponsorRepositoryContract
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Reads the stored sponsors: the whole list, or the section sponsor of one screen.
 */
class GetSponsorUseCase @Inject constructor(
    private val repository: SponsorRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * The subscriber receives the list of sponsors.
     */
    suspend fun getSponsors(subscriber: Subscriber<Any?>) {
        subscribe(repository.getSponsorList(), subscriber)
    }

    /**
     * The subscriber receives the section sponsor whose target is [target] (the weather screens
     * are "home"), or an empty error when that section has no sponsor.
     */
    suspend fun getSponsor(subscriber: Subscriber<Any?>, target: String = "home") {
        val flow = repository.getSponsorList().map { response ->
            when (response) {
                is DataResponse.SuccessResponse -> (response.data as List<*>)
                    .filterIsInstance<Sponsor>()
                    .map { it.type }
                    .filterIsInstance<SponsorType.SectionSponsor>()
                    .firstOrNull { it.target == target }
                    ?.let { DataResponse.SuccessResponse<Any?>(it, response.fromCache) }
                    ?: DataResponse.ErrorResponse(BaseError.EmptyError)
                else -> response
            }
        }
        subscribe(flow, subscriber)
    }
}
