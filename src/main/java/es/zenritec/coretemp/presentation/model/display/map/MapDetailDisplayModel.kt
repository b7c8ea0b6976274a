package es.zenritec.coretemp.presentation.model.display.map

/**
 * One image of a map detail: when it is valid (epoch millis) and the image's address.
 */
data class MapDetailDisplayModel(
    val timestamp: Long,
    val title: String
)
