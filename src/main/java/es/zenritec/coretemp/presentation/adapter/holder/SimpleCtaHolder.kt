/*
 * Draws a SimpleCta on a TransparentScreen inside a holder's ComposeView, through a static bind
 * that takes the holder as its first argument.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.SimpleCta
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class SimpleCtaHolder(private val onCtaAction: ((Any?) -> Unit)?, composeView: ComposeView) : ComposeViewHolder(composeView) {
    companion object {
        /**
         * Exposed as a true static for Java callers; its parameters put callbacks before onAction,
         * and onEvent still calls onAction first.
         */
        @JvmStatic
        fun bind(holder: SimpleCtaHolder?, simpleCtaDisplayModel: BoxDisplayModel.SimpleCta, callbacks: ((Any?) -> Any?)?, onAction: ((Any) -> Unit)?) {
            // A null holder throws NullPointerException here, before any content is set.
            holder!!.bindContent {
                TransparentScreen {
                    SimpleCta(
                        simpleCta = simpleCtaDisplayModel,
                        onClick = { holder.onCtaAction?.invoke(it) },
                        onEvent = { onAction?.invoke(it); callbacks?.invoke(it) }
                    )
                }
            }
        }
    }
}
