/*
 * Wraps three beaches repository calls: a page of beaches, the full set for the map and the total
 * count. Each call hands the repository's flow, together with the caller's subscriber, to the
 * inherited subscribe. In getBeaches the arguments are renamed on the way through: the filter goes
 * in as selectedFilter, items as query and needPaginator as isMap. The dispatcher is only passed
 * up to BaseUseCase.
 */
package es.zenritec.beaches.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import kotlinx.coroutines.CoroutineDispatcher

class GetBeachesUseCase(
    private val beachesRepositoryContract: BeachesRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * A page of items beaches; needPaginator asks for the next page along with it.
     */
    suspend fun getBeaches(
        page: Int,
        query: SelectedFilter?,
        sort: SelectedSortType?,
        items: String,
        needPaginator: Boolean,
        subscriber: Subscriber<Any?>
    ) = subscribe(beachesRepositoryContract.getBeaches(page, query, sort, items, needPaginator), subscriber)

    /**
     * For the map, only the filter is forwarded; no page, sort or size applies.
     */
    suspend fun getBeachesMap(query: SelectedFilter?, subscriber: Subscriber<Any?>) =
        subscribe(beachesRepositoryContract.getMapBeaches(query), subscriber)

    /**
     * Gives the count for the same kind of filter, delivered as the repository's integer response.
     */
    suspend fun getTotal(query: SelectedFilter?, subscriber: Subscriber<Any?>) =
        subscribe(beachesRepositoryContract.getBeachesNumber(query), subscriber)
}
