package es.zenritec.coretemp.presentation.model.display.map

import es.zenritec.coretemp.presentation.model.map.PoiCoords

/**
 * The corners of the area the web map shows.
 */
data class ViewerBoundsDisplayModel(
    val topLeft: PoiCoords,
    val bottomRight: PoiCoords
)
