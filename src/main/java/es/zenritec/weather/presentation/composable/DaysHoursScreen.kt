/*
 * Renders a forecast list for days or hours, with an optional row of height tabs, and places ad
 * slots inside that list. DaysHoursScreen collects the view model's UI state and keeps a
 * state-backed map from ad position to AdsInfo. It passes that map to the caller's listContent,
 * whose rows can call ShowDaysHoursAd. ShowDaysHoursAd either shows an ad view and records it in
 * the shared map, or reserves blank space sized from the map or the model. The map is replaced on
 * each tab change, handed to onLifecycleEvent on resume and cleared on destroy.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.OnLifecycleEvent
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ItemTitleSection
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.compose.component.AdManagerAdViewLayout
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.presentation.model.DaysHourAdsDisplayModel
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel
import kotlinx.coroutines.flow.update

@Composable
fun DaysHoursScreen(
    modifier: Modifier,
    viewModel: DaysHourViewModel,
    dayCount: Int?,
    heights: List<HeightDisplayModel>,
    onLifecycleEvent: (MutableMap<Int, AdsInfo>) -> Unit,
    onTabReset: () -> Unit,
    onTabSelected: (HeightDisplayModel) -> Unit,
    onLoading: @Composable () -> Unit,
    onEnd: (() -> Unit)?,
    listContent: LazyListScope.(MutableMap<Int, AdsInfo>) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val forecastDaysHourUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val showTabLoading = remember { mutableStateOf(false) }
    // Held in remembered state so that reassigning it on a tab change recomposes and gives
    // listContent a fresh empty map, so ad views from the previous height are not looked up again.
    var adsMap: MutableMap<Int, AdsInfo> by remember { mutableStateOf<MutableMap<Int, AdsInfo>>(mutableStateMapOf()) }

    // Notifies when the last visible item is the last item of the list
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when the last visible index changes, and emits null while
        // nothing is laid out.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { lastVisibleIndex ->
            val totalItemsCount = lazyListState.layoutInfo.totalItemsCount
            // Example: with 20 items, a last visible index of 19 gives 19 >= 19, so onEnd runs. It
            // runs on each change of the last visible index that meets this test.
            if (lastVisibleIndex.isNotNull() && lastVisibleIndex!! >= totalItemsCount - 1) {
                onEnd?.invoke()
            }
        }
    }

    OnLifecycleEvent { event: Lifecycle.Event ->
        when (event) {
            // Hands the current map to the caller on every resume.
            Lifecycle.Event.ON_RESUME -> onLifecycleEvent(adsMap)
            // Clears the entries of the map in use; it does not replace the map object.
            Lifecycle.Event.ON_DESTROY -> adsMap.clear()
            else -> Unit
        }
    }

    // Keyed on goTop, so the effect restarts each time the flag flips.
    LaunchedEffect(forecastDaysHourUiState.goTop) {
        if (forecastDaysHourUiState.goTop) {
            lazyListState.animateScrollToItem(0)
            // The flag is reset only after the scroll finishes. Resetting it earlier would change
            // the key and cancel this coroutine mid-animation. poiDataLoaded is carried over
            // unchanged.
            viewModel.mutableUiState.update {
                DaysHourViewModel.UiState(it.poiDataLoaded, false)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing is drawn inside the column while dayCount is null.
        if (dayCount.isNotNull()) {
            val isHourList = viewModel is HourListViewModel
            ItemTitleSection(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.default_med_dim)),
                title = stringResource(if (isHourList) R.string.next_x_hours_title else R.string.forecast_x_days_title),
                description = if (isHourList) R.string.hours_tooltip else R.string.days_tooltip,
                arrowOrientation = ArrowOrientation.TOP,
            )
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.default_med_dim)
                    ),
                false
            )
            // size > 1 already implies the list is non-empty, so tabs appear only when there are
            // at least two heights.
            if (heights.isNotEmpty() && heights.size > 1) {
                // With no keys, the first selected height is read only on first composition, and
                // the result is -1 if none is selected. After that, the selection lives in this
                // local state.
                val selectedIndex = remember { mutableIntStateOf(heights.indexOfFirst { it.isSelected }) }
                // On selection, the list is hidden behind the loading view and the ad map is
                // replaced. Then onTabReset runs before onTabSelected receives the chosen height.
                TabLayout(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.default_med_dim)),
                    selectedIndex = selectedIndex.intValue,
                    items = heights.map { TabItemDisplayModel(title = "${it.heightValue} m", selected = it.isSelected) }
                        .toMutableList(),
                    onTabSelected = { index: Int ->
                        selectedIndex.intValue = index
                        showTabLoading.value = true
                        adsMap = mutableStateMapOf()
                        onTabReset()
                        onTabSelected(heights[index])
                    },
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.default_med_dim)
                        ),
                    false
                )
            }
            // dayCount is known to be non-null here. The loading view set by a tab change stays
            // until a recomposition sees a positive count; with a count of 0, onLoading keeps
            // showing.
            if (dayCount!! > 0) {
                showTabLoading.value = false
            }
            if (!showTabLoading.value) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
                    state = lazyListState,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // listContent gets the current map so ad rows can read and store entries in
                    // it.
                    listContent(adsMap)
                }
            } else {
                onLoading()
            }
        }
    }
}

/**
 * Draws one ad slot for the row at position, keyed in adsMap by that row's adPosition.
 */
@Composable
fun ShowDaysHoursAd(
    adEnabled: Boolean,
    adsMap: MutableMap<Int, AdsInfo>,
    position: Int,
    days: ArrayList<DaysHourAdsDisplayModel>?,
    screenName: String,
    adTargeting: Map<String, String>?,
    onAdEvent: (AdsInfo) -> Unit,
) {
    days?.let {
        // An empty or null list draws nothing. Otherwise position must be a valid index into days.
        if (it.isEmpty()) return@let
        val adDisplayModel = days[position]
        if (adEnabled) {
            // A stored entry supplies its existing view, so recomposition reuses it instead of
            // building a new one.
            val adInfo: AdsInfo? = adsMap[adDisplayModel.adPosition]

            Column(
                modifier = Modifier.padding(top = 21.dp, bottom = 21.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without a stored view, a new layout is remembered for this composition. onLayout
                // wraps the view in AdsInfo with only the Int sizes and the position as text,
                // stores it under adPosition, then reports it through onAdEvent.
                AdManagerAdViewLayout(
                    layout = adInfo?.adView ?: LocalContext.current.let { remember { es.zenritec.core.presentation.ads.AdManagerAdViewLayout(it) } },
                    adUnit = adDisplayModel.adUnit,
                    height = 100,
                    onLayout = { adView ->
                        val newAdInfo = AdsInfo(
                            adView,
                            AdsParamDisplayModel(adDisplayModel.adUnit, screenName, adDisplayModel.size.filterIsInstance<Int>(), adDisplayModel.adPosition.toString(), adDisplayModel.contentUrl, adTargeting)
                        )
                        adsMap[adDisplayModel.adPosition] = newAdInfo
                        onAdEvent(newAdInfo)
                    },
                )
            }
        } else {
            // The height falls back in order: first stored ad size, then the model's first size if
            // it is an Int, then 100. Example: no entry and sizes [250] give 250; a non-Int first
            // size gives 100.
            val adSize = adsMap[adDisplayModel.adPosition]?.params?.adSizes?.firstOrNull()
                ?: adDisplayModel.size.firstOrNull() as? Int
                ?: 100
            // With ads off, the space is still kept, so the list layout does not shift when ads
            // are enabled.
            Spacer(modifier = Modifier.height(height = adSize.dp))
        }
    }
}
