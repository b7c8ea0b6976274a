/*
 * Adapts a ComposeView into a list row holder that draws an always-enabled LinkOutCta on a
 * TransparentScreen and routes its clicks to handlers.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.LinkOutCta
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class LinkOutHolder(private val onCtaAction: ((Any?) -> Unit)?, composeView: ComposeView) : ComposeViewHolder(composeView) {
    fun bind(
        linkOutDisplayModel: BoxDisplayModel.LinkOut,
        onAction: ((Any) -> Unit)?,
        callbacks: ((Any?) -> Any?)?,
    ) {
        bindContent {
            TransparentScreen {
                // Taps reach only the constructor's onCtaAction; long clicks call onAction then
                // callbacks, each skipped when null, and the result of callbacks is ignored.
                LinkOutCta(
                    linkOutDisplayModel = linkOutDisplayModel,
                    isEnabled = true,
                    onClick = { onCtaAction?.invoke(it) },
                    onLongClick = { onAction?.invoke(it); callbacks?.invoke(it) }
                )
            }
        }
    }
}
