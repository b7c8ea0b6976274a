/*
 * Draws a weather detail card that fades to a target opacity. An optional call-to-action banner
 * sits above a bordered card. The card stacks optional height tabs, an icon or spacer, a title, a
 * detail grid and, for models without an icon, a climogram. The index of the selected tab lives in
 * local Compose state: it is seeded from the first selected entry in the height list and changed
 * by tab clicks, which also report the chosen station id. Every callback is nullable, and a null
 * callback is simply skipped.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.TopCta
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherHeightDisplayModel

/**
 * heightModel may be null or carry fewer than two heights; in both cases no tabs are drawn and
 * onHeightClick can never fire.
 */
@Suppress("SpellCheckingInspection", "GrazieInspection")
@Composable
fun WeatherDetailBox(
    modifier: Modifier,
    targetAlpha: Float = 1f,
    weatherDetailDisplayModel: WeatherDetailDisplayModel,
    heightModel: WeatherHeightDisplayModel?,
    onHeightClick: ((Any) -> Unit)?,
    onItemClick: ((String?) -> Unit)?,
    onLegendClick: ((EventTrackDisplayModel) -> Unit)?,
){
    // Starts at the index of the first tab item whose selected flag is true, or at 0 when the
    // model or list is null or nothing is selected. For example, flags [false, true, false] give
    // 1.
    var barSelected by remember {
        mutableIntStateOf(
            (heightModel?.heightDataList as List<TabItemDisplayModel>?)?.indexOfFirstOrNull { it.selected }?:0
        )
    }
    // With Unit as the key, this runs once each time the card enters composition. A later change
    // to heightModel does not reset barSelected through this effect.
    LaunchedEffect(Unit ){
        barSelected = (heightModel?.heightDataList as List<TabItemDisplayModel>?)?.indexOfFirstOrNull { it.selected }?:0
    }
    // Eases toward targetAlpha over 500 ms. animateFloatAsState starts at the first target, so
    // only later changes to targetAlpha produce a visible fade.
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Alpha"
    )
    ConstraintLayout(
        modifier = modifier
    ){
        val columnRef = createRef()
        // These resource dimensions are read once per composition and shared as margins by every
        // child constraint below.
        val medDim = dimensionResource(R.dimen.default_med_dim)
        val largeDim = dimensionResource(R.dimen.default_large_dim)
        val xSmallMargin = dimensionResource(R.dimen.default_x_small_margin)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .constrainAs(columnRef) {
                    top.linkTo(parent.top)
                    // fillToConstraints makes the column take the parent's width, given by the
                    // constraint rather than by its content.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // The banner appears only when ctaHomeData is present. A click first passes its uri to
            // onItemClick, then sends a fixed analytics event through onLegendClick.
            weatherDetailDisplayModel.ctaHomeData?.let{ topCta->
                TopCta(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = medDim),
                    topCta,
                    false
                ) {
                    onItemClick?.invoke(topCta.uri)
                    onLegendClick?.invoke(EventTrackDisplayModel(
                        event = "click",
                        name = "access",
                        interactionAction = "access_detail_info",
                        informationType = "forecast",
                        interactionProfileType = "alerts",
                        interactionActionDetail = "access_detail_info_warnings_alert",
                        interactionDestination = "warnings_detail"
                    ))
                }
            }
            // The top inset is smaller when the banner is shown, because the banner already adds
            // medDim above itself.
            BoxCardContainer(
                Modifier.fillMaxWidth(),
                PaddingValues(
                    top = if (weatherDetailDisplayModel.ctaHomeData == null) largeDim else medDim,
                    bottom = largeDim
                ),
                MaterialTheme.shapes.medium,
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = medDim)
                ) {
                    // All refs are created every time so that later constraints can point at
                    // tabRef and iconRef, even when a Spacer takes their place.
                    val (tabRef, iconRef, titleRef) = createRefs()
                    val (gridRef, climogramRef) = createRefs()
                    // Tabs need at least two heights: a list of one or none falls to the Spacer.
                    // The Spacer keeps the tabRef anchor and its medDim top margin, so the title
                    // below stays in the same position.
                    if (!heightModel?.heightDataList.isNullOrEmpty() && heightModel.heightDataList.size > 1) {
                        TabLayout(
                            Modifier
                                .padding(bottom = medDim)
                                .constrainAs(tabRef) {
                                    start.linkTo(parent.start, medDim)
                                    end.linkTo(parent.end, medDim)
                                    top.linkTo(parent.top, medDim)
                                    width = Dimension.fillToConstraints
                                },
                            barSelected,
                            heightModel.heightDataList as List<TabItemDisplayModel>
                        ) { pos ->
                            barSelected = pos
                            // pos indexes heightList directly, so heightList must line up with
                            // heightDataList and hold HeightDisplayModel items. barSelected is
                            // updated before the callback runs.
                            onHeightClick?.invoke((heightModel.heightList[pos] as HeightDisplayModel).stationId)
                        }
                    } else {
                        Spacer(
                            Modifier.constrainAs(tabRef) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top, medDim)
                            }
                        )
                    }
                    // isNeedIcon decides two things: an icon or a Spacer here, and, inverted,
                    // whether the climogram is shown further down.
                    if (weatherDetailDisplayModel.isNeedIcon) {
                        Box(
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.hours_card_item_icon_size))
                                .constrainAs(iconRef) {
                                    // The icon's top is aligned with the title rather than with
                                    // the tabs. This lets tabRef's bottom set the vertical
                                    // position of the whole header row.
                                    top.linkTo(titleRef.top)
                                    start.linkTo(parent.start, medDim)
                                }
                        ) {
                            // The icon is loaded from the model's url; R.drawable.ic_weather_error
                            // is passed as the placeholder.
                            LottieExternal(
                                url = weatherDetailDisplayModel.icon,
                                placeholderRes = R.drawable.ic_weather_error
                            )
                        }
                    } else {
                        // The Spacer keeps the iconRef anchor at medDim from the start, so the
                        // title and climogram still have an edge to link to.
                        Spacer(
                            Modifier.constrainAs(iconRef) {
                                top.linkTo(titleRef.top)
                                start.linkTo(parent.start, medDim)
                            }
                        )
                    }
                    // A string resource id takes priority over the literal title. If both are
                    // null, an empty string is shown.
                    val title = weatherDetailDisplayModel.titleId?.let { stringResource(it) }
                        ?: weatherDetailDisplayModel.title ?: ""
                    Text(
                        text = title,
                        modifier = Modifier.constrainAs(titleRef) {
                            end.linkTo(parent.end, medDim)
                            // The title begins xSmallMargin after the icon or Spacer and stretches
                            // to medDim before the end.
                            start.linkTo(iconRef.end, xSmallMargin)
                            top.linkTo(tabRef.bottom)
                            width = Dimension.fillToConstraints
                        },
                        style = MaterialTheme.typography.h2
                    )
                    // The grid spans the card width minus medDim on each side and sits directly
                    // under the title.
                    WeatherDetailGrid(
                        Modifier.constrainAs(gridRef) {
                            end.linkTo(parent.end, medDim)
                            start.linkTo(parent.start, medDim)
                            top.linkTo(titleRef.bottom)
                            width = Dimension.fillToConstraints
                        },
                        weatherDetailDisplayModel.weatherDetailItemList
                    )
                    // selectedLegend is remembered inside this branch, so its value is discarded
                    // whenever isNeedIcon turns true and the climogram leaves composition.
                    if (!weatherDetailDisplayModel.isNeedIcon) {
                        // Legend entry currently selected in the climogram
                        var selectedLegend by remember { mutableStateOf("") }
                        // The first callback stores the chosen legend through toString(). The
                        // second passes on only values that are EventTrackDisplayModel and
                        // silently drops any other type.
                        ClimogramItem(
                            Modifier.constrainAs(climogramRef) {
                                end.linkTo(parent.end, medDim)
                                // The climogram starts at iconRef's end; in this branch that edge
                                // is the Spacer placed medDim from the start.
                                start.linkTo(iconRef.end)
                                top.linkTo(gridRef.bottom)
                                width = Dimension.fillToConstraints
                            },
                            weatherDetailDisplayModel.barChartInfo,
                            weatherDetailDisplayModel.lineChartListInfo,
                            selectedLegend,
                            { selectedLegend = it.toString() },
                            { (it as? EventTrackDisplayModel)?.let { event -> onLegendClick?.invoke(event) } }
                        )
                    }
                }
            }
        }
    }
}
