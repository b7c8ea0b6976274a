package es.zenritec.weatherapp.presentation.model

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps insertion order, so header keys iterate as inserted.
 */
data class FavoritesDisplayModel(
    var locationPoi: PoiDisplayModel? = null,
    var manualPoi: PoiDisplayModel? = null,
    var poiHeaderMap: LinkedHashMap<String, List<PoiDisplayModel>>,
    var singleCtaMap: LinkedHashMap<String, PoiDisplayModel>? = null,
)
