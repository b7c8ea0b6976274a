/*
 * Wraps a ski call-to-action group box in a Compose-backed holder, passing the holder's optional
 * onEvent callback to SkiCtaGroupBox with each bind.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.SkiCtaGroupBox
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class SkiCtaGroupBoxHolder(
    val onEvent: ((Any?) -> Unit)?,
    composeView: ComposeView,
) : ComposeViewHolder(composeView) {


    /**
     * The call passes boxEventHandler before onItemClick, the reverse of this method's own
     * parameter order. onEvent may be null and is forwarded unchanged.
     */
    fun bind(
        boxDisplayModel: BoxDisplayModel.SkiCtaGroup, onItemClick: (Any?) -> Unit,
        boxEventHandler: (Any) -> Unit
    ) {

        bindContent {
            TransparentScreen {
                // No modifier is passed to the box
                SkiCtaGroupBox(Modifier, boxDisplayModel, boxEventHandler, onItemClick, onEvent)
            }
        }
    }
}
