package es.zenritec.coretemp.presentation.model.display.map

/**
 * The zoom level the web map reports after a zoom.
 */
data class ZoomResponseDisplayModel(val zoom: Int)
