package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

object PoiMapUtils {
    /** The key of a screen's POI map WebView: its screen name and the map's index on the screen. */
    fun generateTag(viewModel: PoiMapViewModel, index: Int): MutableState<String> =
        mutableStateOf("${viewModel.screenName()}_$index")
}
