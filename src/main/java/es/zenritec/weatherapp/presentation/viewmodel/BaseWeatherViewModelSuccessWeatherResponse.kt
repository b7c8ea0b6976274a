/*
 * Fetches sponsor information, maps it to a display model when present, and then shows the current
 * condition with the toolbar, refresh flag, alert box and boxes passed through unchanged.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration

/**
 * Loads the sponsor and then shows the current condition, with or without sponsor
 */
internal suspend fun BaseWeatherViewModel.successWeatherResponse(
    toolbar: ArrayList<WeatherInfoType>?,
    isRefresh: Boolean,
    alertBox: Triple<*, *, *>?,
    boxes: BoxConfiguration?,
) {
    // Both callbacks end in successCurrentConditionResponse, so a failed sponsor request or a null
    // sponsor still shows the condition, just without a sponsor.
    getSponsorUseCase.getSponsor(
        createSubscriber(
            doOnSuccessResponse = { sponsorInformation ->
                val sponsorDisplayModel = sponsorInformation?.let { SponsorDisplayModelMapper.mapToDisplayModel(it) }
                successCurrentConditionResponse(
                    toolbar, sponsorDisplayModel, isRefresh, alertBox, boxes
                )
            },
            doOnErrorResponse = {
                successCurrentConditionResponse(
                    toolbar, null, isRefresh, alertBox, boxes
                )
            },
            false
        )
    )

}
