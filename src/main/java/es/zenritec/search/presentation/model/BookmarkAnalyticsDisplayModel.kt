/*
 * Immutable data holder for a bookmark analytics event: the POI, its favorite flag and an optional
 * feedback error.
 */
package es.zenritec.search.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.customview.FeedbackType

@StabilityInferred(parameters = 0)
data class BookmarkAnalyticsDisplayModel(
    val poi: Poi,
    val isFavorite: Boolean,
    val error: FeedbackType?
)
