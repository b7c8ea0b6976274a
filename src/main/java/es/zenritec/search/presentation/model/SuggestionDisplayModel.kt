/*
 * Mutable holder for suggestion state: the location and manual POIs plus a map of POI lists by
 * header, seeded with empty lists for the top-POIs, favorite and recent headers.
 */
package es.zenritec.search.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.presentation.model.DualHeaderType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@StabilityInferred(parameters = 0)
data class SuggestionDisplayModel(
    var locationPoi: PoiDisplayModel? = null,
    var manualPoi: PoiDisplayModel? = null,
    val poiHeaderMap: MutableMap<DualHeaderType, List<PoiDisplayModel>> = mutableMapOf(
        DualHeaderType.TopPoisHeader to emptyList(),
        DualHeaderType.FavoriteHeader to emptyList(),
        DualHeaderType.RecentHeader to emptyList()
    )
)
