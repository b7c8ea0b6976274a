/*
 * Draws one row of a tide detail list: an icon with the hour at the start, a caption centred in
 * the middle and the height in metres at the end. An outer ConstraintLayout sets the surface
 * background and padding. Inside it, a box capped at a maximum width holds the three parts, and a
 * third, nested layout keeps the icon and hour together. All content comes from TideDisplayModel.
 * The caption may be missing, but the icon must be present.
 */
package es.zenritec.tide.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.formatSignedTwoDecimals
import es.zenritec.tide.presentation.model.TideDisplayModel

@Composable
fun TideDetailItem(modifier: Modifier = Modifier, tideDisplayModel: TideDisplayModel) {
    // The same margin serves as the outer top padding and as the gap between the icon and the hour
    // text.
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)

    ConstraintLayout(
        modifier =
        modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .padding(top = defaultSmallMargin)
            .padding(horizontal = dimensionResource(id = R.dimen.default_x_large_dim))
    ) {
        val box = createRef()
        // Read here, inside the layout scope, because dimensionResource is composable and the
        // value is needed in the constraint block below.
        val maxWidthDp = dimensionResource(id = R.dimen.tides_details_box_max_width)
        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth()
                .constrainAs(box) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // Linking both top and bottom and matching the parent height centres the box
                    // vertically in the padded row.
                    height = Dimension.matchParent
                    // The box fills the available width, but never more than
                    // tides_details_box_max_width, so on wide screens the row's contents stay
                    // grouped from the start edge.
                    width = Dimension.fillToConstraints.atMost(maxWidthDp)
                }
        ) {
            val (title, iconBox, height) = createRefs()

            // Vertical guideline at the middle of the row, used to center the title
            val divider50percent = createGuidelineFromAbsoluteRight(0.5f)

            // A null caption resource becomes an empty string. The title keeps its fixed width, so
            // the other columns do not shift.
            Text(
                text = tideDisplayModel.item.caption?.let { stringResource(id = it) }
                    .orEmpty(),
                modifier =
                Modifier
                    .width(dimensionResource(R.dimen.tides_details_type_max_width))
                    .constrainAs(title) {
                        // Linking both edges to the same guideline centres the fixed-width title
                        // on it.
                        start.linkTo(divider50percent)
                        end.linkTo(divider50percent)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                    },
                style = MaterialTheme.typography.h5
            )

            ConstraintLayout(
                modifier =
                Modifier
                    .fillMaxHeight()
                    .constrainAs(iconBox) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                val (icon, hour) = createRefs()
                // The icon resource id is required here: a null icon throws from the non-null
                // assertion.
                Image(
                    painter = painterResource(id = tideDisplayModel.item.icon!!),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(dimensionResource(R.dimen.default_icon_size))
                        .constrainAs(icon) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                )

                Text(
                    text = tideDisplayModel.hour,
                    modifier =
                    Modifier.constrainAs(hour) {
                        // Top and bottom are tied to the icon's edges, so the hour is vertically
                        // centred on the icon.
                        bottom.linkTo(icon.bottom)
                        start.linkTo(icon.end, defaultSmallMargin)
                        top.linkTo(icon.top)
                    },
                    style = MaterialTheme.typography.h5
                )
            }

            // The fixed width keeps the height column the same size in every row, whatever the
            // formatted text's length.
            Text(
                text = "${tideDisplayModel.height.formatSignedTwoDecimals()} m",
                modifier =
                Modifier
                    .width(dimensionResource(R.dimen.tides_details_height_max_width))
                    .constrainAs(height) {
                        // Pinned to the box's end and centred vertically, so heights line up on
                        // the right.
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                    },
                style = MaterialTheme.typography.h5
            )
        }
    }
}
