/*
 * Bridges messages from the web map page to Kotlin. The page calls getJSResponse with a JSON
 * string. Its "type" field selects a MapResponseType, and its "value" field, where a branch uses
 * it, is parsed with Gson into the matching display model. Each call that gets past JSON parsing
 * hands exactly one MapResponseType to responseCallback, with Unknown for unrecognised types. Any
 * exception thrown before that point means no callback for that message.
 */
package es.zenritec.coretemp.presentation.view.feature.maps

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.zenritec.coretemp.presentation.model.display.map.LayerResponseData
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.display.map.ViewerBoundsDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.ViewerFrameDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.ZoomResponseDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The tag is used only in log output; responseCallback receives every parsed event.
 */
class WebAppInterface(
    private val tag: String,
    private val responseCallback: ((MapResponseType) -> Unit)
) {
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getJSResponse(response: String) {
        // Throws JSONException if the response is not a JSON object or has no "type". The
        // exception propagates and responseCallback is not called.
        val eventObject: JSONObject = JSONObject(response)
        val eventType: String = eventObject.getString("type")
        Timber.tag("getJSResponse Log").d("$tag $eventType")

        // The when is an expression: each branch's last value is the result that also passes to
        // responseCallback. For example, {"type":"center"} yields Centered.
        when (eventType) {
            "pois" -> {
                MapResponseType.CompletedLoaded
            }

            "mapViewerLayersChanged" -> {
                // Here "value" is read as a JSON array rather than a string. The TypeToken keeps
                // the List element type available to Gson at runtime.
                Gson().fromJson<List<LayerResponseData>>(
                    eventObject.getJSONArray("value").toString(),
                    object :
                        TypeToken<List<LayerResponseData>>() {}.type
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    // If any layer has no items, the whole event becomes TileLoadingError instead
                    // of LayerChanged. An empty list yields LayerChanged with no layers.
                    if (it.any { layer -> layer.items.isEmpty() }) MapResponseType.TileLoadingError
                    else MapResponseType.LayerChanged(it)
                }
            }

            "currentPosition" -> {
                MapResponseType.CurrentPositionLoaded
            }

            "center" -> {
                MapResponseType.Centered
            }

            "mapViewerPoiClicked" -> {
                // Here "value" must be a string holding JSON. If it is missing, getString throws
                // JSONException and no event is delivered.
                Gson().fromJson(
                    eventObject.getString("value"),
                    MapPoiDisplayModel::class.java
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    MapResponseType.PoiClicked(it)
                }
            }

            "mapViewerClicked" -> {
                Gson().fromJson(
                    eventObject.getString("value"),
                    PoiCoords::class.java
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    MapResponseType.MapClicked(it)
                }
            }

            "mapViewerZoomChanged" -> {
                Gson().fromJson(
                    eventObject.getString("value"),
                    ZoomResponseDisplayModel::class.java
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    MapResponseType.ZoomChanged(it)
                }
            }

            "mapViewerBoundsChanged" -> {
                Gson().fromJson(
                    eventObject.getString("value"),
                    ViewerBoundsDisplayModel::class.java
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    MapResponseType.BoundsChanged(it)
                }
            }

            "mapViewerDragged" -> {
                MapResponseType.Dragged
            }

            "mapViewerAnimationFrame" -> {
                Gson().fromJson(
                    eventObject.getString("value"),
                    ViewerFrameDisplayModel::class.java
                ).let {
                    Timber.tag("getJSResponse Log").d(eventObject.getString("value"))
                    // Only the frame field of the parsed model is passed on.
                    MapResponseType.AnimationFrameChanged(it.frame)
                }
            }

            else -> MapResponseType.Unknown

        }.also(responseCallback)
    }
}
