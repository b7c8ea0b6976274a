/*
 * Draws one cell of a comparison column: an optional animated icon loaded from a URL, then one or
 * two temperature lines, with a horizontal divider at the bottom. A ConstraintLayout puts the
 * centered column between the parent's top and the divider, so nothing overlaps the divider. The
 * cell is at least the comparator item height and can grow taller with its content. The type
 * string decides whether a minimum-temperature line is added.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.compare.presentation.model.DayOrHourDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.theme.SecondaryTextColor
import java.util.Locale

@Composable fun TemperatureItem(modifier: Modifier, type: String, dayHourData: DayOrHourDisplayModel) {
    ConstraintLayout(modifier = modifier.defaultMinSize(
        minHeight = dimensionResource(id = R.dimen.comparator_item_height))) {
        // Both refs are needed so the column's bottom can link to the divider's top.
        val (temperatureValues, divider) = createRefs()
        Column(
            modifier = Modifier.constrainAs(temperatureValues) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(divider.top)
                // Filling the constraints in both directions makes the column span from the top to
                // the divider, so Arrangement.Center centers the content inside that space.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null icon emits nothing, and the text lines alone are centered.
            dayHourData.icon?.let {
                Box(contentAlignment = Alignment.TopStart) {
                    LottieExternal(
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.default_icon_size)),
                        url = it.url
                    )
                }
            }
            val temp = dayHourData.temperature
            // Hourly items show the current temperature; daily items show the maximum and then the minimum
            Text(
                text = (if (type == "hours") "${temp.actual} º" else "${temp.max} º").uppercase(Locale.ROOT),
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.default_small_margin)
                ),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 25.sp,
                style = MaterialTheme.typography.body1
            )
            // The comparison is exact and case-sensitive, so any other value, such as "days" or
            // "Hours", is treated as daily.
            if (type != "hours") {
                Text(
                    text = temp.min?.plus(" º")?.uppercase(Locale.ROOT) ?: "",
                    color = SecondaryTextColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp,
                    style = MaterialTheme.typography.body1
                )
            }

        }
        // The divider is pinned only to the bottom and the sides, and its height comes from the
        // component itself.
        HorizontalDivider(modifier = Modifier
            .constrainAs(divider) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }, false)
    }
}
