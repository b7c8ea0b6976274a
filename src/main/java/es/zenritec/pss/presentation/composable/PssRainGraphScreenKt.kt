/*
 * Builds the rain-graph screen from PssRainGraphViewModel.UiState: a vertically scrolling column
 * that holds one card, capped at the tablet width. Inside the card, a ConstraintLayout stacks a
 * header row of info items, a divider, the rain chart (or an empty spacer when there is no chart
 * data) and a button that opens the rain radar. Data flows one way, from state into the layout,
 * and user actions go back only through callbacks: chart index changes reach onInfoChanged through
 * PssRainChart, and the button calls rainRadarContent. An analytics event fires whenever poiInfo
 * changes to a non-null value. IconTextItem draws each header entry as an icon slot followed by
 * text.
 */
package es.zenritec.pss.presentation.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.extensions.toPixelWidth
import es.zenritec.core.presentation.theme.dividerColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.getScreenWidth
import es.zenritec.pss.presentation.PssRainGraphViewModel
import es.zenritec.pss.presentation.model.PssBarInfoDisplayModel
import es.zenritec.pss.presentation.model.PssInfoType

/**
 * Stateless screen: every value it shows comes from state, and the caller owns all reactions
 * through the three callbacks, any of the nullable ones may be omitted.
 */
@Composable
fun PssRainGraphScreen(
    modifier: Modifier = Modifier,
    state: PssRainGraphViewModel.UiState,
    onInfoChanged: ((PssBarInfoDisplayModel?, Int) -> Unit)?,
    rainRadarContent: () -> Unit,
    onAnalytics: ((AnalyticsAppStructure.PssRainGraph) -> Unit)?
) {
    // Dimensions are resolved once per composition and reused as constraint margins below, so each
    // margin changes in one place.
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    val boxMinHeight = dimensionResource(R.dimen.pss_chart_box_height)
    val largeDim = dimensionResource(R.dimen.default_large_dim)
    val medDim = dimensionResource(R.dimen.default_med_dim)
    val smallDim = dimensionResource(R.dimen.default_small_margin)

    val isTablet = isTablet()
    val context = LocalContext.current
    val density = LocalDensity.current
    // Side margin used only on tablets: the screen width is passed through context.toPixelWidth
    // and the result is turned from pixels into dp with the current density. When toPixelWidth
    // yields null, the fixed medium dimension is used instead.
    val hSpacer = context.toPixelWidth(getScreenWidth())?.let {
        with(density) { it.toDp() }
    } ?: medDim

    // Keyed on poiInfo, so the effect reruns only when that value changes, not on every
    // recomposition, and a repeated equal value sends no second event. A null poiInfo or a null
    // onAnalytics sends nothing, and a null second element is sent as an empty string.
    LaunchedEffect(state.poiInfo) {
        if (state.poiInfo.isNotNull()) {
            onAnalytics?.invoke(
                AnalyticsAppStructure.PssRainGraph(
                    state.poiInfo!!.first,
                    state.poiInfo!!.second.orEmpty()
                )
            )
        }
    }
    // Vertical scrolling lets the card grow past the screen height, for example when the inner
    // layout's minimum height is larger than the space available.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            val pssRainContainer = createRef()
            // Top, bottom, start and end are all linked to the parent, so the card is centred when
            // its width is capped. For example, with a 1000dp parent and a 600dp cap, the card is
            // 600dp wide with 200dp left free on each side.
            BoxCardContainer(
                Modifier
                    .fillMaxHeight()
                    .constrainAs(pssRainContainer) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    },
                padding = PaddingValues(
                    horizontal = medDim, vertical = largeDim
                )
            ) {
                // The minimum height reserves room for the chart, whose own height is only what
                // lies between the divider and the button.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = boxMinHeight),
                ) {
                    // Every child is placed through these references, so the chart, or the spacer
                    // that replaces it, must use pssRainChart for the button's layout to stay the
                    // same.
                    val (pssRainHeader, pssRainChart, pssRainCta) = createRefs()
                    val (hDivider) = createRefs()

                    // The header has the fixed icon-container height. On tablets it is inset by
                    // hSpacer so its edges line up with the chart and the button below.
                    Row(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.default_icon_container_size))
                            .constrainAs(pssRainHeader) {
                                top.linkTo(parent.top, margin = smallDim)
                                if (isTablet) {
                                    end.linkTo(parent.end, margin = hSpacer)
                                    start.linkTo(parent.start, margin = hSpacer)
                                } else {
                                    end.linkTo(parent.end)
                                    start.linkTo(parent.start)
                                }
                                width = Dimension.fillToConstraints
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each entry gets weight 1f, so entries share the row width equally. Clock
                        // shows its hour text as it is, while the other two types resolve textRes
                        // as a string resource after toInt. A null textRes gives null text, which
                        // IconTextItem shows as "-".
                        state.info.first.forEachIndexed { index, pssInfoTypeList ->
                            IconTextItem(
                                modifier = Modifier.weight(1f),
                                iconRes = when (pssInfoTypeList) {
                                    is PssInfoType.Clock -> pssInfoTypeList.icon
                                    is PssInfoType.IntensityType -> pssInfoTypeList.pssIntensityType.iconRes
                                    is PssInfoType.PrecipitationType -> pssInfoTypeList.pssPrecipitationType.iconRes
                                },
                                text = when (pssInfoTypeList) {
                                    is PssInfoType.Clock -> pssInfoTypeList.hour
                                    is PssInfoType.IntensityType -> pssInfoTypeList.pssIntensityType.textRes?.let { stringResource(it.toInt()) }
                                    is PssInfoType.PrecipitationType -> pssInfoTypeList.pssPrecipitationType.textRes?.let {
                                        stringResource(
                                            it.toInt()
                                        )
                                    }
                                },
                                tint = MaterialTheme.colors.onPrimary,
                                horizontalArrangement = if (isTablet) {
                                    // On tablets the outer items hug the row edges. With three
                                    // items, index 0 is Start, 1 is Center and 2 is End. With a
                                    // single item, index 0 is also lastIndex, but Start wins
                                    // because it is checked first.
                                    if (index == 0) Arrangement.Start
                                    else if (index == state.info.first.lastIndex) Arrangement.End
                                    else Arrangement.Center
                                } else {
                                    Arrangement.Center
                                },
                            )
                            // Dividers go only between items, so n entries give n-1 dividers and
                            // none after the last one.
                            if (index != state.info.first.lastIndex) {
                                Divider(
                                    modifier = Modifier
                                        .width(dimensionResource(R.dimen.default_min_dim))
                                        .padding(bottom = smallDim)
                                        .fillMaxHeight(), color = dividerColor
                                )
                            }
                        }
                    }

                    // Spans the full inner width regardless of device, unlike the header, chart
                    // and button, which are inset on tablets.
                    HorizontalDivider(Modifier.constrainAs(hDivider) {
                        top.linkTo(pssRainHeader.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }, false)

                    // The chart is drawn only when pssChart is non-null. Its index-change callback
                    // is forwarded unchanged from onInfoChanged.
                    if (state.pssChart.isNotNull()) {
                        PssRainChart(
                            modifier = Modifier.constrainAs(pssRainChart) {
                                top.linkTo(hDivider.bottom, margin = largeDim)
                                if (isTablet) {
                                    start.linkTo(parent.start, margin = hSpacer)
                                    end.linkTo(parent.end, margin = hSpacer)
                                } else {
                                    start.linkTo(parent.start, margin = medDim)
                                    end.linkTo(parent.end, margin = medDim)
                                }
                                // With both ends linked and height set to fillToConstraints, the
                                // chart takes all vertical space from largeDim below the divider
                                // to largeDim above the button.
                                bottom.linkTo(pssRainCta.top, margin = largeDim)
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            },
                            graphBarData = state.pssChart!!,
                            onIndexChanged = onInfoChanged
                        )
                    } else {
                        // Placeholder holding the chart's slot, with the same vertical links and
                        // the button's horizontal edges, so the button keeps its place at the
                        // bottom when there is no chart.
                        Spacer(modifier = Modifier.constrainAs(pssRainChart) {
                            top.linkTo(hDivider.bottom, margin = largeDim)
                            start.linkTo(pssRainCta.start)
                            end.linkTo(pssRainCta.end)
                            bottom.linkTo(pssRainCta.top, margin = largeDim)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        })
                    }

                    // The button box is pinned medDim above the card bottom, with side margins
                    // matching the chart's for each device type so their edges align.
                    Box(
                        modifier = Modifier.constrainAs(pssRainCta) {
                            bottom.linkTo(parent.bottom, margin = medDim)
                            if (isTablet) {
                                start.linkTo(parent.start, margin = hSpacer)
                                end.linkTo(parent.end, margin = hSpacer)
                            } else {
                                start.linkTo(parent.start, margin = medDim)
                                end.linkTo(parent.end, margin = medDim)
                            }
                            width = Dimension.fillToConstraints
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The button fills its box, and a click calls rainRadarContent directly
                        // with no extra handling.
                        CustomButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.pss_rain_see_rain_radar),
                            onClick = rainRadarContent
                        )
                    }
                }
            }
        }
    }
}

/**
 * One header entry laid out as a row: an icon slot of fixed size, a small gap, then the text. The
 * caller's modifier carries the weight and the arrangement sets where the group sits within it.
 */
@Composable
fun IconTextItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int?,
    text: String?,
    tint: Color?,
    horizontalArrangement: Arrangement.Horizontal
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconRes?.let {
            // A null tint gives a null colorFilter, so the drawable is drawn in its own colours.
            val colorFilter = tint?.let { color -> ColorFilter.tint(color) }
            Image(
                colorFilter = colorFilter,
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.size(
                    dimensionResource(
                        R.dimen.default_small_icon_size
                    )
                )
            )
        } ?: Spacer(Modifier.size(dimensionResource(R.dimen.default_small_icon_size))) // keeps the icon slot when there is no icon

        // Fixed gap between the icon slot and the text, present whether or not an icon was drawn.
        Spacer(Modifier.size(dimensionResource(R.dimen.default_small_margin)))
        // A null text shows "-" so every entry keeps visible content and a similar height.
        Text(
            text = text ?: "-",
            style = robotoCondensedTypography.body1,
        )
    }
}
