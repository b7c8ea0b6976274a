/*
 * Holds the favourites screen state: an optional location point, an optional manual point, and
 * points grouped by header type.
 */
package es.zenritec.weatherapp.presentation.model

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.core.presentation.model.DualHeaderFavoritesType
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps header types in insertion order, so the order of the groups follows
 * insertion; singleCtaMap stays null until set.
 */
data class FavoritesDisplayModel(
    var locationPoi: PoiDisplayModel? = null,
    var manualPoi: PoiDisplayModel? = null,
    var poiHeaderMap: LinkedHashMap<DualHeaderFavoritesType, List<PoiDisplayModel>> = LinkedHashMap(),
    var singleCtaMap: LinkedHashMap<DualHeaderFavoritesType, PoiDisplayModel>? = null,
)
