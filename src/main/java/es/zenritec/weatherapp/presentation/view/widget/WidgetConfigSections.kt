package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.presentation.composable.widget.WidgetAppearanceConfig
import es.zenritec.weatherapp.presentation.composable.widget.WidgetLocationConfig
import es.zenritec.weatherapp.presentation.model.WidgetDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlinx.coroutines.flow.update

/**
 * The location tab of WidgetConfigFragment: the device location or a fixed place. The view model
 * is the fragment's own (the ComposeView's owner is the fragment); a fixed place is picked in the
 * search, whose result the fragment observes. Taps are ignored while a load runs.
 */
@Composable
fun LocationConfigContent(
    modifier: Modifier,
    widgetWeatherProvider: () -> WidgetDisplayModel?,
    isLoadingProvider: () -> Boolean,
    onCurrentLocationClick: () -> Unit,
) {
    val viewModel: WidgetConfigViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val openSearch = {
        if (!isLoadingProvider()) {
            viewModel.screenFlow.value = ScreenFlowStatus.SearchFlow.NavigateToSearch("fromWidget")
        }
    }
    // The app's theme (its on-colours and type): the fragment sets this content with none. Its surface stands
    // between the fragment's ConstraintLayout and the content, so the side margins that [modifier] asks for are
    // kept here, as the appearance tab keeps them
    EltScreen {
        WidgetLocationConfig(
            modifier = modifier.padding(horizontal = dimensionResource(R.dimen.default_small_margin)),
            useCurrentLocation = uiState.isGeolocated && widgetWeatherProvider() != null,
            currentLocation = uiState.poiGeo,
            poi = uiState.selectedPoi.takeIf { !uiState.isGeolocated },
            onCurrentLocationClick = { if (!isLoadingProvider()) onCurrentLocationClick() },
            onFixedLocationClick = openSearch,
            onAddLocationClick = openSearch,
            onPoiClick = openSearch
        )
    }
}

/**
 * The appearance tab of WidgetConfigFragment: "now" or "today" data, the clock and a transparent
 * background. Each change is saved at once; [onDailyHourlyToggleChanged] gets true for "now".
 */
@Composable
fun AppearanceConfigContent(
    viewModel: WidgetConfigViewModel,
    onDailyHourlyToggleChanged: (Boolean) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The app's theme, as for the location tab
    EltScreen {
        WidgetAppearanceConfig(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.default_small_margin)),
            timeType = uiState.selectedWeatherInfoRadioButton,
            isToday = true,
            showAccessories = true,
            isBlack = uiState.showClock,
            isWidgetBackgroundTransparent = uiState.backgroundTypeTransparent,
            onWidgetTimeTypeChanged = {
                viewModel.selectRadioButton(0)
                onDailyHourlyToggleChanged(true)
            },
            onWidgetTimeTypeTodayChanged = {
                viewModel.selectRadioButton(1)
                onDailyHourlyToggleChanged(false)
            },
            // Both switches pass their current value; the stored flag becomes its inverse
            onWidgetIsAnalogChanged = { checked ->
                viewModel.mutableUiState.update { it.copy(showClock = !checked) }
                viewModel.saveWidget()
            },
            onWidgetIsBlackChanged = { checked ->
                viewModel.mutableUiState.update { it.copy(backgroundTypeTransparent = !checked) }
                viewModel.saveWidget()
            }
        )
    }
}
