/*
 * Lists each event the web map can report, with one case per event. Events with no payload are
 * data objects, and the others are data classes wrapping the reported model. A when over this
 * sealed type has to cover every case or add an else branch.
 */
package es.zenritec.coretemp.presentation.model.display.map

import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords

/**
 * An event that the web map reports through its JavaScript bridge.
 */
sealed class MapResponseType {
    data object CompletedLoaded : MapResponseType()
    data object TileLoadingError : MapResponseType()
    /**
     * Carries, for each layer, its id and the timestamps (in seconds) of the frames it loaded.
     */
    data class LayerChanged(val layers: List<LayerResponseData>) : MapResponseType()
    data object CurrentPositionLoaded : MapResponseType()
    data object Centered : MapResponseType()
    data class PoiClicked(val poi: MapPoiDisplayModel) : MapResponseType()
    /**
     * coords is the point that was tapped on the map.
     */
    data class MapClicked(val coords: PoiCoords) : MapResponseType()
    data class ZoomChanged(val zoom: ZoomResponseDisplayModel) : MapResponseType()
    /**
     * bounds holds the top-left and bottom-right corners of the visible area.
     */
    data class BoundsChanged(val bounds: ViewerBoundsDisplayModel) : MapResponseType()
    data object Dragged : MapResponseType()
    data class AnimationFrameChanged(val frame: Int) : MapResponseType()
    data object Unknown : MapResponseType()
}
