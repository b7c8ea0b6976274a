/*
 * Draws a clickable card banner for a home call-to-action. The card's height grows from zero when
 * it first appears, and its icon, label and colors depend on `topCta.severity`. A `LaunchedEffect`
 * flips a remembered flag, and that flag drives the `animateDpAsState` target height. Inside the
 * card, a `ConstraintLayout` places an icon circle at the start, a chevron at the end and a
 * one-line label stretched between them. Severity 3 and 2 get their own icon, string and content
 * color; every other value, including null, gets the `ic_pss` icon and its string.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.theme.CardBackground
import es.zenritec.core.presentation.theme.ContentOnRed
import es.zenritec.core.presentation.theme.PrimaryContent
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.core.presentation.warnings.getWarningTintColor
import es.zenritec.coretemp.domain.model.CtaHomeData

/**
 * `compact` only picks the final card height (28.dp instead of `default_xx_large_dim`). `onClick`
 * fires on a tap anywhere on the card.
 */
@Composable
fun TopCta(
    modifier: Modifier,
    topCta: CtaHomeData,
    compact: Boolean,
    onClick: () -> Unit
) {

    // Starts true so the first frame targets 0.dp. `remember` keeps it false after the effect
    // runs, so recompositions don't collapse the card again.
    var animateIn by remember { mutableStateOf(true) }

    // Collapsed on first composition, then expands to its target height
    LaunchedEffect(key1 = Unit, block = {
        animateIn = false
    })

    // On the first frame `animateIn` is true, so the target is 0.dp. After the effect sets it
    // false, the height animates over 500 ms to 28.dp if `compact`, otherwise to
    // `default_xx_large_dim`. A later change of `compact` animates between those two heights.
    val height: Dp by animateDpAsState(
        targetValue = if (animateIn) 0.dp else {
            if (compact) 28.dp
            else dimensionResource(id = R.dimen.default_xx_large_dim)
        },
        tween(durationMillis = 500),
        label = "")


    // Null severity uses the plain `CardBackground`. Any non-null severity uses the same tint
    // later painted behind the icon.
    val containerColor = topCta.severity?.let { getWarningTintColor(it) } ?: CardBackground
    // The animated height comes first in the modifier chain, so the shadow and the tap area follow
    // the growing card.
    Card(
        modifier = modifier
            .height(height)
            .addShadow()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = containerColor

    ) {

        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)) {

            val (icon, text, chevron) = createRefs()

            // Icon, label and content color for the current severity
            val infoModel = when(topCta.severity) {
                // For severity 3, the string resource depends only on whether `type` is null;
                // `type` itself is not inserted into the text. `ContentOnRed` colors both the
                // label and the chevron.
                3 -> Triple(
                    R.drawable.icon_line_alert_dark,
                    stringResource(id = if (topCta.type == null) R.string.warnings_red_active else R.string.warning_red_active),
                    ContentOnRed
                )

                // For severity 2 with a non-null `type`, `format` inserts `type` into the string.
                // Any severity other than 2 or 3 falls to the `else` triple below.
                2 -> Triple(
                    R.drawable.icon_line_alert,
                    if (topCta.type == null) stringResource(id = R.string.warnings_orange_active)
                    else stringResource(id = R.string.warning_orange_active_by).format(
                        topCta.type
                    ),
                    PrimaryContent
                )

                else -> Triple(
                    R.drawable.ic_pss,
                    stringResource(id = R.string.alert_precipitations_pss),
                    PrimaryContent
                )
            }

            // This branch tests nullness, not the `when` cases. So a non-null severity such as 1
            // still gets the tinted circle, but with the `ic_pss` drawable and the
            // `warningColorRes` tint.
            if (topCta.severity != null) {

                // The circle background repeats the card's tint color. The image drawn on it is
                // tinted separately by `getWarningColorRes`.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(dimensionResource(id = R.dimen.default_small_icon_size))
                        .background(
                            getWarningTintColor(topCta.severity)
                        )
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    contentAlignment = Alignment.Center,
                ) {


                    Image(
                        painter = painterResource(id = infoModel.first),
                        contentDescription = infoModel.second,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_small_icon_size)),
                        colorFilter = ColorFilter.tint(
                            colorResource(id = getWarningColorRes(topCta.severity)),
                        )
                    )
                }
            } else {

                // With no severity, the circle has no background or color filter. The drawable
                // fills it and keeps its own colors.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(dimensionResource(id = R.dimen.default_small_icon_size))
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    contentAlignment = Alignment.Center,
                ) {

                    // `contentDescription` is the same label shown in the `Text`.
                    Image(
                        painter = painterResource(id = infoModel.first),
                        contentDescription = infoModel.second,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            // `fillToConstraints` makes the width span from 8.dp after the icon to the chevron's
            // start. Long labels are cut to one line with an ellipsis instead of pushing the
            // chevron out.
            Text(
                text = infoModel.second,
                Modifier.constrainAs(text) {
                    top.linkTo(parent.top)
                    start.linkTo(icon.end, 8.dp)
                    end.linkTo(chevron.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.body1
                    .copy(fontWeight = FontWeight.Medium),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = infoModel.third
            )

            // The chevron is pinned to the end and centered vertically. The label's end constraint
            // depends on this position.
            Box(modifier = Modifier
                .size(dimensionResource(id = R.dimen.default_large_dim))
                .constrainAs(chevron) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints

                }, contentAlignment = Alignment.TopStart) {

                // The chevron is decorative, hence the null description. `infoModel.third` tints
                // it, so it always matches the label color.
                Icon(
                    painter = painterResource(id = R.drawable.icon_line_white_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_large_dim)),
                    tint = infoModel.third
                )
            }
        }

    }

}
