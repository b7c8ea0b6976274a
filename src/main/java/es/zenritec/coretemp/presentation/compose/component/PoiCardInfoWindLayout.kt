/*
 * Composes a wind row in a ConstraintLayout scope: a single-line title, then either a direction
 * icon or an empty spacer, then a single-line detail text anchored to that middle element. Like
 * PoiCardInfoTextLayout, it writes the content tracker, resets the scope and notifies the caller
 * through a side effect when the helpers hash changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.size
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.core.presentation.theme.iconTint
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.customview.WindDirection
import androidx.compose.ui.unit.dp

@Composable
fun PoiCardInfoWindLayout(
    contentTracker: MutableState<Unit>,
    wind: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    title: String,
    direction: WindDirection?,
    detail: String,
    iconSize: Float,
) {
    contentTracker.value = Unit
    // Captured before reset so the hash after building reveals whether the helpers changed.
    val previousHelpersHashCode = wind.helpersHashCode
    wind.reset()
    with(wind) {
        // All three references are created on every composition, so the detail text always has an
        // image reference to anchor to.
        val (text, image, warning) = createRefs()

        Text(
            text = title,
            modifier = Modifier.constrainAs(text, PoiCardInfoAnchorTop),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoCondensedTypography.body1
        )
        // A null direction puts a Spacer on the image reference, so the detail keeps its
        // constraint target; the row then shows title, empty space, detail.
        if (direction == null) {
            Spacer(Modifier.constrainAs(image, remember(text) { PoiCardInfoSpacerAnchor(text) }))
        } else {
            // Draws the direction's icon resource at iconSize dp (20f gives 20.dp), described by
            // the direction's name and tinted with the theme tint.
            Icon(
                painter = painterResource(direction.icon),
                contentDescription = direction.name,
                modifier = Modifier.size(iconSize.dp).constrainAs(image, remember(text) { PoiCardInfoIconAnchor(text) }),
                tint = iconTint
            )
        }
        // Anchored to whichever element holds the image reference, icon or spacer, and remembered
        // per that reference.
        Text(
            text = detail,
            modifier = Modifier.constrainAs(warning, remember(image) { PoiCardInfoDetailAnchor(image) }),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoCondensedTypography.body1
        )
    }
    // Changed helpers mean the constraint set has to be rebuilt.
    if (wind.helpersHashCode != previousHelpersHashCode) {
        // Notifies the caller only after composition applies, so the constraint set is rebuilt for
        // the new helpers.
        SideEffect(onHelpersChanged)
    }
}
