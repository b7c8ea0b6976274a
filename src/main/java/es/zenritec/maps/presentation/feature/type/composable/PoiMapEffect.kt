package es.zenritec.maps.presentation.feature.type.composable

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

/**
 * Registers the map under the tag (a cached WebView is reused) and gives the effect's result. A
 * null context throws. A tap on a map without zoom runs onClose.
 */
fun DisposableEffectScope.PoiMapEffect(
    context: Context?,
    showLegend: Boolean,
    viewModel: PoiMapViewModel,
    tagState: MutableState<String>,
    onMapEvent: ((MapResponseType) -> Unit)?,
    onClose: (() -> Unit)?
): DisposableEffectResult {

    CustomPoiMap.createMap(
        tag = tagState.value,
        context = context!!,
        zoomEnabled = showLegend,
        responseCallback = {
            viewModel.onMapResponse(it)
            onMapEvent?.invoke(it)
        },
        loadUrlLogic = {
            CustomPoiMap.getWebView(tagState.value)?.webViewClient = PoiMapWebViewClient(viewModel, tagState.value, null)
        },
        onTouchListener = onClose
    )

    // The WebView stays cached under the tag, so the next composition shows the same map.
    return onDispose { }
}
