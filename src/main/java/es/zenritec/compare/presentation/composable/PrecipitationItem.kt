/*
 * Renders one precipitation cell of a comparison row. The cell shows an optional animated icon
 * loaded from a URL, then the precipitation text and its probability, centered in a column above a
 * horizontal divider. A ConstraintLayout stretches the column from the top of the cell down to the
 * top of the divider, and pins the divider to the bottom.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.compare.presentation.model.DayOrHourDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.LottieExternal

@Composable
fun PrecipitationItem(
    modifier: Modifier,
    dayHourData: DayOrHourDisplayModel
) {
    // defaultMinSize sets a floor from comparator_item_height while still letting taller content,
    // or the caller's modifier, make the cell larger.
    ConstraintLayout(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.comparator_item_height))
    ) {
        val (column, divider) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(column) {
                    // Linking the column's bottom to the divider's top keeps the text from
                    // overlapping the divider.
                    bottom.linkTo(divider.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // fillToConstraints makes the column fill the whole area between its links, so
                    // Arrangement.Center centers the content vertically within the space above the
                    // divider.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null icon emits no Box at all, and the two texts then stay centered by themselves.
            dayHourData.icon?.let {
                Box(contentAlignment = Alignment.TopStart) {
                    LottieExternal(
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.default_icon_size)),
                        url = it.url
                    )
                }
            }
            // Inside with, this refers to the precipitation model, so text and prob are read from
            // it. Only the first Text gets top padding, which spaces it below the icon.
            with(dayHourData.precipitation) {
                Text(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
                    text = this.text,
                    color = MaterialTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                Text(
                    text = this.prob,
                    color = MaterialTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }
        // The divider has no top constraint, so it keeps its own height and sits on the parent's
        // bottom edge.
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            false
        )
    }
}
