/*
 * Renders a title string resource as a full-width text row of fixed height on the theme's default
 * background colour, by passing a styled modifier to SimpleTextItem.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.SimpleTextItem
import es.zenritec.core.presentation.extensions.getColorFromAttr

@Composable
fun NotificationTitleItem(
    modifier: Modifier = Modifier,
    spacing: Dp = dimensionResource(id = R.dimen.settings_item_notifications_title_height),
    titleRes: Int,
) {
    SimpleTextItem(
        modifier = modifier
            .fillMaxWidth()
            .background(getColorFromAttr(R.attr.defaultBackground))
            .height(spacing),
        textRes = titleRes,
    )
}
