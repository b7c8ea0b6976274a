package es.zenritec.weatherapp.presentation.viewmodel

/**
 * get and load region warnings
 */
internal suspend fun BaseWeatherViewModel.getWarning(
    code: String,
    isReviewInProgress: Boolean
) {
    // Errors are ignored, so a failed request never calls setWarningHolder and leaves current
    // warnings unchanged.
    getWarningsByRegionUseCase.getWarnings(code, isReviewInProgress,
        createSubscriber(
            doOnSuccessResponse = { setWarningHolder(it, code, isReviewInProgress) },
            doOnErrorResponse = {},
            false
        )
    )
}
