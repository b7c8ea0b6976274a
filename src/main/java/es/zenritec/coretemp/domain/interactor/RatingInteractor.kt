package es.zenritec.coretemp.domain.interactor

/**
 * Decides whether the rate-the-app prompt is shown on the current screen (the app's RatingAppLogic).
 */
interface RatingInteractor {
    fun updateCurrentFragment(fragment: String)

    fun shouldShowRating(): Boolean
}
