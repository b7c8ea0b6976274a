/*
 * Draws one full-width call-to-action row for a `BoxDisplayModel.SimpleCta` inside `baseCta`. The
 * row has an animated icon from the model's URL, a title and description column, and a right
 * chevron, and `showDivider` adds a divider after it. A tap reports `onEvent` before `onClick`,
 * and `enabled` set to false removes the click handler entirely. `onVisible`, when given, goes to
 * `baseCta` as its action handler, and the `isFirst` and `isLast` flags only matter on tablets,
 * where they widen the outer edge spacers.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.IconTint
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

@Composable
fun SimpleCta(
    modifier: Modifier = Modifier,
    simpleCta: BoxDisplayModel.SimpleCta,
    enabled: Boolean = true,
    isFirst: Boolean = false,
    showDivider: Boolean = false,
    isMiddle: Boolean = false,
    isLast: Boolean = false,
    onClick: (BoxDisplayModel.SimpleCta) -> Unit,
    onEvent: (BoxDisplayModel.SimpleCta) -> Unit,
    onVisible: ((BoxDisplayModel.SimpleCta) -> Unit)? = null,
) {
    // The lambda is remembered so recompositions reuse the same instance until `simpleCta`,
    // `onEvent` or `onClick` change. Each tap always runs `onEvent` before `onClick`, both with
    // the same model.
    val onCtaClick = remember(simpleCta, onEvent, onClick) {
        {
            onEvent(simpleCta)
            onClick(simpleCta)
        }
    }
    // `actionHandler` drops whatever argument `baseCta` passes and always reports this
    // `simpleCta`, and it is null when `onVisible` is null. `takeIf { enabled }` hands `baseCta` a
    // null click handler when disabled.
    baseCta(
        modifier = modifier.fillMaxWidth(),
        boxDisplayModel = simpleCta,
        hasCornerRadius = false,
        showBorder = false,
        actionHandler = onVisible?.let { visible -> { _: Any? -> visible(simpleCta) } },
        onClick = onCtaClick.takeIf { enabled },
    ) {
        // `spacing` is used twice: as the tablet edge spacer width and as the gap between each
        // spacer and the icon or chevron.
        val spacing = dimensionResource(com.clima.weatherapp.R.dimen.default_med_dim)
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = dimensionResource(com.clima.weatherapp.R.dimen.simple_cta_size))
                .padding(vertical = dimensionResource(com.clima.weatherapp.R.dimen.cta_internal_title_vertical_margin)),
        ) {
            // The spacers are zero-sized anchors, so the icon and chevron can always link to them
            // whether or not the extra tablet space applies.
            val (startSpacer, endSpacer) = createRefs()
            val (icon, texts, arrow) = createRefs()

            // On tablets the first and last items get extra space at their outer edge
            Spacer(
                modifier = Modifier
                    .width(
                        if (isTablet() && isFirst) spacing
                        else dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
                    )
                    .height(
                        if (isTablet() && isFirst) dimensionResource(com.clima.weatherapp.R.dimen.default_min_dim)
                        else dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
                    )
                    .constrainAs(startSpacer) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )
            // This mirrors the start spacer for the last item's end edge.
            Spacer(
                modifier = Modifier
                    .width(
                        if (isTablet() && isLast) spacing
                        else dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
                    )
                    .height(
                        if (isTablet() && isLast) dimensionResource(com.clima.weatherapp.R.dimen.default_min_dim)
                        else dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
                    )
                    .constrainAs(endSpacer) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
            )
            // Linking both top and bottom to the parent centres the icon vertically. Horizontally
            // it sits `spacing` after the spacer, so it starts `spacing` from the left on phones
            // and `2 × spacing` on a tablet's first item.
            Box(
                modifier = Modifier.constrainAs(icon) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(startSpacer.end, spacing)
                    top.linkTo(parent.top)
                }
            ) {
                // `url` is null when the model has no icon.
                LottieExternal(
                    modifier = Modifier.size(dimensionResource(com.clima.weatherapp.R.dimen.simple_cta_icon_size)),
                    url = simpleCta.icon?.url,
                )
            }
            val textMargin = dimensionResource(com.clima.weatherapp.R.dimen.cta_internal_title_horizontal_margin)
            // `fillToConstraints` sizes the column to the span between the icon and chevron, minus
            // `textMargin` on each side. Long titles therefore stay inside that span rather than
            // running under the chevron.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(texts) {
                        end.linkTo(arrow.start, textMargin)
                        start.linkTo(icon.end, textMargin)
                        width = Dimension.fillToConstraints
                    },
            ) {
                Text(
                    text = simpleCta.title,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h2,
                )
                // A missing description becomes an empty string, so the second `Text` is always in
                // the column.
                Text(
                    text = simpleCta.description ?: "",
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.body1,
                )
            }
            // The chevron is centred vertically like the icon and ends `spacing` before the end
            // spacer. This mirrors the icon's offset from the left edge.
            Icon(
                painter = painterResource(id = com.clima.weatherapp.R.drawable.icon_line_chevron_right),
                contentDescription = "arrow",
                modifier = Modifier
                    .size(dimensionResource(com.clima.weatherapp.R.dimen.default_icon_size))
                    .constrainAs(arrow) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(endSpacer.start, spacing)
                        top.linkTo(parent.top)
                    },
                tint = IconTint,
            )
        }
        // The divider is part of the content passed to `baseCta`, so it is only drawn when
        // `showDivider` is true.
        if (showDivider) {
            CustomDivider(Modifier.fillMaxWidth(), true)
        }
    }
}
