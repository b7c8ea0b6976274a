/*
 * Composes the hours screen by feeding the view model's hours state, collected with lifecycle
 * awareness, into DaysHoursScreen. That state supplies the day count, the height tabs, a shimmer
 * while loading and the list content from ScreenItemsBuilder. Selecting a tab sets the view
 * model's height, and a tab reset reports a null day through onDayClick. A lifecycle event
 * forwards each ad in the given map to onAdEvent.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.compose.component.shimmer.HourListShimmer
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

@Composable
fun HoursListScreen(
    modifier: Modifier = Modifier,
    screenName: String,
    viewModel: HourListViewModel,
    enabled: Boolean,
    onDayClick: ((Int?) -> Unit)?,
    onAdEvent: ((AdsInfo) -> Unit)?,
    onHeightClick: (() -> Unit)?,
    onHourClick: ((EventTrackDisplayModel?) -> Unit)?
) {
    val uiState = viewModel.hoursUiState.collectAsStateWithLifecycle()
    val hours = uiState.value.hours

    DaysHoursScreen(
        modifier = modifier,
        viewModel = viewModel,
        dayCount = hours?.size,
        heights = uiState.value.heights,
        onLifecycleEvent = { adsMap -> adsMap.values.forEach { onAdEvent?.invoke(it) } },
        onTabReset = { onDayClick?.invoke(null) },
        onTabSelected = { viewModel.setHeight(it.heightValue) },
        onLoading = { HourListShimmer(Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))) },
        onEnd = onHeightClick,
        listContent = remember(onHourClick, uiState, viewModel, enabled, screenName, onAdEvent) {
            // The builder is remembered on its inputs, so it is rebuilt only when one of them
            // changes. It receives the hour-click tracker as its onDayClick and the ad callback as
            // its onHourClick.
            ScreenItemsBuilder(
                uiState = uiState,
                viewModel = viewModel,
                onDayClick = onHourClick,
                enabled = enabled,
                regionName = screenName,
                onHourClick = onAdEvent
            )
        }
    )
}
