/*
 * Shows a value call-to-action box as Compose content, with no divider and no start fill. A tap
 * goes to the callback given at construction, and a long press goes to the two callbacks given at
 * bind time.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.ValueCta
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class ValueCtaHolder constructor(val onClick: (Any?) -> Unit, composeView: ComposeView) : ComposeViewHolder(composeView) {
    fun bind(
        valueCtaDisplayModel: BoxDisplayModel.ValueCta,
        listener: (Any?) -> Any?,
        onClick: (Any?) -> Unit
    ) {
        bindContent {
            EltScreen {
                // A tap uses the constructor onClick through the qualified this, because the bind
                // parameter of the same name shadows it. A long press runs the parameter onClick
                // and then listener. onDismiss is an empty lambda, so a dismissal has no effect
                // here.
                ValueCta(
                    valueCtaDisplayModel = valueCtaDisplayModel,
                    showDivider = false,
                    fillStart = false,
                    onClick = { this@ValueCtaHolder.onClick(it) },
                    onLongClick = { onClick(it); listener(it) },
                    onDismiss = {}
                )
            }
        }
    }
}
