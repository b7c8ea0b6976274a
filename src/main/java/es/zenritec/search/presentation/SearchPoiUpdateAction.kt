/*
 * Reacts to the outcome of a favorite toggle on a POI. On success it either hands off to the
 * supplied runner or patches the favorite flag in whichever list the view model is showing: the
 * top-POIs suggestion header, the current result list, or, failing both, a suggestions reload.
 * Analytics are recorded without an error only when notifyChange is set, and always with an error
 * on failure.
 */
package es.zenritec.search.presentation

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.model.DualHeaderType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import kotlinx.coroutines.flow.update

internal class SearchPoiUpdateAction(
    private val onComplete: SearchActionRunner?,
    private val viewModel: SearchViewModel,
    private val poi: Poi,
    private val isFirstPage: Boolean,
    private val poiDisplay: PoiDisplayModel,
    private val notifyChange: Boolean
) : (Boolean) -> Unit {
    override fun invoke(reactionResult: Boolean) {
        if (reactionResult) {
            if (onComplete == null) {
                // The new flag is the inverse of isFirstPage, so a call with isFirstPage false
                // marks the POI as favorite.
                val isFav = !isFirstPage
                // Actualizar en UI si es necesario
                val isSearchOrFromMap = poiDisplay.poiStyle is PoiStyleDisplayModel.TopPoisStyle
                if(isSearchOrFromMap) {
                    // Only the entry whose code matches poi.id changes, and the others keep their
                    // flag; the result is null when the map has no top-POIs entry, and then
                    // nothing is updated.
                    val updatedList = viewModel.suggestions.poiHeaderMap[DualHeaderType.TopPoisHeader]
                        ?.map { poiDisplayModel -> poiDisplayModel.copy(isFavorite = if (poi.id == poiDisplayModel.code) isFav else poiDisplayModel.isFavorite) }

                    if (updatedList.isNotNull()) {
                        viewModel.suggestions.poiHeaderMap[DualHeaderType.TopPoisHeader] = updatedList!!

                        viewModel.loadSuggestions(hasNoSuggests = false)
                        viewModel.uiStateFlow.update { it.copy(favoritesUpdatedEvent = Unit) }
                    }
                } else if (viewModel.uiState.value.poiListDisplayModel != null && viewModel.uiState.value.poiListDisplayModel?.isNotEmpty() == true) {

                    viewModel.uiState.value.poiListDisplayModel?.let { poiList ->
                        val updatedList = poiList.map {
                            it.copy(isFavorite = if (poi.id == it.code) isFav else it.isFavorite)
                        }
                        viewModel.hasEntryFlag = true
                        viewModel.uiStateFlow.update { state ->
                            state.copy(
                                poiListDisplayModel = updatedList,
                                favoritesUpdatedEvent = Unit
                            )
                        }
                    }
                } else {
                    // hasNoSuggests is true only when suggestions are enabled by configuration and
                    // the search came from the map or has no selected POI.
                    viewModel.loadSuggestions(hasNoSuggests = (viewModel.fromMap || viewModel.hasNoSelectedPoi) && viewModel.configurationUseCase.isSuggestionsEnabled())
                    // The goTopEvent reset and favorites event are emitted only when isFirstPage
                    // is false.
                    if (!isFirstPage) {
                        viewModel.uiStateFlow.update { uiState ->
                            uiState.copy(
                                goTopEvent = null,
                                favoritesUpdatedEvent = Unit
                            )
                        }
                    }
                }
            } else {
                onComplete()
            }
            // Success analytics pass poi.isFavorite as held by this action, not the recomputed
            // isFav flag.
            if (notifyChange) {
                viewModel.updateBookmarkAnalytics(
                    poi = poi,
                    isFavorite = poi.isFavorite,
                    error = null,
                    isFirstPage = isFirstPage
                )
            }
        } else {
            viewModel.updateBookmarkAnalytics(
                poi = poi,
                isFavorite = poi.isFavorite,
                error = FeedbackType.Error,
                isFirstPage = isFirstPage
            )
        }
    }
}
