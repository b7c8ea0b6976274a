/*
 * Forwards station-list and station-count requests to the repository contract, then hands each
 * returned flow with the caller's subscriber to BaseUseCase's subscribe.
 */
package es.zenritec.ski.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import kotlinx.coroutines.CoroutineDispatcher

/**
 * For the list, the page number becomes the offset and numResult becomes the query, so page 2 with
 * "20" asks for offset 2, query "20" and paginated true.
 */
class GetSkiStationsUseCase(
    private val skiRepositoryContract: SkiRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * A null page asks for every station at once (the map), without pagination.
     */
    suspend fun getSkiStations(
        currentPage: Int?,
        selectedFilter: SelectedFilter?,
        sortType: SelectedSortType?,
        numResult: String,
        subscriber: Subscriber<Any?>
    ) = subscribe(
        skiRepositoryContract.getSkiStations(
            offset = currentPage,
            filter = selectedFilter,
            sortType = sortType,
            query = numResult,
            paginated = currentPage != null
        ),
        subscriber
    )

    /**
     * Here the filter is required, unlike in getSkiStations.
     */
    suspend fun getTotal(selectedFilter: SelectedFilter, subscriber: Subscriber<Any?>) =
        subscribe(skiRepositoryContract.getStationsNumber(selectedFilter), subscriber)
}
