package es.zenritec.beaches.data.repository

import es.zenritec.beaches.data.BeachesService
import es.zenritec.beaches.data.model.BeachResponseEntity
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.SelectedSortType
import javax.inject.Inject

/**
 * Exposes the Retrofit service, and turns a filter and a sort into the beaches query (the same
 * filter keys as the map request).
 */
class BeachesApi @Inject constructor(val service: BeachesService) {

    /**
     * limit is the page size as text; a sort by distance sends its coordinates.
     */
    suspend fun getBeaches(
        selectedFilter: SelectedFilter?,
        sortType: SelectedSortType?,
        page: Int,
        limit: String?
    ): BeachResponseEntity = service.getBeaches(
        regionId = selectedFilter?.config?.get("regions") as String?,
        municipalityId = selectedFilter?.config?.get("municipality") as String?,
        composition = selectedFilter?.beachType?.joinToString(",")?.takeIf { it.isNotEmpty() },
        wavesIntensity = selectedFilter?.config?.get("waves") as String?,
        isNudist = (selectedFilter?.config?.get("is_nudist") as String?)?.toBoolean(),
        blueFlag = (selectedFilter?.config?.get("has_blue_flag") as String?)?.isNotEmpty(),
        length = (selectedFilter?.config?.get("is_large") as String?)?.toBoolean(),
        ordering = sortType?.sortType,
        latitude = sortType?.latitude,
        longitude = sortType?.longitude,
        offset = page,
        limit = limit ?: "20"
    ) ?: throw NoSuchElementException("no beaches answer")
}
