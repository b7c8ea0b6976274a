/*
 * Shows a searchable list of regions or cities in a Compose view hosted inside a view-binding
 * layout, and returns the region the user taps to the previous navigation destination. The
 * fragment arguments become a FilterRegionBundleParam for the view model, and the search box sends
 * its queries to filterRegions. The Compose content observes uiState. Tapping an item tracks an
 * analytics event and writes regionSelected into the view model's mutable state. A LaunchedEffect
 * then publishes that selection as the navigation result, while a second effect shows or hides the
 * empty-results info layout based on infoType.
 */
package es.zenritec.filters.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setPreviousResult
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.filter.FilterRegionBundleParam
import es.zenritec.coretemp.presentation.model.filter.SelectedRegionDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.filters.databinding.FilterRegionLayoutBinding
import es.zenritec.filters.presentation.composable.FilterRegionItem
import es.zenritec.filters.presentation.viewmodel.FilterRegionViewModel
import kotlinx.coroutines.flow.update

/**
 * Fragment that allows the user to choose a [FilterRegionDisplayModel]
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class FilterRegionFragment :
    Hilt_FilterRegionFragment<FilterRegionViewModel, FilterRegionLayoutBinding>() {

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * The inflater object is itself the function, so the base class can call it with a
     * LayoutInflater to get the binding.
     */
    override val bindingInflater: (LayoutInflater) -> FilterRegionLayoutBinding
        get() = FilterRegionBindingInflater

    /**
     * Does nothing unless the host activity implements MainListener. When it does, the activity is
     * told that no feature is selected.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * Returns null when the fragment has no arguments. A missing regionType or filterInfo becomes
     * an empty string, while selectedSport and regionId stay null. The preselected name is read
     * from the "filterInfo" key.
     */
    override fun getInitialData(): Any? =
        arguments?.let { bundle ->
            FilterRegionBundleParam(
                filterType = bundle.getString("regionType").orEmpty(),
                selectedName = bundle.getString("filterInfo").orEmpty(),
                activityType = bundle.getString("selectedSport"),
                regionId = bundle.getString("regionId"),
            )
        }

    /**
     * Built from the view model's activityType and filterType. The same structure is built again
     * on each item tap to get the screen name for the click event.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure =
        AnalyticsAppStructure.FilterRegion(
            selectedSport = viewModel.activityType,
            filterType = viewModel.filterType,
        )

    override fun getToolbar(): BaseToolbar = binding.filterToolbar

    /**
     * Both callbacks go through the view model's filterRegions. One passes an empty query and the
     * other passes the typed text, so results are always filtered in a single place.
     */
    override fun onViewInflated() {
        // Search box filters the list of regions shown below
        binding.searchBoxLayout.setSearchView(
            { viewModel.filterRegions("") },
            { query: String -> viewModel.filterRegions(query) }
        )
        binding.filterList.apply {
            // The composition is disposed with the view lifecycle rather than the fragment's.
            // Because the content touches binding views, it must not outlive them while the
            // fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
                    // Collection only runs while the view lifecycle is at least started, and each
                    // new state recomposes this content.
                    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                    val regionSelected = uiState.value.regionSelected
                    // Runs again whenever regionSelected changes, and does nothing while it is
                    // null. The JSON form of the region is stored under "regionType" as both the
                    // bundle key and the result key, so the receiving screen must read that same
                    // key.
                    LaunchedEffect(regionSelected) {
                        uiState.value.regionSelected?.let { region ->
                            findNavController().setPreviousResult(
                                value = Bundle().apply { putSerializable("regionType", region.toJson()) },
                                key = "regionType"
                            )
                        }
                    }

                    // Keyed on infoType, so the info layout is updated once per change. Any other
                    // infoType, null included, hides it.
                    LaunchedEffect(uiState.value.infoType) {
                        uiState.value.infoType.let { type ->
                            when (type) {
                                ImageInfoType.EmptyData -> {
                                    // The title and description are resolved through the
                                    // fragment's getString, so they follow the current resource
                                    // configuration.
                                    val model = ImageInfoDisplayModel(
                                        image = R.drawable.icon_search_no_results,
                                        sideMargin = R.dimen.image_info_layout_max_side_margin,
                                        title = getString(R.string.errors_search_no_results_title),
                                        description = getString(R.string.errors_search_no_filtered_results_desc),
                                    )
                                    binding.filterInfoLayout.makeVisible()
                                    binding.filterInfoLayout.setImageInfoDisplayModel(model)
                                }

                                else -> binding.filterInfoLayout.setGone()
                            }
                        }
                    }

                    // Nothing is drawn in this area until regionData is non-null. An empty list
                    // still composes the container, just with no rows.
                    uiState.value.regionData?.let { data ->
                        ConstraintLayout(
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.surface)
                        ) {
                            val cRegions = createRef()
                            LazyColumn(modifier = Modifier.constrainAs(cRegions) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // The list fills its constraints up to the tablet width cap, and
                                // the start and end links center it. For example, with a 600dp cap
                                // on a 1000dp-wide parent, the list is 600dp wide with 200dp on
                                // each side.
                                width = Dimension.fillToConstraints.atMost(dp = maxWidth)
                            }) {
                                // With a null key, rows are identified by position. After a search
                                // narrows the list, row state is therefore reused by index rather
                                // than by region.
                                items(items = data, key = null) { filterRegionDisplayModel ->
                                    FilterRegionItem(Modifier, filterRegionDisplayModel) { displayModel ->
                                        val selectRegionStructure =
                                            AnalyticsAppStructure.FilterRegion(
                                                selectedSport = viewModel.activityType,
                                                filterType = viewModel.filterType,
                                            ).displayModel
                                        // Any filterType other than "regions" is reported as a
                                        // city option. This includes the empty type that results
                                        // when the argument is missing.
                                        val actionName = if (viewModel.filterType == "regions") {
                                            "select_filter_option_region"
                                        } else {
                                            "select_filter_option_city"
                                        }
                                        // The event takes the tapped item's url as its sponsor and
                                        // its interaction location from the screen name of the
                                        // rebuilt structure.
                                        trackEvent(
                                            eventTrackDisplayModel = EventTrackDisplayModel(
                                                event = "click",
                                                name = "select",
                                                interactionAction = "select_filter_option",
                                                interactionLocation = selectRegionStructure.screenName,
                                                productView = "forecast",
                                                informationType = "beach",
                                                interactionActionName = actionName,
                                                sponsor = displayModel.url
                                            )
                                        )
                                        // The state is changed directly on the view model's
                                        // mutable flow. The copy replaces only regionSelected, and
                                        // that change triggers the effect above which sends the
                                        // navigation result.
                                        viewModel.mutableUiState.update {
                                            it.copy(
                                                regionSelected = SelectedRegionDisplayModel(
                                                    filterType = viewModel.filterType,
                                                    regionId = displayModel.id,
                                                    regionName = displayModel.name,
                                                    regionUrlized = displayModel.url
                                                )
                                            )
                                        }
                                    }
                                    // Every row, including the last one, is followed by a divider.
                                    HorizontalDivider(Modifier.fillMaxWidth(), true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
