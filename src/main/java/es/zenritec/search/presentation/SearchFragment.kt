/*
 * Runs the search screen: a Compose list inside a view-based layout that also holds a search box,
 * an info panel, an ad view and a close button. State comes from viewModel.uiState in two ways.
 * The Compose content collects it for effects and for the list, and diff observers set up in
 * onViewInflated show or hide the info panel and pass a picked place on. Search box input and list
 * callbacks go to viewModel methods. Results leave through setPreviousResult on the nav controller
 * or through MainListener calls on the host activity, and the "fromSource" argument decides
 * whether the ad is shown.
 */
package es.zenritec.search.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.PermissionRequestEffect
import es.zenritec.core.presentation.extensions.mainRegion
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setPreviousResult
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.search.databinding.SearchFragmentBinding
import kotlin.Triple
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment :
    Hilt_SearchFragment<SearchViewModel, SearchFragmentBinding>() {

    /**
     * Binding comes from SearchFragmentBindingInflater, which throws if any required view is
     * missing from the layout.
     */
    override val bindingInflater: (LayoutInflater) -> SearchFragmentBinding = SearchFragmentBindingInflater

    /**
     * Returns Triple(isEmpty, fromSource, exclusion). The "exclusion" argument is parsed from a
     * JSON string array, so ["a","b"] gives a List<String> of a and b; without it, exclusion stays
     * an empty list. isEmpty turns false once the state already holds a POI list or suggestions.
     * If reading the state throws, the exception is recorded and isEmpty stays true.
     */
    override fun getInitialData(): Any {
        var exclusion: Any = emptyList<Any>()
        if (arguments?.getString("exclusion") != null) {
            val listType = object : TypeToken<List<String>>() {}.type
            exclusion = Gson().fromJson(arguments?.getString("exclusion"), listType)
        }

        var isEmpty = true
        try {
            if (viewModel.uiState.value.poiListDisplayModel != null
                || viewModel.uiState.value.suggestionData != null
            ) {
                isEmpty = false
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }

        return Triple(isEmpty, arguments?.getString("fromSource"), exclusion)
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure {
        return viewModel.getSearchAnalytics()
    }

    override fun getConfigAdsView(): ConfigAdsView {
        // Stays null when fromSource is any other value, or when reading the binding throws, which
        // is recorded to Crashlytics.
        var contentMap: AdManagerAdViewLayout? = null
        try {
            val fromSource = arguments?.getString("fromSource")
            // The ad is only attached without a source or when coming from compare or map
            contentMap =
                if (fromSource == null || fromSource in listOf("fromCompare", "fromMap")) {
                    binding.adView
                } else {
                    null
                }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }

        // The footer shadow follows contentMap, so it is passed only together with an ad view and
        // the two are never set apart.
        val footerAd = if (contentMap.isNotNull()) {
            binding.adShadow
        } else {
            null
        }

        return ConfigAdsView("search", null, contentMap, footerAd)
    }

    /**
     * Tells the host that no feature is selected; if the activity does not implement MainListener,
     * nothing happens.
     */
    override fun notifyMainListener() {
        val mainListener = activity as? MainListener
        mainListener?.onFeatureSelected(null)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onViewInflated() {
        // searchRecyclerView is a ComposeView, and this strategy disposes its composition when the
        // view lifecycle is destroyed, so it does not outlive the fragment's view.
        binding.searchRecyclerView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                EltScreen {
                    val state by viewModel.uiState.collectAsStateWithLifecycle()

                    // Keyed on notificationAnalytics: a non-null POI sends an "add_notification"
                    // click event with its type, main region url and own url, then resetFocus is
                    // called.
                    LaunchedEffect(state.notificationAnalytics) {
                        val notificationPoi = state.notificationAnalytics
                        if (notificationPoi != null) {
                            val screen = viewModel.getSearchAnalytics().displayModel
                            val locationType = notificationPoi.type
                            val province = notificationPoi.regionList?.mainRegion()?.url
                            val spotLocation = notificationPoi.url

                            trackEvent(
                                eventTrackDisplayModel = EventTrackDisplayModel(
                                    event = "click",
                                    name = "add",
                                    interactionAction = "add_notification",
                                    interactionLocation = screen.screenName,
                                    locationType = locationType,
                                    province = province,
                                    productLocation = spotLocation,
                                ),
                            )

                            viewModel.resetFocus()
                        }
                    }

                    // Makes the list visible once suggestions exist and no info type is set; only
                    // showImageInfo hides it again.
                    LaunchedEffect(state.suggestionData, state.infoType) {
                        if (state.suggestionData.isNotNull() && state.infoType == null) {
                            this@apply.makeVisible()
                        }
                    }

                    // Fires when forceUpdateHome changes; the host's onTenthAction runs only while
                    // a home entry is also pending, and the cast needs the activity to implement
                    // MainListener.
                    LaunchedEffect(state.forceUpdateHome) {
                        if (state.forceUpdateHome && viewModel.isHomeEntryPending
                        ) {
                            (activity as MainListener).onTenthAction()
                        }
                    }

                    // This runs during composition, not inside an effect, so updateFocus is
                    // cleared right after use to keep the next recomposition from repeating it;
                    // focus is requested only when the edit text already holds text.
                    if (state.updateFocus != null) {
                        if (!binding.searchBoxLayout.binding.searchEditText.text.isNullOrEmpty()) {
                            val searchBox = binding.searchBoxLayout
                            searchBox.binding.searchEditText.post {
                                searchBox.binding.searchEditText.requestFocus()
                            }
                        }
                        // Consume the focus event
                        viewModel.uiStateFlow.update { it.copy(updateFocus = null) }
                    }

                    // While requestLocationPermission is set, fine and coarse location are both
                    // requested. Either one granted is enough to ask for the current location; if
                    // both are denied, the user is sent toward the app's settings.
                    if (state.requestLocationPermission != null) {
                        PermissionRequestEffect(
                            permissions = arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                        ) { granted ->
                            if (granted.values.any { it }) {
                                viewModel.requestCurrentLocation()
                            } else {
                                viewModel.openAppSettingsPermissionLocation()
                            }
                        }
                    }

                    // Both the entry point and the tooltip are hidden when search was opened from
                    // map or compare. The tooltip also needs a POI id in searchArgs, so a null or
                    // "" id gives no tooltip.
                    val showEntryPoint = !viewModel.fromMap && !viewModel.fromCompare
                    val searchPoiId = viewModel.searchArgs.poi?.id
                    val showTooltip = !searchPoiId.isNullOrEmpty() && !viewModel.fromMap && !viewModel.fromCompare

                    // The callbacks after suggestions are positional, so their order must match
                    // SearchList's parameter order.
                    SearchList(
                        isSearching = state.isSearching,
                        hasNavigationSource = viewModel.hasNavigationSource,
                        showTooltip = showTooltip,
                        showEntryPoint = showEntryPoint,
                        showTooltipResultSearch = state.showTooltip,
                        goTopEvent = state.goTopEvent,
                        poiList = state.poiListDisplayModel,
                        suggestions = state.suggestionData,
                        { viewModel.onShowPoiDisplayModel(it) },
                        { viewModel.onLocationPermissionListenerSearch() },
                        viewModel::onCloseTooltip,
                        { viewModel.onReportContent() },
                        { viewModel.onClickPoiListDisplayModel(it) },
                        { viewModel.onReportSuggestedLocation(it) },
                        viewModel::onDeleteRecent,
                        { viewModel.onClickTooltipSuggestion(it) },
                        { viewModel.onClickEntryPoint() },
                        this@SearchFragment::hideKeyboard,
                        viewModel::onLastItemReached,
                    )
                }
            }
        }

        // Applies the same source test as getConfigAdsView, so the ad view is visible exactly when
        // it was handed to the ad configuration.
        val fromSource = arguments?.getString("fromSource")
        if (fromSource == null || fromSource in listOf("fromCompare", "fromMap")) {
            binding.adView.makeVisible()
        } else {
            binding.adView.setGone()
        }

        binding.searchBoxLayout.observeKeyboardVisibility(binding.root)

        // Each query change is sent to the view model and is also tracked as a search event, with
        // the changed text passed to trackSearch.
        binding.searchBoxLayout.setSearchView(
            { viewModel.onClearSearchView() },
            { viewModel.onSearchQueryChanged(it); trackSearch(it) }
        )

        // The close button acts like a back press through the activity's dispatcher.
        binding.searchClose.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // On API 30 and above, the root gets a listener that returns the insets unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                insets
            }
        }

        with(viewModel.uiState) {
            // Permission info keeps the list visible (isSuggestionsOnTop false), while data errors
            // and view info below hide it.
            diff(viewLifecycleOwner, { it.searchPermission }) { permission ->
                if (permission != null) {
                    showImageInfo(permission, false)
                }
            }
            // Loading hides the info panel; it only comes back through showImageInfo.
            diff(viewLifecycleOwner, { it.searchIsLoading }) { isLoading ->
                if (isLoading) {
                    binding.searchInfoLayout.setGone()
                }
            }
            diff(viewLifecycleOwner, { it.showDataError }) { dataError ->
                if (dataError != null) {
                    showImageInfo(dataError, true)
                }
            }
            diff(viewLifecycleOwner, { it.searchViewInfo }) { viewInfo ->
                if (viewInfo != null) {
                    showImageInfo(viewInfo, true)
                }
            }
            diff(viewLifecycleOwner, { it.clearSearchViewInfo }) { clear ->
                if (clear) {
                    binding.searchInfoLayout.setGone()
                }
            }
            // A non-null errorAction moves focus back to the search box.
            diff(viewLifecycleOwner, { it.errorAction }) { actionId ->
                if (actionId != null) {
                    binding.searchBoxLayout.binding.searchEditText.requestFocus()
                }
            }
            // The picked place is handed on as SearchFragmentCallbacks' pick (its branch 7) hands it: to the screen
            // that opened search for a place as SelectedPoiDisplayModel JSON, to home, or as its code (true for the
            // current location); setPreviousResult closes search.
            diff(viewLifecycleOwner, { it.selectedPoiId }) { selection ->
                val item = selection?.first ?: return@diff
                // selection.second drives each branch: in the last one, a current-location pick
                // sends "searchCurrentLocation" = true, and any other pick sends
                // "searchResultBundle" = item.code.
                hideKeyboard()
                if (viewModel.fromCompare || viewModel.fromMap || viewModel.fromFavorites || viewModel.fromOwn) {
                    // Only LocationStyle POIs carry a latLng; every other style passes null.
                    val latLng = (item.poiStyle as? PoiStyleDisplayModel.LocationStyle)?.latLng
                    findNavController().setPreviousResult("searchResultBundle", Bundle().apply {
                        putSerializable("searchResultBundle", SelectedPoiDisplayModel(item.code, item.getLocationLabel(), item.location, latLng).toJson2())
                    })
                } else if (viewModel.isFromHome()) {
                    (activity as MainListener).onPoiSelected(if (selection.second) "geo" else "default", item.takeUnless { selection.second })
                    // home clears its back stack (search with it) and builds its pages again
                    (activity as MainListener).isAvailable()
                } else {
                    findNavController().setPreviousResult(
                        if (selection.second) "searchCurrentLocation" else "searchResultBundle",
                        if (selection.second) true else item.code
                    )
                }
            }
        }

        // Returning false keeps the touch event flowing to the scroll view, so scrolling still
        // works after the keyboard is hidden.
        binding.searchInfoScrollView.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }

    }

    /**
     * Sends a "search" event. searchTerm is read from the edit text at call time, and the event
     * argument is stored as scrollDirection.
     */
    fun trackSearch(event: String) {
        val model = viewModel.getSearchAnalytics()
        val name = binding.searchBoxLayout.binding.searchEditText.text.toString()

        trackEvent(
            eventTrackDisplayModel = EventTrackDisplayModel(
                event = "search",
                name = "search",
                interactionAction = "search_bar",
                interactionLocation = model.displayModel.screenName,
                scrollDirection = event,
                searchTerm = name,
            )
        )
    }

    /**
     * With isSuggestionsOnTop true, the Compose list is hidden so the info panel takes its place;
     * with false, the list's visibility is left as it is.
     */
    fun showImageInfo(data: ImageInfoDisplayModel, isSuggestionsOnTop: Boolean) {
        binding.searchInfoLayout.makeVisible()
        binding.searchInfoLayout.setImageInfoDisplayModel(data)

        if (isSuggestionsOnTop) {
            binding.searchRecyclerView.setGone()
        }
    }

    override fun onDestroyView() {
        // The host activity must implement MainListener here. The hook is skipped only when the
        // activity is ready and the search came from compare; otherwise a pending home entry
        // clears home's back stack if a pick asked for it, before the view is torn down.
        if (((activity as MainListener).isReady()
                    && viewModel.fromCompare).not()
        ) {
            if (viewModel.isHomeEntryPending) {
                (activity as MainListener).isAvailable()
            }
        }

        super.onDestroyView()
    }

    override fun onResume() {
        // Each resume resets the interstitial counter when the view model enables the delay, and
        // this happens before super.onResume.
        if (viewModel.isInterstitialDelayEnabled()) {
            interstitialInteractor.resetInterstitialCounter()
        }

        super.onResume()
    }
}
