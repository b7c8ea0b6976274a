/*
 * Wraps a tides box in a Compose-backed holder and forwards the holder's optional onEvent callback
 * to TideBox on each bind.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TideBox
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class TideBoxHolder(
    val onEvent: ((Any?) -> Unit)?,
    composeView: ComposeView,
) : ComposeViewHolder(composeView) {

    /**
     * The handlers reach TideBox in the same order they are declared here, and a null onEvent is
     * passed through as is.
     */
    fun bind(
        boxDisplayModel: BoxDisplayModel.TidesBox, boxEventHandler: (Any) -> Unit,
        onItemClick: (Any?) -> Unit,
    ) {
        bindContent {
            TransparentScreen {
                // No modifier is passed to the box
                TideBox(Modifier, boxDisplayModel, boxEventHandler, onItemClick, onEvent)
            }
        }
    }
}
