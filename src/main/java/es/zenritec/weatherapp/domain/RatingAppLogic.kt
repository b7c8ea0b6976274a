/*
 * Decides whether the app should ask the user for a rating, as the RatingInteractor
 * implementation. Callers report the visible screen through updateCurrentFragment before calling
 * shouldShowRating, because that screen name is the only state held here and it gates the
 * decision. shouldShowRating checks an enable flag, then subscription and screen rules, then
 * elapsed time since a stored rating date, and finally a page-size threshold. Configuration reads
 * run blocking on the injected dispatcher, so the caller stalls until each value arrives.
 */
package es.zenritec.weatherapp.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.RatingInteractor
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.weather.presentation.view.DaysListFragment
import es.zenritec.weather.presentation.view.HourListFragment
import es.zenritec.weather.presentation.view.WeatherDetailFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class RatingAppLogic(
    private val interstitialHelper: InterstitialInteractorContract,
    private val billingProvider: BillingProvider,
    private val analyticsHelper: AnalyticsHelper,
    private val configurationRepositoryContract: ConfigurationRepositoryContract,
    private val dispatcher: CoroutineDispatcher
) : RatingInteractor {

    /**
     * Null until first reported; a subscriber then matches neither list screen and is never
     * prompted.
     */
    private var currentFragment: String? = null

    override fun updateCurrentFragment(fragment: String) {
        currentFragment = fragment
    }

    override fun shouldShowRating(): Boolean {
        // Blocks the calling thread until the first configuration emission (the stored flag, null
        // when absent); a missing enable_rating counts as disabled.
        if (runBlocking {
                withContext(dispatcher) {
                    configurationRepositoryContract.observeByKey("enable_rating").first()
                        .let { it as? Boolean }
                        ?: false
                }
            }) {
            if (billingProvider.isSubscribed()) {
                // Subscribers are prompted only on the days-list or hours-list screen.
                if (currentFragment != DaysListFragment::class.simpleName && currentFragment != HourListFragment::class.simpleName) {
                    return false
                }
            } else {
                // Since && binds tighter than ||, a loaded interstitial always blocks the prompt;
                // otherwise a non-subscriber needs the detail screen or at least 4 home-screen
                // visits, e.g. a count of 3 on another screen returns false.
                if (currentFragment != WeatherDetailFragment::class.simpleName
                    && analyticsHelper.homeScreenCount < 4
                    || interstitialHelper.isInterstitialLoaded()
                ) {
                    return false
                }
            }
            val currentTime = System.currentTimeMillis()
            var showRating = true
            // A value of 0 skips every timing check and leaves showRating true.
            val ratingDate = configurationRepositoryContract.getLongFor("RATING_DATE")
            if (ratingDate != 0L) {
                val ratingAttempts = configurationRepositoryContract.getIntDbKey("rating_attempts")
                val ratingAttemptsInterval = configurationRepositoryContract.getIntDbKey("rating_attempts_interval")
                val ratingFrequency = configurationRepositoryContract.getIntDbKey("rating_frequency")
                // Already rated or out of attempts: wait the full rating frequency (in days) before asking again
                showRating = if (configurationRepositoryContract.getRetryCount() > ratingAttempts
                    || configurationRepositoryContract.containsKey("USER_HAS_RATED")
                ) {
                    val hasRatingFrequencyPassed =
                        currentTime >= ratingDate + ratingFrequency.toLong() * 24 * 60 * 60 * 1000
                    if (hasRatingFrequencyPassed) {
                        // Once the wait has passed, this query also writes configuration: the
                        // rated flag is set false and the close counter reset to 0.
                        configurationRepositoryContract.setFlag("USER_HAS_RATED", false)
                        configurationRepositoryContract.setIntFor(0, "RATING_NUM_CLOSE")
                    }
                    hasRatingFrequencyPassed
                } else {
                    // While attempts remain, only the interval in days must pass, e.g. 3 days adds
                    // 259,200,000 ms.
                    currentTime >= ratingDate + ratingAttemptsInterval.toLong() * 24 * 60 * 60 * 1000
                }
            }
            // Even when timing allows a prompt, getPageSize() must be at least 2.
            if (showRating && configurationRepositoryContract.getPageSize() >= 2) {
                return true
            }
        }
        return false
    }

    /**
     * Yields -1 when the key is not stored, so with rating_attempts at -1 any retry
     * count of 0 or more takes the full-frequency branch.
     */
    private fun ConfigurationRepositoryContract.getIntDbKey(key: String) =
        runBlocking {
            withContext(dispatcher) {
                // first() reads one emission, so later changes to the key do not affect this call.
                getIntDBByKey(key).first() ?: -1
            }
        }
}
