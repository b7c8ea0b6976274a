/*
 * Runs the repository's flows for a sport's spots through BaseUseCase.subscribe on the injected
 * dispatcher and delivers the results to the caller's Subscriber. invoke fetches the spots
 * themselves, and getTotal fetches their count under the same filter.
 */
package es.zenritec.seasports.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The spots of a sport: a page for the list (fromBannerMap), or every spot for the map.
 */
class GetPoiSeaSportsUseCase(
    private val seaSportsRepositoryContract: SeaSportsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Renames the arguments for the repository: sportType becomes areaId, maxResults becomes size
     * (still text), and fromBannerMap becomes the pagination flag.
     */
    suspend operator fun invoke(
        sportType: String,
        page: Int,
        selectedFilter: SelectedFilter?,
        sort: SelectedSortType?,
        maxResults: String,
        fromBannerMap: Boolean,
        subscriber: Subscriber<Any?>
    ) = subscribe(
        seaSportsRepositoryContract.getPoiSeaSports(
            areaId = sportType,
            page = page,
            selectedFilter = selectedFilter,
            selectedSortType = sort,
            size = maxResults,
            pagination = fromBannerMap
        ),
        subscriber
    )

    /**
     * Asks only for the count under sportType and selectedFilter. Page, sort and size play no part
     * in it.
     */
    suspend fun getTotal(sportType: String, selectedFilter: SelectedFilter?, subscriber: Subscriber<Any?>) =
        subscribe(seaSportsRepositoryContract.getPoiSeaSportsNumber(sportType, selectedFilter), subscriber)
}
