/*
 * Lays out one horizontal row inside a ConstraintLayout. From start to end it holds an optional
 * start icon, a text row that can carry a red dot, an optional badge count, and an optional end
 * icon. Each of the slots startIconRef, contentRef, endSpacerRef and endIconRef is always bound to
 * some composable. When a piece is absent, a zero-size Spacer takes its place, so every link in
 * the chain still has an anchor. The text row stretches between the start slot and the badge slot,
 * so it takes whatever width the icons and badge leave.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.model.IconTypeDisplayModel

@Composable
internal fun ConstraintLayoutScope.SimpleCtaItemConstraintContent(
    startIcon: IconTypeDisplayModel.IconDrawable?,
    iconMargin: Float,
    badgeCount: Int?,
    textMargin: Float,
    endIcon: IconTypeDisplayModel.IconDrawable?,
    iconTint: Color?,
    text: String,
    textStyle: TextStyle,
    endIconTint: Color?
) {
    // References must be created before any constrainAs uses them, because later slots link to
    // earlier ones and earlier slots link to later ones.
    val (startIconRef, contentRef, endSpacerRef) = createRefs()
    val (endIconRef, flowRef, endRef) = createRefs()
    if (startIcon != null) {
        Image(
            painter = painterResource(startIcon.resource),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_icon_size))
                .constrainAs(startIconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            colorFilter = iconTint?.let { ColorFilter.tint(it) },
        )
    }
    // Placeholder at the parent start, so the text row's link to startIconRef.end still resolves
    // when there is no start icon.
    if (startIcon == null) {
        Spacer(
            modifier = Modifier.constrainAs(startIconRef) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
        )
    }
    Row(
        modifier = Modifier.constrainAs(contentRef) {
            // The gap applies only when a real icon is drawn. For example, iconMargin 8 with an
            // icon gives an 8.dp gap, while with no icon the text starts flush at the parent
            // start.
            start.linkTo(startIconRef.end, margin = if (startIcon != null) iconMargin.dp else 0.dp)
            end.linkTo(endSpacerRef.start)
            centerVerticallyTo(parent)
            // fillToConstraints sizes the row to exactly the span between its two anchors, so long
            // text is held inside that span instead of running under the badge.
            width = Dimension.fillToConstraints
        },
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            style = textStyle,
        )
        if (badgeCount != null) {
            // The dot appears only for a count of 1 or more; a count of null, 0 or below shows
            // nothing.
            if (badgeCount > 0) {
                // Dot drawn next to the title while there is a positive badge count
                val radius = LocalDensity.current.run {
                    dimensionResource(
                        R.dimen.default_x_small_margin
                    ).toPx()
                }
                Canvas(
                    modifier = Modifier.size(dimensionResource(R.dimen.default_x_small_margin) * 2),
                    onDraw = {
                        drawCircle(
                            color = Color.Red,
                            radius = radius,
                            center = center
                        )
                    }
                )
            }
        }
    }
    // Same test as the dot, so the dot and the number appear together; the number sits textMargin
    // dp before the end icon slot.
    if (badgeCount.isNotNull() && badgeCount!! > 0) {
        Text(
            text = "$badgeCount",
            modifier = Modifier.constrainAs(endSpacerRef) {
                end.linkTo(endIconRef.start, margin = textMargin.dp)
                centerVerticallyTo(parent)
            },
            style = MaterialTheme.typography.body1
        )
    } else {
        // With no badge, a zero-size spacer pinned to the end icon's start keeps endSpacerRef
        // valid, so the text row ends right at the end icon.
        Spacer(
            modifier = Modifier.constrainAs(endSpacerRef) {
                end.linkTo(endIconRef.start)
                centerVerticallyTo(parent)
            }
        )
    }
    if (endIcon != null) {
        Image(
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_icon_size))
                .constrainAs(endIconRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            painter = painterResource(endIcon.resource),
            contentDescription = null,
            colorFilter = endIconTint?.let { ColorFilter.tint(it) }
        )
    }
    // Placeholder at the parent end, so the badge or spacer still has an end anchor when there is
    // no end icon.
    if (endIcon == null) {
        Spacer(
            modifier = Modifier.constrainAs(endIconRef) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
        )
    }
}
