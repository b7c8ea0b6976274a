/*
 * Each emission of the repository's sponsor list is reduced to the first section sponsor whose
 * target equals the given one, turned into a SponsorDisplayModel from its header fields, and
 * re-wrapped with the emission's fromCache flag. Non-success responses pass through unchanged, so
 * the subscriber sees repository errors as they come.
 */
package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.core.domain.model.SponsorType
import es.zenritec.coretemp.domain.repository.SponsorRepositoryContract
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Finds the sponsor of a section (e.g. "ski", "beaches") among the stored sponsors; the
 * subscriber receives its toolbar model, or an empty error when the section has no sponsor.
 */
class GetSectionSponsorUseCase @Inject constructor(
    private val repository: SponsorRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun load(target: String, subscriber: Subscriber<Any?>) {
        // On success the data is cast to List<*>, so a non-list payload throws ClassCastException.
        // Entries that are not Sponsor are dropped, and only SectionSponsor types are searched. If
        // two sponsors share the target, the first in list order wins. Every header field is read
        // through ?., so a sponsor without a header still yields a model with only sponsorId set.
        // An empty list and a list with no match both end in EmptyError.
        val flow = repository.getSponsorList().map { response ->
            when (response) {
                is DataResponse.SuccessResponse -> (response.data as List<*>)
                        .filterIsInstance<Sponsor>()
                        .map { it.type }
                        .filterIsInstance<SponsorType.SectionSponsor>()
                        .firstOrNull { it.target == target }
                        ?.let { sponsor ->
                            SponsorDisplayModel(
                                background = sponsor.header?.backgroundUrl,
                                color = sponsor.header?.backgroundColor,
                                sponsorId = sponsor.sponsorId,
                                logoUrl = sponsor.header?.logoUrl,
                                logoText = sponsor.header?.logoText,
                                logoTextColor = sponsor.header?.logoTextColor
                            )
                        }
                        ?.let { DataResponse.SuccessResponse<Any?>(it, response.fromCache) }
                        ?: DataResponse.ErrorResponse(BaseError.EmptyError)
                else -> response
            }
        }
        // The map step above is lazy and only runs for emissions collected from this flow.
        subscribe(flow, subscriber)
    }
}
