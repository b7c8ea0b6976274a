/*
 * Declares the sea sports queries that the three use cases consume. Each query returns a Flow of
 * DataResponse, which the use cases pass on to BaseUseCase.subscribe.
 */
package es.zenritec.seasports.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.seasports.domain.model.FeaturedSport
import es.zenritec.seasports.domain.model.SeaSpotLocation
import kotlinx.coroutines.flow.Flow

interface SeaSportsRepositoryContract {

    /**
     * GetSeaSportUseCase calls this with an empty string when it has no area id.
     */
    fun getSeaSports(areaId: String): Flow<DataResponse<List<FeaturedSport>>>

    /**
     * The settings argument may be null, and GetSeaSpotLocationUseCase always passes null. The
     * settings in the result pair may also be null.
     */
    fun getSeaSpotLocationPoi(
        areaId: String,
        configurationSettings: ConfigurationSettings?
    ): Flow<DataResponse<Pair<SeaSpotLocation, ConfigurationSettings?>>>

    /**
     * The filter may be null.
     */
    fun getPoiSeaSportsNumber(areaId: String, selectedFilter: SelectedFilter?): Flow<DataResponse<Int>>

    /**
     * size is text rather than a number, and pagination carries the fromBannerMap flag from
     * GetPoiSeaSportsUseCase. Both the list and the Pagination in the result may be null.
     */
    fun getPoiSeaSports(
        areaId: String,
        page: Int,
        selectedFilter: SelectedFilter?,
        selectedSortType: SelectedSortType?,
        size: String,
        pagination: Boolean
    ): Flow<DataResponse<Pair<List<WeatherPoi>?, Pagination?>>>
}
