package es.zenritec.ski.data

import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.ski.data.model.SkiStationsResponse
import javax.inject.Inject

/**
 * Exposes the Retrofit service, and turns a filter and a sort into the stations query.
 */
class SkiApi @Inject constructor(val service: SkiService) {

    /**
     * query is the number of stations asked for; with loadApiAllData false only the total is read,
     * so no offset is sent.
     */
    suspend fun fetchStations(
        filter: SelectedFilter?,
        sortType: SelectedSortType?,
        offset: Int?,
        query: String,
        loadApiAllData: Boolean
    ): SkiStationsResponse = service.getSkiStations(
        regionId = filter?.config?.get("regions") as String?,
        ordering = sortType?.sortType,
        latitude = sortType?.latitude,
        longitude = sortType?.longitude,
        offset = offset.takeIf { loadApiAllData },
        limit = query
    )
}
