package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.adapter.poiweather.LoadingPoiView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen

/**
 * Wraps the given ComposeView; bind shows the loading row of a POI list in it.
 */
class LoadingHolder(view: ComposeView) : ComposeViewHolder(view) {
    fun bind() {
        bindContent {
            TransparentScreen {
                LoadingPoiView()
            }
        }
    }
}
