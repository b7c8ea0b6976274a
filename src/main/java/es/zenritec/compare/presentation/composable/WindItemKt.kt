/*
 * Renders one wind cell of a comparison row: an optional animated weather icon, an optional
 * wind-direction icon, then the wind title and units, centered in a column above a bottom divider.
 * ConstraintLayout stacks the column on top of the divider, so the column takes whatever height is
 * left above it.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.compare.presentation.model.DayOrHourDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.LottieExternal

@Composable
fun WindItem(
    modifier: Modifier,
    dayHourData: DayOrHourDisplayModel,
) {
    // The minimum height keeps cells the same base height even when the optional icons are
    // missing, while the caller's modifier can still make the item taller.
    val itemModifier = modifier.defaultMinSize(
        minHeight = dimensionResource(id = R.dimen.comparator_item_height)
    )
    ConstraintLayout(
        modifier = itemModifier
    ) {
        val (detail, divider) = createRefs()
        Column(
            modifier = Modifier.constrainAs(detail) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // Ending the column at the divider's top, together with the fillToConstraints
                // sizes below, stretches it over all the space above the divider, so the centered
                // arrangement centers the content in that space.
                bottom.linkTo(divider.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When there is no weather icon nothing is drawn and no space is reserved for it.
            dayHourData.icon?.let { icon ->
                Box(contentAlignment = Alignment.TopStart) {
                    LottieExternal(
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                        url = icon.url
                    )
                }
            }
            // Both the direction and its icon may be null, and if either is, no direction icon is
            // drawn. The icon value is used as a drawable resource id.
            dayHourData.wind.direction?.icon?.let {
                painterResource(id = it).apply {
                    Icon(
                        painter = this,
                        contentDescription = "wind",
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.default_small_margin))
                            .size(dimensionResource(id = R.dimen.default_icon_size)),
                        tint = MaterialTheme.colors.onPrimary
                    )
                }
            }
            Text(
                text = dayHourData.wind.title,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Text(
                text = dayHourData.wind.units,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
        // The divider is pinned only to the parent's bottom and sides, so it always sits at the
        // bottom edge of the item.
        HorizontalDivider(
            Modifier.constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            false
        )
    }
}
