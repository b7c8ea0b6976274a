/*
 * Shows a subscription call to action in a Compose-backed row, always enabled and never
 * highlighted. A tap goes to the holder's onEvent, while a long press calls onAction and then
 * viewActionLambda with the same argument.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.SubscriptionCta
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class SubscriptionHolder(
    val onEvent: (Any?) -> Unit,
    composeView: ComposeView,
) : ComposeViewHolder(composeView) {
    /**
     * With JvmStatic, bind is a static method to Java callers, and every caller passes the holder
     * explicitly.
     */
    companion object {
        @JvmStatic
        fun bind(
            holder: SubscriptionHolder,
            subscriptionDisplayModel: BoxDisplayModel.Subscription,
            viewActionLambda: (Any?) -> Any?,
            onAction: (Any?) -> Unit,
        ) {
            holder.bindContent {
                TransparentScreen {
                    // The result of viewActionLambda is discarded, and onLongClick never reaches
                    // holder.onEvent.
                    SubscriptionCta(
                        subscription = subscriptionDisplayModel,
                        isEnabled = true,
                        isHighlighted = false,
                        onClick = { holder.onEvent(it) },
                        onLongClick = { onAction(it); viewActionLambda(it) }
                    )
                }
            }
        }
    }
}
