/*
 * Hosts a Compose editor for the favourites list inside a view-binding fragment and reports the
 * user's edits to analytics. The composable reads the view model's uiState and renders
 * FavoriteDragDropList, whose move, filter and check callbacks go back to the view model. Three
 * LaunchedEffects each watch one one-shot field of that state, send a click event through
 * trackEvent, and then write null back through uiStateFlow so that the same value is not reported
 * again. Apart from Compose, onViewCreated waits for a search result in the navigation saved state
 * and hands the chosen place to the view model.
 */
package es.zenritec.weatherapp.presentation.view.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.weatherapp.databinding.PersonalizeFavoritesFragmentBinding
import es.zenritec.weatherapp.presentation.composable.favorite.FavoriteDragDropList
import es.zenritec.weatherapp.presentation.viewmodel.PersonalizeHomeScreenViewModel
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class PersonalizeHomeScreenFragment: Hilt_PersonalizeHomeScreenFragment<PersonalizeHomeScreenViewModel, PersonalizeFavoritesFragmentBinding>() {
    /**
     * Inflates the binding whose favoriteView hosts the Compose content and whose
     * personalizeFavoritesToolbar is returned by getToolbar.
     */
    override val bindingInflater: (LayoutInflater) -> PersonalizeFavoritesFragmentBinding =
        PersonalizeFavoritesFragmentBinding::inflate
    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.SettingsFavorite
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * Needs binding to be set when it runs, because all of the screen's content is built inside
     * favoriteView.
     */
    override fun onViewInflated() {
        binding!!.favoriteView.apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so the
            // collected state and the effects stop when the view is destroyed even if the fragment
            // stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EltScreen {
                    // Collects only while the view lifecycle is at least STARTED, and each new
                    // state triggers recomposition and re-checks the effect keys below.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    // Restarts whenever notificationAnalytics changes. Its own clearing to null
                    // restarts it once more, and that run finds null and does nothing.
                    LaunchedEffect(uiState.notificationAnalytics) {
                        uiState.notificationAnalytics?.let {

                            // province is null when regionList is null, unlike the moved-POI event
                            // further down, which sends an empty string in that case.
                            trackEvent(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "add",
                                    interactionAction  = "add_notification",
                                    interactionLocation  = "favorites_edit",
                                    locationType = it.type,
                                    province = it.regionList?.firstRegion()?.url,
                                    productLocation = it.url,
                                )
                            )
                            // Consume the pending analytics event so it is tracked only once
                            viewModel.uiStateFlow.update { state ->
                                state.copy(notificationAnalytics = null)
                            }
                        }

                    }
                    // The clearing below runs on every change of this key, including the change to
                    // null that it causes itself. It resets only homeScreenAnalyticsDisplayModel.
                    LaunchedEffect(uiState.homeScreenAnalyticsDisplayModel) {
                        uiState.homeScreenAnalyticsDisplayModel?.let {
                            // A null isHomeFavorite counts as a removal, so it produces "remove",
                            // "remove_favorite" and "remove_favorite_home".
                            val isAdd = it.isHomeFavorite == true
                            val interactionName =  if (isAdd) "add"
                                else "remove"
                            val interactionComponent = if (isAdd) "add_favorite"
                            else "remove_favorite"
                            val interactionLocation = "favorites_edit"
                            val interactionDestination = if (isAdd)  "add_favorite_home"
                            else "remove_favorite_home"
                            // FeedbackType.Error maps to "server" and any other non-null error
                            // maps to "connection". When error is null, the event sends no
                            // errorType at all.
                            var errorType = if (it.error == FeedbackType.Error)
                                "server"
                            else "connection"

                            trackEvent(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = interactionName,
                                    interactionAction = interactionComponent,
                                    interactionLocation  =interactionLocation,
                                    locationType = it.poi.type,
                                    province = it.poi.regionList?.firstRegion()?.url,
                                    productLocation = it.poi.url,
                                    interactionDestination =interactionDestination,
                                    errorType = if(it.error==null) null else errorType
                                )
                            )
                        }
                        // Consume the pending analytics event so it is tracked only once
                        viewModel.uiStateFlow.update { state ->
                            state.copy(homeScreenAnalyticsDisplayModel = null)
                        }

                    }

                    // Fires for each new moved-POI value set by the view model. Clearing the value
                    // inside the let means that the restart caused by null does nothing.
                    LaunchedEffect(key1 = uiState.onPoiMoved) {
                        uiState.onPoiMoved?.let {
                            (activity as MainListener).onTenthAction()
                            val poiUrl = it.regionList?.firstRegion()?.url
                            // A null or empty region url becomes "", so province is never null for
                            // swipe events.
                            val sublocation = if (poiUrl.isNullOrEmpty()) {
                                ""
                            } else {
                                poiUrl
                            }

                            trackEvent(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "swipe",
                                    interactionAction  = "swipe_order",
                                    interactionLocation  = "favorites_edit",
                                    locationType = it.type,
                                    province = sublocation,
                                    productLocation = it.url,
                                    interactionDestination =
                                    "swipe_order_favorite_home"
                                )
                            )

                            // Without this reset, moving the same POI object again would leave the
                            // key unchanged, and the effect would not fire a second time.
                            viewModel.uiStateFlow.update { state -> state.copy(onPoiMoved = null) }
                        }

                    }

                    // The lambdas are passed by position: move indices, the filter action, then
                    // the checked item. onMove receives the favoritesData captured in this
                    // composition together with the from and to indices, so a move is applied to
                    // the list that is on screen.
                    FavoriteDragDropList(
                        Modifier,
                        uiState.favoritesData,
                        { from, to ->
                            viewModel.onMove(uiState.favoritesData, from, to)
                        }, {
                            viewModel.filterAction()
                        }, { viewModel.changeCheckValue(it) })

                }
            }
        }
    }
    /**
     * Uses a safe cast, so an activity that is not a MainListener is simply not notified. In that
     * case no feature is selected, because null is passed.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }
    override fun getToolbar(): BaseToolbar = binding.personalizeFavoritesToolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reacts to a "searchResultBundle" result left in the nav saved state: search leaves the
        // picked place there as SelectedPoiDisplayModel JSON, which is added to the favourites.
        // The observer removes itself on the first emission, so onTenthAction runs once per view creation.
        findNavController().getSavedStateLiveData<Bundle>("searchResultBundle")?.let { liveData ->
            observeLiveData(liveData) {
                liveData.removeObservers(this)
                // A missing bundle, or a value that is not a String, returns early, so neither the
                // view model nor onTenthAction is called for it.
                val json = it?.getSerializable("searchResultBundle") as? String ?: return@observeLiveData
                // Gson creates the model from the JSON. Malformed JSON throws from fromJson before
                // getPoiInfo is reached.
                viewModel.getPoiInfo(Gson().fromJson(json, SelectedPoiDisplayModel::class.java))
                (activity as MainListener).onTenthAction()
            }
        }
    }
}
