/*
 * Draws one list row for a pollen region: the region name on the left, a rounded badge coloured
 * and labelled from the row's highest level, and then either a chevron icon or a small spacer at
 * the right end, with a divider along the bottom. ConstraintLayout chains these from right to
 * left, so each element's position depends on the one after it.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.chevronIconColor
import es.zenritec.core.presentation.theme.levelValueTextColor
import es.zenritec.pollen.presentation.model.PollenDisplayModel

/**
 * The caller's modifier comes first, so full width, horizontal padding and the fixed height are
 * added after anything the caller passes.
 */
@Composable
fun PollenRegionItem(
    modifier: Modifier = Modifier,
    data: PollenDisplayModel,
    showChevron: Boolean = true
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
            .height(
                if (showChevron) {
                    58.dp
                } else {
                    dimensionResource(id = R.dimen.old_section_recycler_list_height)
                }
            ),
    ) {
        // The chevron reference is constrained in both branches below, because the badge's end
        // links to it and needs that anchor either way.
        val (tvTitle, tvLevel, chevron) = createRefs()

        val (hDividerRef) = createRefs()

        Text(
            text = data.name,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .constrainAs(tvTitle) {
                    bottom.linkTo(parent.bottom)
                    // The title ends at the badge's start and fills the space left over, so long
                    // names are held to that width instead of running under the badge.
                    end.linkTo(tvLevel.start)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
        )

        // The clip comes before the background so the colour fills only the 15dp rounded shape;
        // swapping the two would paint square corners.
        Box(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.item_level_value_width))
                .height(dimensionResource(id = R.dimen.item_level_value_height))
                .clip(RoundedCornerShape(15.dp))
                .background(data.highest.color)
                .constrainAs(tvLevel) {
                    // Linking to both the parent's top and bottom centres the badge vertically,
                    // and its end sits against the chevron or spacer.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(chevron.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(data.highest.textRes),
                style = MaterialTheme.typography.h5,
                color = levelValueTextColor,
                textAlign = TextAlign.Center
            )
        }

        when {
            showChevron -> {
                Icon(
                    painter = painterResource(id = R.drawable.icon_line_chevron_right),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_icon_size))
                        .constrainAs(chevron) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    contentDescription = null,
                    tint = chevronIconColor
                )
            }
            else -> {
                // Without the chevron, this empty spacer takes the same reference at the parent's
                // end, so the badge keeps a small gap from the edge instead of losing its anchor.
                Spacer(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_min_dim))
                        .constrainAs(chevron) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                )
            }
        }

        HorizontalDivider(
            Modifier
                .fillMaxWidth()
                .constrainAs(hDividerRef) {
                    // Only the bottom edge is constrained, so the divider sits on the row's lower
                    // edge.
                    bottom.linkTo(parent.bottom)
                },
            false
        )
    }
}
