package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

@Composable
fun HoursListScreen(
    modifier: Modifier = Modifier,
    screenName: String,
    viewModel: HourListViewModel,
    enabled: Boolean,
    onDayClick: ((Int?) -> Unit)?,
    onLegendClick: (() -> Unit)?,
    onHeightClick: (() -> Unit)?,
    onHourClick: ((EventTrackDisplayModel?) -> Unit)?
) {
    // Collection pauses while the lifecycle is below STARTED, so hours and heights keep their last
    // value until it resumes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val hours = uiState.value.hours

    DaysHoursScreen(
        modifier = modifier,
        viewModel = viewModel,
        dayCount = hours?.size,
        heights = uiState.value.heights,
        onDayClick = onDayClick,
        onLegendClick = onLegendClick,
        onHourClick = onHourClick,
        loadingContent = { HoursListShimmer() },
        onHeightClick = onHeightClick,
        screenItems = remember(onHourClick, uiState, viewModel, enabled, screenName, onDayClick) {
            // Keyed on the State object itself, not its value, so new hours or ads do not rebuild
            // the builder; it reads the current value through the State when items are drawn.
            ScreenItemsBuilder(
                screenItems = uiState,
                viewModel = viewModel,
                onHourClick = onHourClick,
                enabled = enabled,
                screenName = screenName,
                onChangeDay = onDayClick
            )
        }
    )
}
