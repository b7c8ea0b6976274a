/*
 * Draws a section header: an icon on the left with a title and an optional subtitle beside it,
 * inside a full-width, horizontally padded area with a minimum height. An outer ConstraintLayout
 * stacks the header block above a Spacer, and both are capped at the tablet width. An inner
 * ConstraintLayout places the text column to the right of the image and centres it vertically on
 * the image.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType

@Composable
fun OldTitleSectionItem(
    modifier: Modifier = Modifier,
    itemType: OldSectionsItemType
) {
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val defaultMedDim = dimensionResource(id = R.dimen.default_med_dim)
    // The cast throws a ClassCastException for any item type other than OldHeaderModel, so callers
    // must pass only header models here.
    val item = (itemType as OldHeaderModel)
    ConstraintLayout(
        modifier = modifier
            .padding(
                horizontal = defaultMedDim,
                vertical = 0.dp
            )
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.old_section_height))
    ) {
        val (header, bottomSpace) = createRefs()

        // Header content, limited to the tablet width
        ConstraintLayout(
            modifier = Modifier.constrainAs(header) {
                // The header's bottom and the spacer's top are linked to each other, which chains
                // the two vertically beneath the header's top margin of defaultMedDim.
                bottom.linkTo(bottomSpace.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top, defaultMedDim)
                // The width fills the space between the parent's start and end but never exceeds
                // maxTabletWidth. On a screen wider than that cap, the header keeps the capped
                // width and sits centred, because both sides are linked.
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
            }
        ) {
            val (image, text) = createRefs()

            Image(
                painter = painterResource(id = item.icon),
                contentDescription = item.title,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.old_section_image_size))
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            val space = dimensionResource(id = R.dimen.old_section_image_title_margin_start)
            val margin = defaultMedDim
            Column(
                modifier = Modifier.constrainAs(text) {
                    // The column starts one image-title margin after the icon and stops
                    // defaultMedDim before the parent's end. fillToConstraints gives it exactly
                    // the width left between those two edges.
                    start.linkTo(image.end, space)
                    end.linkTo(parent.end, margin)
                    // Linking both the top and the bottom to the image centres the column
                    // vertically on the icon, even when the text is shorter than the icon.
                    top.linkTo(image.top)
                    bottom.linkTo(image.bottom)
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.spacedBy(defaultMedDim),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h2
                )
                // An empty subtitle is skipped entirely, so the column holds only the title and
                // spacedBy adds no gap.
                if (item.subtitle.isNotEmpty()) {
                    Text(
                        text = item.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier.constrainAs(bottomSpace) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(header.bottom)
                // The spacer has no height of its own; it only shares the header's capped, centred
                // width below it.
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
            }
        )
    }
}
