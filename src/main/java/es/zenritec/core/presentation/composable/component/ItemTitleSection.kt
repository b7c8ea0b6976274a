/*
 * Draws section headings in two forms. The first is a title row that, when given a description
 * string resource, adds an info icon wrapped in CustomTooltip. The second is an icon-led variant
 * that builds the first form inside its own row and can add a divider below it. The tooltip starts
 * hidden, and only a click on the icon shows it; the click picks the side to show it on from the
 * arrow orientation. Both forms use the theme's h3 style unless given another, and both tint in
 * textColor.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import es.zenritec.core.presentation.theme.textColor

/**
 * Title of a section. With a [description], an info icon follows the title and opens the description in a
 * tooltip; the balloon opens on the side opposite to where its arrow points.
 */
@Composable
fun ItemTitleSection(
    modifier: Modifier = Modifier,
    title: String,
    @StringRes description: Int? = null,
    arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM,
    style: TextStyle = MaterialTheme.typography.h3
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_small_margin)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit color wins over any colour in style, so every title is drawn in textColor.
        Text(text = title, style = style, color = textColor)
        // A null description leaves the title alone in the row, with no icon and no tooltip.
        if (description != null) {
            // visible = false keeps the balloon closed when it is first composed. The trailing
            // lambda receives the balloon window, which the icon's click uses to open it.
            // onDismiss does nothing.
            CustomTooltip(
                modifier = Modifier,
                textResId = description,
                visible = false,
                arrowSize = 12F,
                paddingStart = null,
                paddingEnd = null,
                elevation = null,
                arrowOrientation = arrowOrientation,
                cornerRadius = 0.9F,
                onDismiss = {}
            ) { window ->
                Icon(
                    painter = painterResource(id = R.drawable.icon_line_info),
                    contentDescription = title,
                    tint = textColor,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_icon_size))
                        .clickable {
                            // The balloon opens on the side opposite its arrow. For example, the
                            // default BOTTOM arrow calls showAlignTop, which puts the balloon
                            // above the icon. All four orientations are covered, so every click
                            // opens the tooltip somewhere.
                            when (arrowOrientation) {
                                ArrowOrientation.BOTTOM -> window.showAlignTop()
                                ArrowOrientation.TOP -> window.showAlignBottom()
                                ArrowOrientation.START -> window.showAlignEnd()
                                ArrowOrientation.END -> window.showAlignStart()
                            }
                        }
                )
            }
        }
    }
}

/**
 * Title of a section led by its icon, the icon and title [horizontalSpacing] dp apart; with
 * [showSeparator] a divider runs below the row.
 */
@Composable
fun ItemTitleSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleStringRes: Int,
    arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM,
    showSeparator: Boolean = false,
    horizontalSpacing: Int = 20,
    style: TextStyle = MaterialTheme.typography.h3
) {
    // The modifier goes on the column, so it applies to both the row and the optional divider.
    Column(modifier = modifier) {
        // horizontalSpacing is read as dp. With the default of 20, there are 20.dp between the
        // icon and the title.
        Row(
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon has a null contentDescription; the title text that follows names
            // the section.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = textColor,
                modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size))
            )
            // The first overload is called here without a description. As a result, the icon-led
            // heading never gets the info icon or tooltip.
            ItemTitleSection(
                title = stringResource(id = titleStringRes),
                arrowOrientation = arrowOrientation,
                style = style
            )
        }
        if (showSeparator) {
            // The divider spans the full width and sits one small margin below the icon-title row.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.default_small_margin))
            )
        }
    }
}
