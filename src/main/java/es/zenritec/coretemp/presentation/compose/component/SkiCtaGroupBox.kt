/*
 * Renders a ski report card with a title, a two-column grid of icon-and-text items, a line joining
 * the last update and the source, a divider and a group of calls to action. The outer
 * ConstraintLayout holds a rounded card whose width is capped. An inner ConstraintLayout stacks
 * the pieces by linking each one's top to the bottom of the one before. The first action goes to
 * the box event handler and then to tracking. The second and third actions both go to the
 * secondary click callback. Each callback is nullable and is skipped when absent.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

/**
 * Reads only items, lastUpdate, source and ctaList from the display model. ctaList is copied into
 * a new mutable list on every recomposition before it is handed to the CTA group.
 */
@Composable
fun SkiCtaGroupBox(
    modifier: Modifier = Modifier,
    boxDisplayModel: BoxDisplayModel.SkiCtaGroup,
    boxEventHandler: ((Any) -> Unit)?,
    onSecondaryClick: (
        (BoxDisplayModel) -> Unit
    )?,
    onTrack: ((EventTrackDisplayModel) -> Unit)?
) {
    // These dimensions are resolved on each composition and captured by the constraint lambdas
    // below, so changing a resource changes every place that reuses it.
    val maxLayoutWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val internalPadding = dimensionResource(R.dimen.card_internal_margin)
    val smallPadding = dimensionResource(R.dimen.default_small_margin)
    // Despite its name, this value is only used as the vertical gap between the title and the
    // grid.
    val lateralPadding = dimensionResource(R.dimen.default_large_dim)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth(),
        content = {
            val cardContainer = createRef()
            BoxCardContainer(
                shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
                padding = PaddingValues(dimensionResource(R.dimen.default_x_med_dim)),
                modifier = Modifier.constrainAs(cardContainer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The card fills the space between the parent's start and end but never grows
                    // past the tablet width. Because both sides are linked, on wider screens it
                    // sits centered with equal space on each side.
                    width = Dimension.fillToConstraints.atMost(maxLayoutWidth)
                },
                content = {
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(top = internalPadding)
                            .fillMaxSize(),
                        content = {
                            with(createRefs()) {
                                // The first createRefs call gives the three references taken here
                                // by destructuring. The second call creates the divider and CTA
                                // group references, so all five belong to this inner layout.
                                val (column, subtitle, title) = this
                                val (divider, ctaGroup) = createRefs()
                                Text(
                                    text = stringResource(id = R.string.ski_report),
                                    style = MaterialTheme.typography.h2,
                                    modifier = Modifier.constrainAs(title) {
                                        start.linkTo(
                                            parent.start,
                                            margin = internalPadding
                                        )
                                        end.linkTo(parent.end, margin = internalPadding)
                                        top.linkTo(parent.top)
                                        // fillToConstraints limits the title to the space between
                                        // the two margins, so long text wraps instead of running
                                        // past the card edge.
                                        width = Dimension.fillToConstraints
                                    },
                                )

                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = internalPadding)
                                        .constrainAs(column) {
                                            start.linkTo(parent.start)
                                            end.linkTo(parent.end)
                                            // The column's horizontal padding matches the title's
                                            // start margin, so the grid's left edge lines up with
                                            // the title.
                                            top.linkTo(title.bottom, margin = lateralPadding)
                                            width = Dimension.fillToConstraints
                                        },
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Two fixed columns with user scrolling turned off, and the
                                    // height kept between the min and max dimensions. Rows that do
                                    // not fit inside the max height cannot be scrolled into view.
                                    LazyVerticalGrid(
                                        columns = GridCells.Fixed(2),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .heightIn(
                                                min = dimensionResource(R.dimen.snow_box_min_height),
                                                max = dimensionResource(R.dimen.snow_box_max_height),
                                            ),
                                        userScrollEnabled = false,
                                    ) {
                                        // Cells fill row by row, so five items give three rows
                                        // with a single cell in the last one.
                                        items(boxDisplayModel.items) { item ->
                                            IconTextDetailHorizontalItem(iconTextDetailDisplayModel = item)
                                        }
                                    }
                                }
                                // This text is always built, but it is only used when lastUpdate
                                // is not empty.
                                val dateSource: String = stringResource(R.string.last_update) +
                                        ": ${boxDisplayModel.lastUpdate}"

                                // A null source becomes an empty string. A non-null but empty
                                // source still produces the label followed by ": ", which is not
                                // empty.
                                val source: String = boxDisplayModel.source?.let {
                                    stringResource(id = R.string.source) + ": " + it
                                } ?: ""

                                // Without a last update date only the source is shown
                                val updateAndSource: String = if (boxDisplayModel.lastUpdate.isNotEmpty()
                                    && source.isNotEmpty()) {
                                    "$dateSource | $source"
                                } else if (boxDisplayModel.lastUpdate.isNotEmpty()) {
                                    "$dateSource"
                                } else {
                                    // With lastUpdate "10:30" and source "X", the first branch
                                    // would give the last-update label plus ": 10:30 | ", then the
                                    // source label plus ": X". This branch is reached only when
                                    // lastUpdate is empty, and it yields an empty string if source
                                    // is null.
                                    source
                                }
                                Text(
                                    text = updateAndSource,
                                    style = robotoCondensedTypography.body1,
                                    color = getColorFromAttr(R.attr.darkWithAlpha),
                                    modifier = Modifier.constrainAs(subtitle) {
                                        // Only start and top are constrained, so the subtitle's
                                        // width wraps its content. It sits directly under the grid
                                        // with no added gap.
                                        start.linkTo(parent.start, margin = internalPadding)
                                        top.linkTo(column.bottom)
                                    },
                                )

                                HorizontalDivider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .constrainAs(divider) {
                                            // Only the top is constrained, and fillMaxWidth sets
                                            // the divider's width, so it spans the full inner
                                            // layout instead of stopping at the padded margins.
                                            top.linkTo(subtitle.bottom, margin = smallPadding)
                                        },
                                    visible = true,
                                )

                                // Zero corner radius and zero padding let the group sit flush
                                // inside the card. The first action forwards a non-null value to
                                // boxEventHandler, but the tracking event fires even when the
                                // value is null. The tracking name is boxId when the value is a
                                // BoxDisplayModel, otherwise null, which gives an action name of
                                // "access_detail_info_null".
                                CtaGroupContent(
                                    title = stringResource(R.string.ski_station_details),
                                    ctaList = boxDisplayModel.ctaList.toMutableList(),
                                    selected = false,
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.zero_dp)),
                                    padding = PaddingValues(dimensionResource(R.dimen.zero_dp)),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .constrainAs(ctaGroup) {
                                            // Start and end margins match the title's, so the CTA
                                            // group lines up with the title and subtitle.
                                            start.linkTo(
                                                parent.start,
                                                margin = internalPadding
                                            )
                                            end.linkTo(
                                                parent.end,
                                                margin = internalPadding
                                            )
                                            // Linked straight to the divider with no margin, which
                                            // makes this the last item in the vertical chain.
                                            top.linkTo(
                                                divider.bottom,
                                            )
                                        },
                                    onFirstAction = { cta ->
                                        // Primary click
                                        cta?.let { boxEventHandler?.invoke(it) }
                                        val trackingName = (cta as? BoxDisplayModel)?.boxId
                                        onTrack?.invoke(
                                            EventTrackDisplayModel(
                                                event = "access_detail_info",
                                                name = "click",
                                                interactionAction = "access",
                                                informationType = "activities",
                                                productView = "ski",
                                                locationType = "detail",
                                                interactionActionName = "access_detail_info" + "_$trackingName",
                                                interactionLocation = trackingName,
                                            )
                                        )
                                    },
                                    onSecondAction = { (it as? BoxDisplayModel)?.let { cta -> onSecondaryClick?.invoke(cta) } },
                                    onThirdAction = { (it as? BoxDisplayModel)?.let { cta -> onSecondaryClick?.invoke(cta) } },
                                )
                            }
                        }
                    )
                }
            )
        }
    )
}
