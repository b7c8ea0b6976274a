/*
 * Renders the widget configuration screen as a composable lambda object tied to a
 * WidgetConfigFragment. It collects the fragment's view model state and hands the geolocation
 * flag, geolocated POI and selected POI to WidgetLocationConfig. The location callbacks show the
 * fragment's location UI and set a NavigateToSearch status on the view model's screenFlow, so
 * navigation happens wherever that flow is observed.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.constraintlayout.compose.atMost
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.presentation.composable.widget.WidgetLocationConfig
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

class WidgetConfigContent(private val fragment: WidgetConfigFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException if the fragment holds a view model of another type.
        val viewModel = fragment.viewModel as WidgetConfigViewModel
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val defaultMargin = dimensionResource(R.dimen.default_med_dim)
        val contentLimitSize = dimensionResource(R.dimen.max_tablet_width)
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val content = createRef()
            Modifier.constrainAs(content) {
                top.linkTo(parent.top, defaultMargin)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Linking both start and end centres the content, and on a screen wider than
                // max_tablet_width it stays capped at that width.
                width = Dimension.fillToConstraints.atMost(contentLimitSize)
            }.let { modifier ->
                // Every location entry opens the search screen
                WidgetLocationConfig(modifier, uiState.isGeolocated, uiState.poiGeo, uiState.selectedPoi, { fragment.weatherAppAction() }, onNavigateToSearch = { fragment.updateLocationVisibility(true); (fragment.viewModel as WidgetConfigViewModel).screenFlow.value =
                    ScreenFlowStatus.SearchFlow.NavigateToSearch("fromWidget")}, onClicked = { fragment.updateLocationVisibility(true); (fragment.viewModel as WidgetConfigViewModel).screenFlow.value =
                    ScreenFlowStatus.SearchFlow.NavigateToSearch("fromWidget")}, onChangedLocation = { fragment.updateLocationVisibility(true); (fragment.viewModel as WidgetConfigViewModel).screenFlow.value =
                    ScreenFlowStatus.SearchFlow.NavigateToSearch("fromWidget")})
            }
        }
    }
}
