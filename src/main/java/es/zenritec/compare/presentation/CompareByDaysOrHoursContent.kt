/*
 * Renders the compare screen from the fragment's view model state, which is collected with
 * lifecycle awareness so updates stop while the owner is not started. Three effects are started
 * from that state: one keyed on the tooltip flag, one on the data-loaded flag and one on the list
 * state. The layout is a vertically scrolling column, centred and capped in width, that holds a
 * three-tab row. Below the tabs is a row where a comparator item slides in ahead of a lazy row of
 * items. Tab clicks go through CompareByTabLayoutClick, which pairs the index with the matching id
 * for TabSelectionHandler.
 */
package es.zenritec.compare.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.extensions.displayMetricsToPx
import es.zenritec.core.presentation.extensions.getDisplayDensity
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.helpers.ViewHelper
import kotlin.math.roundToInt

/**
 * Compose content of [CompareByDaysOrHoursFragment].
 */
@Suppress("LongMethod")
@Composable
internal fun CompareByDaysOrHoursContent(
    fragment: CompareByDaysOrHoursFragment
) {
    // State
    val uiState = (fragment.viewModel as CompareByDaysOrHoursViewModel).uiState.collectAsStateWithLifecycle()

    val tabPadding = dimensionResource(R.dimen.default_med_dim)
    // Used twice: as the column's top margin and as the top padding of the row under the tabs.
    val tabWidthPadding = dimensionResource(R.dimen.default_small_margin)
    val widthDp = dimensionResource(R.dimen.max_tablet_width)
    // Remembered so it survives recomposition; its only reader here is indexEffect, and it starts
    // at 0.
    val tabOffset = remember { mutableIntStateOf(0) }
    // Reading the value here makes this composable recompose when the flag changes, which restarts
    // the effect below with the new key and cancels the running one.
    val showTooltip = uiState.value.showInfoTooltip
    LaunchedEffect(showTooltip) {
        // The State object is passed rather than its value, so the effect can read the latest
        // state after it starts.
        tooltipEffect(uiState, fragment)
    }
    val dataLoaded = uiState.value.dataLoaded
    // Same pattern as the tooltip effect: it relaunches each time dataLoaded changes.
    LaunchedEffect(dataLoaded) {
        comparatorInfoEffect(uiState, fragment)
    }
    val scrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()
    // lazyListState is remembered, so this key stays the same and the effect runs once for as long
    // as the composable stays in the tree.
    LaunchedEffect(lazyListState) {
        indexEffect(lazyListState, fragment, tabOffset)
    }
    val context = LocalContext.current
    // The result is nullable; null makes tabOffsetDp null and is passed on as itemWidth. The pixel
    // value is truncated before dividing by density, e.g. 240.7 px at density 3 becomes 240 / 3 =
    // 80 dp.
    val tabOffsetDp = ViewHelper.computeItemWidth(
        80,
        80,
        0,
        fragment.displayMetricsToPx(),
        context.getDisplayDensity()
    )?.let { Dp(it.toInt() / LocalDensity.current.density) }
    val background = MaterialTheme.colors.surface

    // Layout
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        val verticalContainer = createRef()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .constrainAs(verticalContainer) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = tabWidthPadding
                    )
                    // Linking both sides with the default bias centres the column when it is
                    // narrower than the parent.
                    linkTo(start = parent.start, end = parent.end)
                    // Fills the parent up to widthDp. For example, with a 600 dp cap, a 1000 dp
                    // parent gives a centred 600 dp column and a 360 dp parent gives 360 dp.
                    width = Dimension.fillToConstraints.atMost(widthDp)
                }
        ) {
            // A null currentTab selects the first tab. The id order here must match the list that
            // CompareByTabLayoutClick indexes.
            TabLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = tabPadding),
                uiState.value.currentTab?.toInt() ?: 0,
                arrayListOf(
                    TabItemDisplayModel(
                        id = "temperature",
                        titleId = R.string.comparator_type_data_temp
                    ),
                    TabItemDisplayModel(
                        id = "precipitation",
                        titleId = R.string.comparator_type_data_rain
                    ),
                    TabItemDisplayModel(
                        id = "wind",
                        titleId = R.string.comparator_type_data_wind
                    )
                )
            ) { fragment.CompareByTabLayoutClick(it) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = tabWidthPadding)
            ) {
                // slideInHorizontally takes pixels, so the negative dp offset is converted. At
                // density 2.75 it becomes -220 px, so the item enters from the start side.
                val maxWidthDp = (-80).dp
                val widthSlide =
                    with(LocalDensity.current) { maxWidthDp.toPx() }.roundToInt()
                // Only an exact true shows the item; false or null hides it. Exit uses the default
                // slide, shrink and fade.
                AnimatedVisibility(
                    visible = uiState.value.isPoisExpanded == true,
                    enter = slideInHorizontally(
                        initialOffsetX = { widthSlide }
                    ).plus(
                        expandHorizontally(expandFrom = Alignment.Start)
                    ).plus(
                        fadeIn(initialAlpha = 0.3f)
                    ),
                    exit = slideOutHorizontally().plus(shrinkHorizontally())
                        .plus(fadeOut())
                ) {
                    ComparatorItemContent(uiState)
                }
                // In a Row, fillMaxWidth gets only the width left after the comparator item, so
                // the list narrows while that item is visible. Its state is shared with
                // indexEffect.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = lazyListState,
                    content = LazyRowItemsContent(
                            uiState = uiState,
                            itemWidth = tabOffsetDp,
                            fragment = fragment
                        )
                )
            }
        }
    }
}

/**
 * The tab row reports the tab's index; the handler takes it with that tab's type.
 */
private fun CompareByDaysOrHoursFragment.CompareByTabLayoutClick(index: Int) =
    TabSelectionHandler(this)(index to listOf("temperature", "precipitation", "wind")[index])
