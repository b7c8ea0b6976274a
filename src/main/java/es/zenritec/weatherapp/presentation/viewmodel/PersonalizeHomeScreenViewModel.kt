/*
 * Holds the state of the screen where the user edits the favourites shown on home. Bookmarks
 * loaded in applyArguments fill favoritesDisplayModel, and updateFavoritesList then flattens that
 * model into the mixed row list published through uiStateFlow. A drag reorders the published list
 * at once and saves the new order through updateBookmarkUseCase. On success the moved place is
 * reported in onPoiMoved; on failure the list is rebuilt from favoritesDisplayModel. Adding a
 * place (getPoiInfo then updateFavorite) and removing one (changeCheckValue) both report their
 * outcome through a PersonalizeFavoriteHandler.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.model.DualHeaderFavoritesType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.InfoCtaType
import es.zenritec.coretemp.presentation.model.customview.SimpleTextCtaType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.favorite.domain.interactor.GetBookmarksUseCase
import es.zenritec.favorite.domain.interactor.UpdateBookmarkUseCase
import es.zenritec.favorite.presentation.FavoriteViewModel
import es.zenritec.weatherapp.presentation.model.FavoritesDisplayModel
import es.zenritec.weatherapp.presentation.model.HomeScreenAnalyticsDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalizeHomeScreenViewModel @Inject constructor(
    private val poiDisplayMapper: PoiDisplayMapper,
    private val getBookmarksUseCase: GetBookmarksUseCase,
    addBookmarkUseCase: AddBookmarkUseCase,
    deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val updateBookmarkUseCase: UpdateBookmarkUseCase,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    configurationUseCase: ConfigurationUseCase,
    permissionChecker: PermissionHelper
) : FavoriteViewModel(configurationUseCase, addBookmarkUseCase, deleteBookmarkUseCase, permissionChecker) {

    /**
     * Starts with no rows and every optional field null. The mutable flow is public, so outside
     * callers can write to it as well; uiState is the read-only view of the same flow.
     */
    val uiStateFlow = MutableStateFlow(UiState(emptyList(), null, null, null))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    /**
     * The header key is present from the start with an empty list. Because of this,
     * updateFavoritesList finds a non-null entry and shows the header rows even before any
     * bookmarks arrive.
     */
    val favoritesDisplayModel = FavoritesDisplayModel().apply {
        poiHeaderMap = linkedMapOf(DualHeaderFavoritesType.FavoriteHeader to emptyList())
    }

    override fun applyArguments(initData: Any?) {
        super.applyArguments(initData)
        // The bookmarks are loaded each time arguments are applied. Both the success and the error
        // path rebuild the rows, so on an error the screen still gets its info, header and add
        // rows.
        viewModelScope.launch {
            val subscriber = createSubscriber(
                onNext = { result ->
                    updateFavoritesDisplayModel(favoritesDisplayModel, result)
                    updateFavoritesList()
                },
                onError = { updateFavoritesList() }
            )
            getBookmarksUseCase.execute(subscriber)
        }
    }

    /**
     * The result itself is not used. The back icon is set only when toolbarEnabled is false;
     * otherwise navIconType is null.
     */
    override fun handleSponsorResult(result: Any?) {
        publishToolbarState(
            ToolbarType.FavoritesEdit,
            navIconType = if (!toolbarEnabled) ToolbarIconType.Back(::onBackClicked) else null,
            title = "favourites"
        )
    }

    private fun onBackClicked() {
        screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }

    /**
     * The bookmarks become the favourites header, each one in the home style.
     */
    private fun updateFavoritesDisplayModel(model: FavoritesDisplayModel, result: Any?) {
        // A result that is not a List gives an empty favourites list, and any element that is not
        // a Poi is dropped before mapping.
        val favorites = poiDisplayMapper.toDisplayModels((result as? List<*>).orEmpty().filterIsInstance<Poi>())
            .map { it.copy(poiStyle = PoiStyleDisplayModel.HomeStyle) }
        model.poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader] = favorites
    }

    /**
     * Finds both places by code among the home-style rows only. For example, in [info, header, "",
     * A, B, C, add], moving A to C removes index 3 and inserts at index 5, which gives [info,
     * header, "", B, C, A, add].
     */
    fun moveFavorite(from: PoiDisplayModel, to: PoiDisplayModel) {
        val tempList = uiState.value.favoritesData.toMutableList()

        val indexFrom = tempList.indexOfFirst {
            it is PoiDisplayModel && it.code == from.code && it.poiStyle == PoiStyleDisplayModel.HomeStyle
        }
        val indexTo = tempList.indexOfFirst {
            it is PoiDisplayModel && it.code == to.code && it.poiStyle == PoiStyleDisplayModel.HomeStyle
        }

        // Stops without any change or save if either place is not found.
        if (indexFrom == -1 || indexTo == -1) {
            return
        }

        val temp = tempList.removeAt(indexFrom)
        tempList.add(indexTo, temp)

        // On success, `from` is published so the screen can react to the move. On error, the rows
        // are rebuilt from favoritesDisplayModel. This method never changes that model, so the
        // rebuild brings back the order held there.
        val successCallback: (Any?) -> Unit = {
            uiStateFlow.update { state -> state.copy(onPoiMoved = from) }
        }
        val errorCallback: (Any?) -> Unit = { updateFavoritesList() }

        // Persist the new order of the favourites only
        val data = tempList
            .filterIsInstance<PoiDisplayModel>()

        // Only the PoiDisplayModel rows, in their new order, are mapped back to domain objects and
        // sent as the update request.
        viewModelScope.launch {
            val domainData = poiDisplayMapper.toDomainModels(data)
            val subscriber = createSubscriber(
                onNext = { successCallback(it) },
                onError = { errorCallback(it) }
            )
            val params = updateBookmarkUseCase.repository.toRequest(domainData)
            updateBookmarkUseCase.execute(params, subscriber)
        }

        // The reordered rows are published whatever the save outcome turns out to be.
        uiStateFlow.update { it.copy(favoritesData = tempList.toList()) }
    }

    /**
     * The place is looked up by its code. A failed lookup does nothing, because its error handler
     * is empty.
     */
    fun getPoiInfo(poi: SelectedPoiDisplayModel) {
        val poiId = poi.getCode()

        viewModelScope.launch {
            val subscriber = createSubscriber(
                onNext = { result ->
                    // The place found is added to the favourites; the handler reports the outcome.
                    val domainPoi = result as Poi
                    val handler = PersonalizeFavoriteHandler(this@PersonalizeHomeScreenViewModel, poiDisplayMapper.toDisplayModel(domainPoi).copy(poiStyle = PoiStyleDisplayModel.HomeStyle, isFavorite = true))
                    updateFavorite(domainPoi, isFavorite = false, onSuccess = { handler.onSuccessResponse(true) }, onError = { handler.onErrorResponse(it as? BaseError ?: BaseError.EmptyError) })
                },
                onError = { }
            )
            getPoiInfoUseCase.getPoiInfo(poiId, subscriber)
        }
    }

    /**
     * Analytics data is built only when a place is given; a null data value clears
     * homeScreenAnalyticsDisplayModel.
     */
    fun updateAnalytics(
        data: PoiDisplayModel?,
        isHomeFavorite: Boolean?,
        error: FeedbackType.Error?
    ) {
        uiStateFlow.update {
            it.copy(
                homeScreenAnalyticsDisplayModel = data?.let { poi -> HomeScreenAnalyticsDisplayModel(poi, isHomeFavorite, error) }
            )
        }
    }

    /**
     * The rows are always in this order: the info CTA, then the header and a string row whenever
     * the header key is present, then the favourites, and last the add-favourite CTA.
     */
    fun updateFavoritesList() {
        val temp = mutableListOf<Any>(
            InfoCtaType.HomeScreenInfo
        )

        val favoritesHeader = favoritesDisplayModel.poiHeaderMap[DualHeaderFavoritesType.FavoriteHeader]
        if (favoritesHeader != null) {
            temp.add(DualHeaderFavoritesType.FavoriteHeader)
            temp.add("")
            if (favoritesHeader.isNotEmpty()) {
                temp.addAll(favoritesHeader)
            }
        }

        temp.add(SimpleTextCtaType.AddNewFavourite)

        uiStateFlow.update {
            it.copy(favoritesData = temp.toList())
        }
    }

    /** A row was dragged from one list position to another; only favourites move. */
    fun onMove(items: List<Any>, from: Int, to: Int) {
        // Returns without a change if either index is out of range or points at a row that is not
        // a favourite, such as a header or a CTA.
        val fromPoi = items.getOrNull(from) as? PoiDisplayModel ?: return
        val toPoi = items.getOrNull(to) as? PoiDisplayModel ?: return
        moveFavorite(fromPoi, toPoi)
    }

    /** The add-favourite row opens search; the places already in the list are left out of it. */
    fun filterAction() {
        // Only home-style favourites count here; their codes go to search along with the origin
        // tag.
        val homePoiIds = uiState.value.favoritesData
            .filterIsInstance<PoiDisplayModel>()
            .filter { it.poiStyle is PoiStyleDisplayModel.HomeStyle }
            .map { it.code }
        screenFlow.value = ScreenFlowStatus.SearchFlow.NavigateToSearch("fromFavorites", homePoiIds)
    }

    /** The heart of a favourite row removes it; the handler reports the outcome and updates the list. */
    fun changeCheckValue(poi: PoiDisplayModel) {
        // The display model is mapped back to a domain Poi and passed with isFavorite = true, the
        // opposite flag to the one used in getPoiInfo.
        val handler = PersonalizeFavoriteHandler(this, poi)
        updateFavorite(
            poiDisplayMapper.toDomainModel(poi),
            isFavorite = true,
            onSuccess = { handler.onRemoveSuccessResponse(true) },
            onError = { handler.onRemoveErrorResponse(it as? BaseError ?: BaseError.EmptyError) }
        )
    }

    /**
     * favoritesData mixes types: CTA types, header types, a String and PoiDisplayModel rows.
     * Consumers must check the type of each row. onPoiMoved holds the last place saved after a
     * move.
     */
    data class UiState(
        val favoritesData: List<Any>,
        val onPoiMoved: PoiDisplayModel?,
        val homeScreenAnalyticsDisplayModel: HomeScreenAnalyticsDisplayModel?,
        val notificationAnalytics: PoiDisplayModel?
    )
}
