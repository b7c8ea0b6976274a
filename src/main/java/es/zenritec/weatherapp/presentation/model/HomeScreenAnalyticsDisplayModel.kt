/*
 * Groups the data for home-screen analytics: the place shown, a nullable favourite flag whose null
 * is distinct from false, and an optional error feedback.
 */
package es.zenritec.weatherapp.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@StabilityInferred(parameters = 0)
data class HomeScreenAnalyticsDisplayModel(
    val poi: PoiDisplayModel,
    val isHomeFavorite: Boolean?,
    val error: FeedbackType.Error?,
)
