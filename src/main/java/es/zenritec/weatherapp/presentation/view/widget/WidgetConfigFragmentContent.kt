/*
 * Renders the widget configuration screen inside EltScreen for the given fragment. It collects the
 * fragment's view model state in a lifecycle-aware way. Effects keyed on single state fields push
 * each change back into the fragment's own views. A single WidgetAppearanceConfig is laid out full
 * width, and its user actions are routed to fragment methods by reference.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.constraintlayout.compose.atMost
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.weatherapp.presentation.composable.widget.WidgetAppearanceConfig
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

@Composable
fun WidgetConfigFragmentContent(widgetConfigFragment: WidgetConfigFragment) {
    EltScreen {
        // The cast throws ClassCastException if the fragment returns a view model of any other
        // type.
        val viewModel = widgetConfigFragment.getViewModel() as WidgetConfigViewModel
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val maxWidth = dimensionResource(R.dimen.max_tablet_width)
        val constraints = dimensionResource(R.dimen.default_med_dim)
        // Each LaunchedEffect runs once on first composition and again only when its key field
        // changes, so the fragment is not called on unrelated recompositions.
        LaunchedEffect(uiState.value.showClock) {
            widgetConfigFragment.setClockVisibility(uiState.value.showClock)
        }
        LaunchedEffect(uiState.value.backgroundTypeTransparent) {
            widgetConfigFragment.setWidgetBackground(uiState.value.backgroundTypeTransparent)
        }
        // The fragment call takes no argument, so the key only decides when it runs: after each
        // change of the selected radio button.
        LaunchedEffect(uiState.value.selectedWeatherInfoRadioButton) {
            widgetConfigFragment.setWeatherInfoCardVisibility()
        }
        LaunchedEffect(uiState.value.widgetWeather) {
            // A null widgetWeather skips the call, so the fragment keeps whatever it last showed
            // until a non-null value arrives.
            uiState.value.widgetWeather?.let { widgetConfigFragment.setWeatherInfo(it) }
        }

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val widgetAppearanceRef = createRef()
            // Metadata cards are hidden when the saved radio index is 1 or when the host is one of
            // the three clock or mini config activities. Auto-refresh is hidden only for those
            // three activities.
            WidgetAppearanceConfig(
                modifier = Modifier.constrainAs(widgetAppearanceRef) {
                    start.linkTo(parent.start, margin = constraints)
                    end.linkTo(parent.end, margin = constraints)
                    // The width fills the space between the two margins but is capped at
                    // max_tablet_width. On wide screens the equal start and end links keep the
                    // capped card centred.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                },
                selectedWeatherInfoRadioButton = uiState.value.selectedWeatherInfoRadioButton,
                showMetadataCards = viewModel.savedRadioIndex != 1 && widgetConfigFragment.activity !is Widget41ClockConfigActivity && widgetConfigFragment.activity !is Widget51ClockConfigActivity && widgetConfigFragment.activity !is WidgetV3MiniConfigActivity,
                showAutoRefresh = widgetConfigFragment.activity !is Widget41ClockConfigActivity && widgetConfigFragment.activity !is Widget51ClockConfigActivity && widgetConfigFragment.activity !is WidgetV3MiniConfigActivity,
                showClockBackground = uiState.value.showClock,
                backgroundTypeTransparent = uiState.value.backgroundTypeTransparent,
                onRadioSelected = widgetConfigFragment::actionOnItemSelectedRadioButton,
                onAutoRefreshChanged = widgetConfigFragment::switchAutoupdateOnClick,
                onWeatherChanged = widgetConfigFragment::onLocationSelected,
                onPoiChanged = widgetConfigFragment::listOfFavoritesOnClick
            )
        }

    }
}
