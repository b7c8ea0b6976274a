package es.zenritec.maps.presentation.feature.type.composable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.coretemp.presentation.view.feature.maps.MapComponentView
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

/**
 * Keyed on context, so the map is created again, and the old one disposed, whenever context
 * changes. A null context throws.
 */
@Composable
inline fun PoiMapEffect(
    context: Context?,
    isPlaceEnabled: Boolean,
    viewModel: PoiMapViewModel,
    mapState: MutableState<String?>,
    crossinline onSelected: (BaseToolbarActions?) -> Unit,
    crossinline onDismiss: () -> Unit
) = DisposableEffect(context) {

    MapComponentView.createMap(
        map = CustomPoiMap,
        mapState = mapState.value,
        context = context!!,
        locationServicesEnabled = isPlaceEnabled,
        onMapReadyListener = { viewModel.onMapResponse(it) },
        onItemClickListener = { item -> onSelected(PoiMapParam(item, viewModel, mapState)) },
        onMapEventListener = {
            when (it.eventType) {
                // Event types other than these three are ignored.
                CustomPoiMap.MAP_LONG_PRESSED -> onSelected(PoiMapCoordinates(it))
                CustomPoiMap.AUTOCOMPLETE_BACK_ITEM -> onSelected(CloseAutocomplete)
                CustomPoiMap.ON_POPUP_INFO_HIDE -> onDismiss()
            }
        }
    )

    onDispose {
        viewModel.run {
            clearView(CustomPoiMap)
            // The latest result is saved into mapState, which the next createMap receives. The
            // write happens only when the value differs, which avoids a needless state change.
            if (getCurrentResult() != mapState.value) {
                mapState.value = getCurrentResult()
            }
        }
    }
}
