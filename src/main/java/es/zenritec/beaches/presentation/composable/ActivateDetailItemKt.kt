/*
 * Draws one fixed-height detail row: an optional leading icon, a title, and a trailing status icon
 * that shows whether the item is available, with a divider beneath. A ConstraintLayout stacks the
 * two parts. The icons and title sit in a Row whose bottom is tied to the top of the divider, and
 * the divider is pinned to the bottom of the layout. One flag, available, picks the status icon's
 * drawable, description and tint together.
 */
package es.zenritec.beaches.presentation.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.typography
import es.zenritec.core.presentation.theme.unavailableColor

@Composable
fun ActiveDetailItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String,
    iconTint: Color? = null,
    available: Boolean = true,
) {
    // The height and horizontal padding come from dimension resources, so the row and the divider
    // share the same inset.
    ConstraintLayout(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.enabled_item_height))
            .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
    ) {
        val (columnFirst, divider) = createRefs()
        Row(
            modifier = Modifier.constrainAs(columnFirst) {
                // The row has no top constraint, so it rests directly on the divider.
                bottom.linkTo(divider.top)
                start.linkTo(parent.start)
            },
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.default_med_dim)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconRes is null, no leading icon is drawn and the title starts at the row's
            // start edge.
            iconRes?.let {
                // When iconTint is null, the tint falls back to the current content color with the
                // current content alpha applied.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    tint = iconTint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size))
                )
            }
            // weight(1f) gives the title the leftover width, which pushes the status icon to the
            // end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = typography.body1,
                color = MaterialTheme.colors.onPrimary
            )
            // If available is true, a check icon is tinted with the primary color; if false, a
            // cross icon is tinted with unavailableColor.
            Icon(
                painter = painterResource(
                    id = if (available) {
                        R.drawable.ic_circle_check
                    } else {
                        R.drawable.ic_circle_cross
                    }
                ),
                contentDescription = if (available) "available" else "unavailable",
                modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size)),
                tint = if (available) {
                    MaterialTheme.colors.primary
                } else {
                    unavailableColor
                }
            )
        }
        HorizontalDivider(
            Modifier.constrainAs(divider) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.matchParent
            },
            false
        )
    }
}
