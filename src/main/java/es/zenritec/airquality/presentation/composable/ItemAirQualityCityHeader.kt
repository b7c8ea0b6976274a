/*
 * Draws the header row of an air-quality details screen: the city's name with a divider line
 * beneath it. An outer ConstraintLayout takes the full width, a fixed height from a dimension
 * resource, and padding on the start, end and top. Inside it, a second ConstraintLayout holds the
 * content, centred horizontally and no wider than the tablet width. Within that, the name sits
 * vertically centred at the start edge and the divider is pinned to the bottom.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityCityDisplayModel
import es.zenritec.core.presentation.composable.component.CustomDivider

@Composable
fun ItemAirQualityCityHeader(
    modifier: Modifier = Modifier,
    airQualityCityDisplayModel: AirQualityCityDisplayModel,
) {
    // Read here because dimensionResource is composable and cannot be called inside the
    // non-composable constrainAs block below.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.air_quality_details_header_height))
            .padding(
                start = dimensionResource(id = R.dimen.default_med_dim),
                end = dimensionResource(id = R.dimen.default_med_dim),
                top = dimensionResource(id = R.dimen.default_med_dim),
            )
    ) {
        val content = createRef()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(content) {
                    // Content is capped at the tablet width
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Since both sides are linked, the content spans the parent until it reaches
                    // the cap, then centres. For example, a 1000dp parent with a 600dp cap leaves
                    // 200dp on each side.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                }
        ) {
            val (title, line) = createRefs()
            Text(
                text = airQualityCityDisplayModel.name,
                modifier = Modifier
                    .constrainAs(title) {
                        // Linking both top and bottom centres the name vertically in the
                        // full-height inner layout.
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                style = MaterialTheme.typography.h3.copy(fontSize = 16.sp)
            )
            CustomDivider(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(line) {
                        // Only the bottom is constrained, so the divider stays at the start edge
                        // and spans the inner width.
                        bottom.linkTo(parent.bottom)
                    },
                false
            )
        }
    }

}
