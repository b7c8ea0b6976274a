package es.zenritec.beaches.domain

import es.zenritec.beaches.domain.model.BeachInfo
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.coretemp.domain.model.WeatherPoi
import kotlinx.coroutines.flow.Flow

interface BeachesRepositoryContract {

    fun getBeachesNumber(selectedFilter: SelectedFilter?): Flow<DataResponse<Int>>

    /**
     * A page of beaches; query is the page size. The pagination is only given for isMap.
     */
    fun getBeaches(
        page: Int,
        selectedFilter: SelectedFilter?,
        sortType: SelectedSortType?,
        query: String?,
        isMap: Boolean
    ): Flow<DataResponse<Pair<List<WeatherPoi>, Pagination?>>>

    fun getBeachInfo(beachId: String?): Flow<DataResponse<BeachInfo?>>

    /**
     * Every matching beach with its position, for the map.
     */
    fun getMapBeaches(selectedFilter: SelectedFilter?): Flow<DataResponse<Pair<List<WeatherPoi>, Pagination?>>>
}
