/*
 * Draws a selectable text button as a Material card of fixed height. The selection state switches
 * the background and the border colour, and the enabled state controls both the opacity and
 * whether the card reacts to clicks. Sizes come from dimension resources, and colours come from a
 * theme attribute and MaterialTheme.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr

/**
 * By default both backgrounds read the same tabsBackground attribute, so unless a caller passes
 * different colours, only the border shows which button is selected.
 */
@Composable
fun TabButtonItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    isEnabled: Boolean,
    shape: RoundedCornerShape = RoundedCornerShape(5.dp),
    selectedBackground: Color = getColorFromAttr(R.attr.tabsBackground),
    unselectedBackground: Color = getColorFromAttr(R.attr.tabsBackground),
    selectedBorderColor: Color = MaterialTheme.colors.primary,
    borderWidth: Dp = 2.dp,
    onClick: () -> Unit,
) {
    // A disabled button is drawn at half opacity and its clickable is turned off, so it cannot
    // fire onClick. An unselected button keeps the border width but draws it transparent, so its
    // size stays the same when the selection changes.
    Card(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.default_icon_container_size))
            .alpha(alpha = if (isEnabled) 1f else 0.5f)
            .clickable(enabled = isEnabled, onClick = { onClick() }),
        shape = shape,
        backgroundColor = if (isSelected) selectedBackground else unselectedBackground,
        contentColor = MaterialTheme.colors.onPrimary,
        border = BorderStroke(
            width = borderWidth,
            color = if (isSelected) selectedBorderColor else Color.Transparent
        ),
        elevation = dimensionResource(id = R.dimen.default_ignored_dim)
    ) {
        // The vertical padding is a fixed 15.dp, while the horizontal padding follows the
        // default_med_dim resource.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.default_med_dim),
                vertical = 15.dp,
            ),
            style = MaterialTheme.typography.body1,
        )
    }
}
