package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.model.DualHeaderFavoritesType
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import kotlinx.coroutines.flow.update

/**
 * Handler class to process the responses of adding or removing a favorite poi and the poi selection
 */
class PersonalizeFavoriteHandler(
    private val viewModel: PersonalizeHomeScreenViewModel,
    private val poiModel: PoiDisplayModel
) {


    /**
     * Adds the poi to the favorites header once it has been added
     */
    fun onSuccessResponse(response: Boolean) {
        viewModel.updateAnalytics(
            data = poiModel,
            isHomeFavorite = true,
            error = null,
        )
        with(viewModel) {
            with(favoritesDisplayModel) {
                // Nothing happens when the map has no favorites header entry. The result of plus
                // is written back under the same key.
                poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader]?.plus(poiModel)?.also {
                    poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader] = it
                }
            }
            // Runs after the map update so the list reflects the new header contents.
            updateFavoritesList()
        }
    }

    /**
     * Reports the error when the poi could not be added
     *
     * @param error
     */
    fun onErrorResponse(error: BaseError) {
        // Analytics are recorded for failures too. The Error feedback type marks a failed add, and
        // null marks a successful one.
        viewModel.updateAnalytics(
            data = poiModel,
            isHomeFavorite = true,
            error = FeedbackType.Error,
        )
    }

    /**
     * Removes the poi from the favorites header once it has been removed
     */
    fun onRemoveSuccessResponse(response: Boolean) {
        viewModel.updateAnalytics(
            data = poiModel,
            isHomeFavorite = false,
            error = null,
        )
        with(viewModel) {
            with(favoritesDisplayModel) {
                // As with adding, a missing header entry stays missing. The reduced collection is
                // written back under the same key.
                poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader]?.minus(poiModel)?.also {
                    poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader] = it
                }
            }
            updateFavoritesList()
        }
    }

    /**
     * Reports the error when the poi could not be removed
     */
    fun onRemoveErrorResponse(error: BaseError) {
        viewModel.updateAnalytics(
            data = poiModel,
            isHomeFavorite = false,
            error = FeedbackType.Error,
        )
    }

    /**
     * Stores the poi in the ui state when it is selected
     */
    fun onPoiSelected(selected: Boolean) {
        // Deselection does not clear selectedPoi; only a true value updates the state.
        if (selected) {
            viewModel.uiStateFlow.update { it.copy(notificationAnalytics = poiModel) }
        }
    }

}
