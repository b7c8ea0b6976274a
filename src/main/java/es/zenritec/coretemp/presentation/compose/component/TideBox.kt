/*
 * Draws a card of tide times: a title, the tides in two-column rows, a divider and a
 * call-to-action button, all inside a width-capped card laid out with ConstraintLayout. TideBox
 * reads its data from a BoxDisplayModel.TidesBox and hands each tide to TideDetailItem.
 * TideDetailItem shows a caption line (a string resource plus an optional date) above an optional
 * icon and the hour. On first composition TideBox reports its boxId through onSectionClick. A tap
 * on the button first sends an analytics event through onClick, then calls highlightListener with
 * whether any tide falls on the same day; both callbacks are skipped when null.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.ButtonBackground
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.TideDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import com.clima.weatherapp.R

/**
 * The body runs inside with(boxDisplayModel), so boxId and tides resolve against the model, and
 * this@with names the model explicitly inside the nested layout lambdas.
 */
@Composable
fun TideBox(
    modifier: Modifier = Modifier,
    boxDisplayModel: BoxDisplayModel.TidesBox,
    highlightListener: (Any) -> Unit,
    onSectionClick: ((sectionId: String) -> Unit)?,
    onClick: ((EventTrackData: EventTrackDisplayModel) -> Unit)?
) = with(boxDisplayModel) {
    // Upper bound for the card width, so the card stops growing past it on wide screens.
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    val defaultDim = dimensionResource(R.dimen.default_med_dim)
    // Keyed on Unit, the effect runs once when TideBox enters composition and not on later
    // recompositions, so the section is reported once each time the box is shown.
    LaunchedEffect(key1 = Unit) { onSectionClick?.invoke(this@with.boxId) }

    // Passes a Boolean to highlightListener that is true when at least one tide has isSameDay set;
    // with an empty tide list any returns false.
    fun onAccessClick() {
        highlightListener.invoke(tides.any { it.isSameDay })
    }

    ConstraintLayout(
        modifier
            .fillMaxWidth()
    ) {
        val tidesBox = createRef()

        BoxCardContainer(
            Modifier
                .constrainAs(tidesBox) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking both parent edges centres the card; fillToConstraints takes the full
                    // width but atMost caps it, so on a screen wider than maxWidth the card is
                    // maxWidth wide and centred.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                },
            padding = PaddingValues(dimensionResource(R.dimen.default_x_med_dim), defaultDim),
        ) {
            // The minimum height keeps the card at least tide_box_min_height tall even when the
            // tide list is empty.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.tide_box_min_height))
            ) {
                val (title, tidesContent, cta) = createRefs()
                val (divider) = createRefs()

                Text(
                    text = stringResource(id = R.string.tidal_cta_title),
                    modifier = Modifier
                        .padding(defaultDim)
                        .constrainAs(title) {
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        },
                    style = MaterialTheme.typography.h2
                )

                // Both branches constrain a composable to tidesContent, so the button's top link
                // to tidesContent.bottom always has a target.
                if (this@with.tides.isNotEmpty()) {
                    Column(
                        Modifier.constrainAs(tidesContent) {
                            bottom.linkTo(cta.top)
                            // Ending at divider.end lines the tide grid up with the divider's
                            // inset right edge instead of the card edge.
                            end.linkTo(divider.end)
                            start.linkTo(parent.start, margin = defaultDim)
                            top.linkTo(title.bottom)
                            width = Dimension.fillToConstraints
                        }
                    ) {
                        // Tides are laid out two per row
                        val middleLength = this@with.tides.size / 2
                        // Each pass draws one row holding the tides at indices position*2 and
                        // position*2+1; with 4 tides middleLength is 2, giving rows (0,1) and
                        // (2,3).
                        repeat(middleLength) { position ->
                            Row(Modifier.height(IntrinsicSize.Max)) {
                                // Each of the two cells gets half the row width.
                                val weigh = 1f / 2
                                // The row's IntrinsicSize.Max height makes both cells as tall as
                                // the taller one, and Arrangement.Center centres the shorter entry
                                // vertically in its cell.
                                repeat(2) { offset ->
                                    val pos = position * 2 + offset
                                    val tide = this@with.tides[pos]

                                    Column(
                                        modifier = Modifier
                                            .weight(weigh)
                                            .fillMaxWidth(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The 92.dp minimum width keeps each tide entry from
                                        // shrinking below that inside its half of the row.
                                        TideDetailItem(
                                            modifier = Modifier.defaultMinSize(minWidth = 92.dp),
                                            model = tide,
                                        )
                                    }
                                }
                            }
                            // The two defaultDim spacers around a 1dp full-width spacer are added
                            // only between rows, never after the last one.
                            if (position < middleLength - 1) {
                                Spacer(modifier = Modifier.size(defaultDim))
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                )
                                Spacer(modifier = Modifier.size(defaultDim))
                            }
                        }
                    }
                } else {
                    // With no tides, a small fixed-height spacer takes the grid's place so the
                    // title, divider and button chain keeps its links.
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.default_min_dim))
                            .constrainAs(tidesContent) {
                                bottom.linkTo(cta.top)
                                end.linkTo(divider.end)
                                start.linkTo(parent.start)
                                top.linkTo(title.bottom)
                            }
                    )
                }

                // Tied only to the button's top, the divider sits directly above the button, inset
                // by defaultDim on both sides.
                HorizontalDivider(
                    Modifier.constrainAs(divider) {
                        bottom.linkTo(cta.top)
                        end.linkTo(parent.end, margin = defaultDim)
                        start.linkTo(parent.start, margin = defaultDim)
                        width = Dimension.fillToConstraints
                    },
                    false
                )
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = defaultDim)
                        .clickable(enabled = true) {
                            // The analytics event goes out before onAccessClick, so onClick sees
                            // the tap before highlightListener does; interactionActionDetail
                            // carries the box id, e.g. boxId "tides" gives "access_section_tides".
                            onClick?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    interactionAction = "access",
                                    interactionLocation = "access_section",
                                    productView = "forecast",
                                    informationType = "14Days",
                                    interactionActionDetail = "access_section_$boxId"
                                )
                            )
                            onAccessClick()
                        }
                        .constrainAs(cta) {
                            // The button sits below the tides with a defaultDim gap and ends at
                            // the card bottom; it has no horizontal links, so its fillMaxWidth
                            // decides how far it spans.
                            bottom.linkTo(parent.bottom)
                            top.linkTo(tidesContent.bottom, margin = defaultDim)
                        }
                ) {
                    DefaultIconButton(
                        Modifier
                            .fillMaxWidth()
                            .size(dimensionResource(R.dimen.default_icon_container_size)),
                        stringResource(id = R.string.tidal_cta_view_more),
                        ButtonBackground,
                        MaterialTheme.colors.onPrimary
                    )
                }
            }
        }
    }
}

/**
 * Draws one tide as a left-aligned column: a caption line over a row with an optional icon and the
 * hour.
 */
@Composable
fun TideDetailItem(
    modifier: Modifier,
    model: TideDisplayModel
) = with(model) {
    val smallMargin = dimensionResource(R.dimen.default_small_margin)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a caption the whole first line is skipped, and only the icon and hour row is
        // drawn.
        item.caption?.let {
            // Only LowTide and HighTide items add a date suffix, so a date d becomes ", d"; other
            // item types or a null date add an empty string.
            val dateDesc = when (item) {
                is WeatherItemType.LowTide -> item.date?.let { ", $it" } ?: ""
                is WeatherItemType.HighTide -> item.date?.let { ", $it" } ?: ""
                else -> ""
            }

            // The caption is converted with toInt() and read as a string resource id, then the
            // date suffix is appended before the whole line is uppercased.
            val calendarHour = stringResource(id = it.toInt()) + dateDesc
            Text(
                text = calendarHour.uppercase(),
                color = getColorFromAttr(R.attr.lightDark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoCondensedTypography.body1
            )
        }
        Row(
            modifier = Modifier.padding(top = smallMargin),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no icon, the hour text starts at the row's left edge, still padded by
            // smallMargin.
            item.icon?.let { icon ->
                Icon(
                    painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size)),
                    tint = MaterialTheme.colors.primary
                )
            }
            // The hour comes from the TideDisplayModel itself, not from its item, and is cut with
            // an ellipsis to one line.
            Text(
                text = hour,
                modifier = Modifier.padding(horizontal = smallMargin),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h5
            )
        }
    }
}
