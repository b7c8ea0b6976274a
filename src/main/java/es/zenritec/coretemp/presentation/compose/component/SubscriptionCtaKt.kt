/*
 * Shows a subscription box through the generic SimpleCta component. Its ids, title, description,
 * uri and icon are copied into a SimpleCta model, the sponsor target and tag are cleared, and a
 * default SubscriptionDisplayModel is attached. Only isEnabled and the two callbacks reach the
 * component.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SubscriptionDisplayModel

@Composable
fun SubscriptionCta(
    modifier: Modifier = Modifier,
    subscription: BoxDisplayModel.Subscription,
    isEnabled: Boolean,
    isLoading: Boolean = false,
    isHighlighted: Boolean,
    onClick: (BoxDisplayModel) -> Unit,
    onLongClick: (BoxDisplayModel) -> Unit,
    onDismiss: ((BoxDisplayModel) -> Unit)? = null,
) {
    val simpleCta = BoxDisplayModel.SimpleCta(
        boxId = subscription.boxId,
        ctaId = subscription.ctaId,
        sponsorTarget = null,
        title = subscription.title,
        description = subscription.description,
        uri = subscription.uri,
        icon = subscription.icon,
        tag = null,
        subscription = SubscriptionDisplayModel(),
    )
    // A click reports the original subscription model rather than the built SimpleCta, so callers
    // receive the source type; the long-click callback is passed on unchanged as onEvent.
    SimpleCta(
        modifier = modifier,
        simpleCta = simpleCta,
        enabled = isEnabled,
        onClick = { onClick.invoke(subscription) },
        onEvent = onLongClick,
    )
}
