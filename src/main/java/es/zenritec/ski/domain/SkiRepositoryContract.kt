package es.zenritec.ski.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import kotlinx.coroutines.flow.Flow

interface SkiRepositoryContract {

    fun getSkiCams(stationId: String): Flow<DataResponse<Any?>>

    fun getSkiInfo(stationId: String): Flow<DataResponse<Any?>>

    /**
     * The number of stations that match the filter.
     */
    fun getStationsNumber(filter: SelectedFilter): Flow<DataResponse<Any?>>

    /**
     * A page of stations (offset, query = page size) paired with the next page when paginated.
     */
    fun getSkiStations(
        offset: Int?,
        filter: SelectedFilter?,
        sortType: SelectedSortType?,
        query: String,
        paginated: Boolean,
    ): Flow<DataResponse<Any?>>
}
