/*
 * Shows a tutorial box through the generic SimpleCta component. Its ids, title, description, uri
 * and icon are copied into a SimpleCta model with no sponsor target, tag or subscription, and only
 * isEnabled and the callbacks reach the component.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

@Composable
fun TutorialCta(
    modifier: Modifier = Modifier,
    tutorialCta: BoxDisplayModel.TutorialCta,
    isEnabled: Boolean,
    isLoading: Boolean = false,
    isHighlighted: Boolean,
    onClick: (BoxDisplayModel) -> Unit,
    onLongClick: (BoxDisplayModel) -> Unit,
    onDismiss: ((BoxDisplayModel) -> Unit)? = null,
) {
    // Unlike SubscriptionCta, subscription is left null here, so the built model carries no
    // subscription data.
    val simpleCta = BoxDisplayModel.SimpleCta(
        boxId = tutorialCta.boxId,
        ctaId = tutorialCta.ctaId,
        sponsorTarget = null,
        title = tutorialCta.title,
        description = tutorialCta.description,
        uri = tutorialCta.uri,
        icon = tutorialCta.icon,
        tag = null,
        subscription = null
    )
    // A click reports the original tutorial model, not the built SimpleCta, while the long-click
    // callback is forwarded as onEvent.
    SimpleCta(
        modifier = modifier,
        simpleCta = simpleCta,
        enabled = isEnabled,
        onClick = { onClick.invoke(tutorialCta) },
        onEvent = onLongClick,
    )
}
