/*
 * Renders one row of a notification history list with Compose ConstraintLayout. The caller's
 * modifier is extended with a background and an alpha on the outer layout, which spans the full
 * width. The inner content layout holds the icon and the text column, kept inside horizontal
 * margins and capped at a maximum width. A divider is linked to the top of the row with the same
 * width cap.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel
import com.clima.weatherapp.R

@Composable
fun NotificationHistoryItem(
    modifier: Modifier,
    notification: NotificationHistoryDisplayModel,
    isActionMode: Boolean
) {
    // This one margin sets both the content's side margins and the gap between the icon and the
    // text column.
    val horizontalMargin = dimensionResource(R.dimen.default_recycler_list_margin)
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)

    // Selection only changes the colour while action mode is on, so a selected item outside action
    // mode still gets the surface colour.
    val finalModifier = if (notification.selected && isActionMode) {
        modifier.background(color = getColorFromAttr(R.attr.defaultBackground))
    } else {
        modifier.background(color = MaterialTheme.colors.surface)
    }

    // The alpha covers the whole row, divider included, so a read notification is drawn entirely
    // at half opacity.
    ConstraintLayout(
        modifier = finalModifier
            .alpha(alpha = if (notification.isRead) 0.5f else 1f)
            .fillMaxWidth()
    ) {
        val (content, divider) = createRefs()
        ConstraintLayout(
            modifier = Modifier
                .defaultMinSize(minHeight = dimensionResource(R.dimen.item_notification_history_min_height))
                .constrainAs(content) {
                    top.linkTo(parent.top)

                    start.linkTo(parent.start, margin = horizontalMargin)
                    end.linkTo(parent.end, margin = horizontalMargin)

                    // The width fills the space between the margins but never exceeds maxWidth, so
                    // on a wide screen the content stops at that cap instead of stretching.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                }
        ) {
            // the type's icon, then the notification's text and when it came
            val (icon, texts) = createRefs()
            ConstraintLayout(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .constrainAs(icon) { start.linkTo(parent.start); centerVerticallyTo(parent) }
            ) { NotificationHistoryItemIcon(notification) }
            Column(
                modifier = Modifier.constrainAs(texts) {
                    // Filling from the icon's end plus the margin to the parent's end lets long
                    // titles wrap rather than overlap the icon.
                    start.linkTo(icon.end, margin = horizontalMargin)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                    width = Dimension.fillToConstraints
                }
            ) {
                Text(text = notification.title, style = MaterialTheme.typography.body1)
                // Only the second component of date is shown.
                Text(text = notification.date.second, style = MaterialTheme.typography.caption)
            }
        }

        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints.atMost(maxWidth)
            }, visible = false
        )

    }
}
