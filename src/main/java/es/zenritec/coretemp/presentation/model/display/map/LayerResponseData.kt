package es.zenritec.coretemp.presentation.model.display.map

/**
 * A layer of the web map as it reports it when the layers change: the tiles (items) it loaded.
 */
data class LayerResponseData(
    val id: String?,
    val items: List<LayerItemData>
)

/**
 * One frame of a layer: the time it shows, in seconds.
 */
data class LayerItemData(
    val timestamp: Long
)
