package es.zenritec.coretemp.presentation.model.display.map

/**
 * The animation frame the web map is showing.
 */
data class ViewerFrameDisplayModel(val frame: Int)
