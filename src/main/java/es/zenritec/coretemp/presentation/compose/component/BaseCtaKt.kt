/*
 * Renders call-to-action cards. baseCta wraps the caller's content in a width-capped, optionally
 * clickable Card. baseCtaContent takes a sponsor and a subscription from the box model and, when
 * either is present, places a 120 dp sponsor strip above the caller's body. sponsorContainer draws
 * the sponsor logo through backgroundImage. Data flows one way, from the BoxDisplayModel given to
 * baseCta down through these composables, and the only held state is the remembered sponsor and
 * subscription pair in baseCtaContent.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SubscriptionDisplayModel

/**
 * Composes at most one image. When neither url nor imageRes is set nothing is composed, and the
 * modifier, with any size it carries, goes unused.
 */
@Composable
fun backgroundImage(modifier: Modifier, contentScale: ContentScale, imageRes: Int?, url: String?) {
    // A remote url wins over a local image resource
    when {
        url.isNotNull() -> {
            ServerImageWithListener(
                modifier = modifier,
                url = url!!,
                contentScale = contentScale
            )
        }
        imageRes.isNotNull() -> {
            ServerImage(
                modifier = modifier,
                resId = imageRes!!,
                contentScale = contentScale
            )
        }
            else -> Unit
        }

}
@Composable
fun baseCta(
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    boxDisplayModel: BoxDisplayModel,
    isHighlighted: Boolean = true,
    hasCornerRadius: Boolean,
    showBorder: Boolean,
    showArrow: Boolean = false,
    actionHandler: ((Any?) -> Unit)?,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // The ConstraintLayout fills the width while the Card inside is capped at this dimension, so
    // on wide screens the card stops growing at the cap.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)

    // Notifies the handler once when the box enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so if a new boxDisplayModel arrives while this stays in composition, the
        // handler is not called again with the new action.
        actionHandler?.invoke(boxDisplayModel.action)
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier.widthIn(max = maxWidth).clickable(enabled = onClick != null) { onClick?.invoke() },
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            shape = RectangleShape,
        ) {
            baseCtaContent(
                modifier = Modifier,
                boxDisplayModel = boxDisplayModel,
                isHighlighted = isHighlighted,
                body = content
            )
        }
    }
}
@Composable
fun baseCtaContent(
    modifier: Modifier,
    boxDisplayModel: BoxDisplayModel,
    isHighlighted: Boolean,
    body: @Composable ColumnScope.() -> Unit
) {
    val columnModifier = modifier
        .fillMaxWidth()

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Held across recompositions, so a branch below that leaves a value unassigned keeps the
        // value from an earlier composition. Every branch below assigns both values.
        val sponsor = remember { mutableStateOf<SponsorDisplayModel?>(null) }
        val subscription = remember { mutableStateOf<SubscriptionDisplayModel?>(null) }

        // Only SimpleCta supplies a sponsor and subscription, and every other case clears both.
        // For example, a ValueCta leaves both null, so the strip is skipped and only the body is
        // drawn.
        when (boxDisplayModel) {
            is BoxDisplayModel.SimpleCta -> {
                sponsor.value = boxDisplayModel.sponsor
                subscription.value = boxDisplayModel.subscription
            }

            is BoxDisplayModel.ValueCta -> {
                sponsor.value = null
                subscription.value = null
            }

            is BoxDisplayModel.Subscription -> {
                sponsor.value = null
                subscription.value = null
            }

            is BoxDisplayModel.TutorialCta -> {
                sponsor.value = null
                subscription.value = null
            }

            else -> {
                sponsor.value = null
                subscription.value = null
            }
        }

        // Either value is enough. A SimpleCta whose sponsor is null but whose subscription is set
        // still gets the 120 dp strip.
        if(sponsor.value.isNotNull() || subscription.value.isNotNull()){
            sponsorContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                sponsorDisplayModel = sponsor.value,
                subscriptionDisplayModel = subscription.value,
                isHighlighted =isHighlighted
            )
        }

        // The body is called after the strip, so the caller's content always sits below it in the
        // Column.
        body()
    }
}
@Composable
fun sponsorContainer(
    modifier: Modifier,
    sponsorDisplayModel: SponsorDisplayModel?,
    subscriptionDisplayModel: SubscriptionDisplayModel?,
    isHighlighted: Boolean,
) {
    val context = LocalContext.current
    val defaultImageSize = dimensionResource(id = R.dimen.default_large_dim)
    val isTabletScreen = isTablet()

    ConstraintLayout(modifier = modifier) {
        val sponsorRef = createRef()
        // The logo is centred in the container at the default_large_dim height, and
        // ContentScale.Fit keeps its aspect ratio within that height.
        backgroundImage(
            modifier = Modifier
                .constrainAs(sponsorRef) {
                    centerTo(parent)
                }
                .height(defaultImageSize),
            contentScale = ContentScale.Fit,
            imageRes = null,
            url = sponsorDisplayModel?.logoUrl
        )
    }
}
