/*
 * Callback invoked with the score chosen in the rating sheet. It tracks a post_score analytics
 * event, records that the user rated, then routes by score. A score of 4 or above navigates to the
 * market, while 3 or below starts RatingEmailRequest, whose lookup is a suspend call.
 */
package es.zenritec.coretemp.presentation.view.feature.rating

import androidx.lifecycle.viewModelScope
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlinx.coroutines.launch

class RatingResultHandler(
    val dialog: RatingBottomSheetDialog,
    val subject: String,
    val body: String,
) : (Int) -> Unit {
    override fun invoke(score: Int) {
        (dialog.viewModel as RatingBottomSheetViewModel).run {
            dialog.trackDisplayEvent(
                EventTrackDisplayModel(
                    event = "post_score",
                    interactionActionDetail = "post_score",
                    interactionLocation = AnalyticsAppStructure.Rating.displayModel.screenName,
                    name = "rating",
                    interactionAction = "postScore",
                    score = score
                )
            )
            // Called with true for every score, so USER_HAS_RATED is set even when the user goes
            // to the email flow.
            recordRating(true)
            if (score > 3) {
                screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToMarket
            } else {
                // Launched in viewModelScope, so the email request is cancelled if the view model
                // is cleared first.
                viewModelScope.launch {
                    RatingEmailRequest(
                        viewModel = this@run,
                        score = score,
                        openEmailSubjectTitle = subject,
                        openEmailSubjectBody = body
                    ).run()
                }
            }
        }
    }
}
