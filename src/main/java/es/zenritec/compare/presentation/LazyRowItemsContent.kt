package es.zenritec.compare.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import es.zenritec.compare.presentation.composable.LocationWeatherPoiView
import es.zenritec.compare.presentation.composable.PrecipitationView
import es.zenritec.compare.presentation.composable.temperatureView

/**
 * Builds one lazy row: a location header followed by one column per day or hour, rendered for the
 * currently selected tab.
 */
class LazyRowItemsContent(private val uiState: State<CompareByDaysOrHoursViewModel.UiState>, private val itemWidth: Dp, private val fragment: CompareByDaysOrHoursFragment): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One extra item for the header at position 0. For example, 7 days give 8 items. With no
        // first location there are no items at all.
        val itemsCount = uiState.value.infoMeteo.first?.daysOrHours?.size?.plus(1) ?: 0
        scope.items(itemsCount) {
            // Data rows start at position 1, so index 0 is the first day or hour.
            val index = it - 1
            val viewTypeIndex = when {
                it == 0 -> 0 // Location header
                // The tab is read from the fragment's view model for every item, not from uiState.
                it > 0 && (fragment.viewModel as CompareByDaysOrHoursViewModel).uiState.value.currentTab == 0 -> 1 // Datos Temperatura
                it > 0 && (fragment.viewModel as CompareByDaysOrHoursViewModel).uiState.value.currentTab == 1 -> 2 // Datos precipitación
                else -> 3 // Datos precipitación
            }

            when (viewTypeIndex) {
                0 -> LocationWeatherPoiView(
                    infoA = uiState.value.infoMeteo.first?.poi,
                    infoB = uiState.value.infoMeteo.second?.poi,
                    infoC = uiState.value.infoMeteo.third?.poi)
                1 ->temperatureView(null,
                    orientation = (fragment.viewModel as CompareByDaysOrHoursViewModel).getCompareSelectedConfig().getOrientation(),
                    infoA = uiState.value.infoMeteo.first,
                    infoB = uiState.value.infoMeteo.second,
                    infoC = uiState.value.infoMeteo.third , itemWidth, index , callback = fragment::onItemClick)

                // Tab 1 and every other tab share this view; only the boolean flag differs.
                2 ->  PrecipitationView(null, true,
                    infoA = uiState.value.infoMeteo.first,
                    infoB = uiState.value.infoMeteo.second,
                    infoC = uiState.value.infoMeteo.third , itemWidth, index , callback = fragment::onItemClick)
                else -> PrecipitationView(null, false,
                    infoA = uiState.value.infoMeteo.first,
                    infoB = uiState.value.infoMeteo.second,
                    infoC = uiState.value.infoMeteo.third , itemWidth, index , callback = fragment::onItemClick)
            }


        }
    }
}
