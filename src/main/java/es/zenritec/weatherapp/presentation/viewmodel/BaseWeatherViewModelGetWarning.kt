package es.zenritec.weatherapp.presentation.viewmodel

import androidx.navigation.compose.WarningsFunction

/**
 * get and load region warnings
 */
internal suspend fun BaseWeatherViewModel.getWarning(
    code: String,
    isReviewInProgress: Boolean
) {
    // Errors are ignored, so a failed request never applies warnings and leaves current
    // warnings unchanged.
    getWarningsByRegionUseCase.getWarnings(code, isReviewInProgress,
        createSubscriber(
            onNext = { WarningsFunction(this, code, isReviewInProgress)(it) },
            onError = {},
            false
        )
    )
}
