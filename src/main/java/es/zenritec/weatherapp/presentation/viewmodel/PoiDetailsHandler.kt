package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.mapper.BasePoiDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

/**
 * Handler class to process click events coming from different components of the screen
 */
class PoiDetailsHandler(private val viewModel: PoiDetailsViewModel) {

    fun onCheckedChange(checked: Boolean) {
        viewModel.toolbarEnabled = checked
    }

    /**
     * navigate to hourly detail view
     */
    fun hourly(ids: Pair<String, String>) {
        viewModel.apply {
            navigateToHourDetail(ids.second, ids.first)
        }
    }

    fun onLinkClicked(stateHoursUrl: String) {
        viewModel.navigateToUri(uri = stateHoursUrl)
    }

    /**
     * Toggles the favorite state of the current poi
     */
    fun onFavoriteClicked(selected: Boolean) {
        viewModel.apply {
            // Does nothing when there is no current poi. The domain copy carries the inverted
            // flag, while the old isFavorite value is passed separately.
            currentPoi?.let { model ->
                val poi = BasePoiDisplayMapper.toDomainPoi(model).copy(isFavorite = !model.isFavorite)
                updateFavorite(poi, model.isFavorite, false, false, null, { onFavoriteUpdated(model) }, null)
            }
        }
    }

    /**
     * navigate to daily detailed view
     */
    fun daily(ids: Pair<String, String>) {
        viewModel.navigateToDayDetail(ids.second, ids.first)
    }

    fun meteogram(selection: Pair<Boolean, String>) {
        // The app has one meteogram screen, so a true first element (snow) opens it as any other
        // value does. The second element is passed on unchanged.
        when (selection.first) {
            true -> viewModel.navigateToMeteogram(selection.second)
            else -> viewModel.navigateToMeteogram(selection.second)
        }
    }

    fun alternativeMeteogram(selection: Pair<Boolean, String>) {
        // As meteogram: with no alternative meteogram screen, true opens the same one.
        when (selection.first) {
            true -> viewModel.navigateToMeteogram(selection.second)
            else -> viewModel.navigateToMeteogram(selection.second)
        }
    }

    fun refreshHours(poiId: String) {
        // Always forces a refresh of the hours for the given poi.
        viewModel.loadHours(code = poiId)
    }

    fun day(poiId: String) {
        viewModel.navigateToDayList(code = poiId)
    }

    fun highlightMeteoClick(mediaId: String) {
        viewModel.screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToVideoForecast(mediaId)
    }

    fun onNavigateToPlace(currentPlace: PlaceDisplayModel) {
        viewModel.navigateToPlace(placeDisplayModel = currentPlace)
    }

    fun showLegendDialog(clickedLegendId: LegendTypeModel) {
        viewModel.screenFlow.value = ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow(clickedLegendId.name)
    }
}
