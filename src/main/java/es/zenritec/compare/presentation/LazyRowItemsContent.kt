/*
 * Builds the content of a horizontal lazy list that compares up to three points of interest. The
 * first item is a header showing all three, and one item follows for each day or hour of the first
 * point. Each later item shows temperature or precipitation, chosen by the current tab of the
 * fragment's view model, and gets a click handler built from the fragment.
 */
package es.zenritec.compare.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import es.zenritec.compare.presentation.composable.LocationWeatherPoiView
import es.zenritec.compare.presentation.composable.PrecipitationView
import es.zenritec.compare.presentation.composable.TemperatureView
import androidx.compose.ui.Modifier

class LazyRowItemsContent(private val uiState: State<CompareByDaysOrHoursViewModel.UiState>, private val itemWidth: Dp?, private val fragment: CompareByDaysOrHoursFragment): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count is the size of the day or hour list plus one for the header. For example, 7
        // days give 8 items. If there is no first point or no list, the count is 0 and the list is
        // empty.
        val itemsCount = uiState.value.infoMeteo.poiFirst?.daysOrHours?.size?.plus(1) ?: 0
        scope.items(itemsCount) {
            // Converts the list position into a data index, so item 1 reads entry 0. The header's
            // value of -1 is never used.
            val index = it - 1
            // The tab is read from the fragment's view model, not from uiState. Tab 0 shows
            // temperature, tab 1 shows precipitation with true, and any other tab shows
            // precipitation with false.
            val viewTypeIndex = when {
                it == 0 -> 0 // Location header
                it > 0 && (fragment.viewModel as CompareByDaysOrHoursViewModel).uiState.value.currentTab == 0 -> 1 // Datos Temperatura
                it > 0 && (fragment.viewModel as CompareByDaysOrHoursViewModel).uiState.value.currentTab == 1 -> 2 // Datos precipitación
                else -> 3 // Datos precipitación
            }

            when (viewTypeIndex) {
                0 -> LocationWeatherPoiView(
                    infoA = uiState.value.infoMeteo.poiFirst?.poi,
                    infoB = uiState.value.infoMeteo.poiSecond?.poi,
                    infoC = uiState.value.infoMeteo.poiThird?.poi)
                1 ->TemperatureView(Modifier,
                    type = (fragment.viewModel as CompareByDaysOrHoursViewModel).compareSelectedConfigDisplayModel.type,
                    model1 = uiState.value.infoMeteo.poiFirst,
                    model2 = uiState.value.infoMeteo.poiSecond,
                    model3 = uiState.value.infoMeteo.poiThird , itemWidth, index , navigate = CompareTripleHandlerA(fragment))

                // The two precipitation branches differ only in the boolean flag and the handler
                // class.
                2 ->  PrecipitationView(Modifier, true,
                    poi1 = uiState.value.infoMeteo.poiFirst,
                    poi2 = uiState.value.infoMeteo.poiSecond,
                    poi3 = uiState.value.infoMeteo.poiThird , itemWidth, index , onItemClick = CompareTripleHandlerB(fragment))
                else -> PrecipitationView(Modifier, false,
                    poi1 = uiState.value.infoMeteo.poiFirst,
                    poi2 = uiState.value.infoMeteo.poiSecond,
                    poi3 = uiState.value.infoMeteo.poiThird , itemWidth, index , onItemClick = CompareTripleHandlerC(fragment))
            }


        }
    }
}
