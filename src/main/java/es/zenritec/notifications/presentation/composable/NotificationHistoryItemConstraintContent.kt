/*
 * Draws the icon for one notification history entry inside a ConstraintLayout, choosing what to
 * draw from the model's type and level. Precipitation and pollen show their type icon at the
 * default icon size. Every other type resolves an icon resource and an optional colour resource,
 * then draws either a coloured circle holding a smaller icon or the smaller icon alone. Each
 * branch places exactly one element, centred on the parent.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel

@Composable
internal fun ConstraintLayoutScope.NotificationHistoryItemIcon(model: NotificationHistoryDisplayModel) {
    // All three references are created on every call, but only the one belonging to the branch
    // taken gets attached to a composable.
    val (typeIcon, coloredIcon, levelIcon) = createRefs()
    val type = model.type
    val level = model.level
    // For these two types only the drawable half of the icon-and-colour pair is used, so any
    // colour the lookup returns is ignored.
    if (type == NotificationsConfigTypes.PRECIPITATIONS || type == NotificationsConfigTypes.POLLEN) {
        Image(
            painter = painterResource(id = type.getIconAndColor(level).first),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.default_icon_size))
                .constrainAs(typeIcon) { centerTo(parent) }
        )
    } else {
        // Warnings resolve their icon and background colour separately from the other types
        val (iconRes, colorRes) = if (type == NotificationsConfigTypes.WARNINGS) {
            NotificationsConfigTypes.getWarningsIcon(level)
        } else {
            // Remaining types use the same pair lookup as precipitation and pollen, but here the
            // colour half is kept and used.
            type.getIconAndColor(level)
        }
        // With a colour the icon is drawn inside a coloured circle, otherwise on its own
        colorRes?.let { color ->
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(dimensionResource(id = R.dimen.default_icon_size))
                    .background(colorResource(id = color))
                    .constrainAs(coloredIcon) { centerTo(parent) },
                contentAlignment = Alignment.Center
            ) {
                // The inner icon uses the smaller history icon size and is centred by the Box's
                // contentAlignment, so it needs no constraint of its own.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.item_notification_history_icon_size))
                )
            }
        } ?: Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.item_notification_history_icon_size))
                .constrainAs(levelIcon) { centerTo(parent) }
        )
    }
}
