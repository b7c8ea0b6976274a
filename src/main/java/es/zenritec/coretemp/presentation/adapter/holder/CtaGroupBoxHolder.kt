/*
 * Adapts a ComposeView into a list row holder that draws a CTA group box on a TransparentScreen,
 * handing it the row's model and three handlers.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.CtaGroupBox
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class CtaGroupBoxHolder(private val onCtaAction: ((Any?) -> Unit)?, composeView: ComposeView) : ComposeViewHolder(composeView) {
    fun bind(
        boxDisplayModel: BoxDisplayModel.CtaGroup,
        onAction: ((Any?) -> Unit)?,
        callbacks: ((Any) -> Unit)?,
    ) {
        bindContent {
            TransparentScreen {
                // Each null handler becomes an empty lambda, so CtaGroupBox always receives
                // functions and unset events are ignored.
                CtaGroupBox(Modifier, boxDisplayModel, callbacks ?: {}, onAction ?: {}, onCtaAction ?: {})
            }
        }
    }
}
