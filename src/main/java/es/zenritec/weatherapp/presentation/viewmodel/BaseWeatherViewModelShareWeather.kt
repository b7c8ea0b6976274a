package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

/**
 * Loads the current condition of the poi to share it
 */
internal suspend fun BaseWeatherViewModel.shareWeather(poi: PoiDisplayModel) {
    // Reads the stored condition for the poi code; the share dialog opens only on success.
    getCurrentConditionsUseCase.getStoredCondition(
        poiId = poi.code,
        createSubscriber(
            doOnSuccessResponse = { weather -> showShareDialog(poi, weather) },
            doOnErrorResponse = { handleError(it) }
        )
    )
}
