/*
 * Shows a rain chart for one location, built in Compose and hosted inside a view-binding fragment
 * that gets its view model, toolbar and ad slot through its base class. The arguments bundle
 * supplies the initial data. onViewInflated puts Compose content into pssView. That content
 * collects the view model's uiState and draws optional height tabs, then either a loading shimmer
 * or the chart screen. Tab picks, info changes and radar clicks go back to the view model. An
 * error-info flow hides the Compose view and shows the binding's info layout in its place.
 */
package es.zenritec.pss.presentation

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.pss.presentation.composable.PssRainGraphScreen
import es.zenritec.pss.presentation.composable.PssShimmer
import es.zenritec.pss.databinding.PssRainFragmentBinding

/**
 * The annotation names BaseToolbarFragment as the base class, while the declared supertype carries
 * the view model and binding type arguments.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class PssRainGraphFragment :
    Hilt_PssRainGraphFragment<PssRainGraphViewModel, PssRainFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> PssRainFragmentBinding = PssRainFragmentBinding::inflate

    /**
     * Values come in the order locationId, latitude, longitude, all as strings. Each one is null
     * when there is no arguments bundle or its key is missing.
     */
    override fun getInitialData(): Triple<String?, String?, String?> =
        with(arguments) {
            Triple(
                this?.getString("locationId"),
                this?.getString("latitude"),
                this?.getString("longitude")
            )
        }

    /**
     * This screen supplies no analytics structure.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Reads binding, so it is only valid once the view has been inflated. It ties the "rain_chart"
     * screen name to this layout's ad view and its shadow.
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
        screenName = "rain_chart",
        adView = binding.adView,
        adShadow = binding.adShadow
    )

    /**
     * Only ErrorInfo is handled here; every other status falls through to the base class.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when(screenFlowStatus) {
            is ScreenFlowStatus.ErrorFlow.ErrorInfo -> {
                // Hides the chart view before showing the info layout, so the error content is not
                // drawn under the chart.
                binding.pssView.setGone()
                showErrorInfo(
                    binding.infoLayout,
                    binding.infoLayoutContainer,
                    screenFlowStatus,
                    true
                )
            }
            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun onViewInflated() {
        binding.pssView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, which can happen
            // while the fragment object itself is still alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                EltScreen {
                    // The State object is kept so that onTabSelected can read state.value when it
                    // fires, rather than the uiState snapshot captured at composition.
                    val state = viewModel.uiState.collectAsStateWithLifecycle()
                    val uiState = state.value
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Height tabs are only shown when there is more than one height to pick from
                        if (uiState.heights.isNotEmpty() && uiState.heights.size > 1) {
                            // Because remember has no key, this index is computed once, when the
                            // tab block enters composition. Later changes to which height is
                            // selected in state do not reset it; only taps do. For example,
                            // heights 10, 30 and 100 with 30 selected give 1, and no selected
                            // height gives -1.
                            val selectedIndex = remember {
                                mutableIntStateOf(
                                    uiState.heights.indexOfFirst { it.isSelected })
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colors.surface),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Each height becomes a tab titled like "30 m". onTabSelected
                                // stores the tapped index, then looks the height up in the latest
                                // state with getOrNull, so an index outside the list updates
                                // nothing.
                                TabLayout(
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .background(MaterialTheme.colors.surface),
                                    selectedIndex = selectedIndex.intValue,
                                    items = uiState.heights.map { heightItem ->
                                        TabItemDisplayModel(
                                            title = "${heightItem.heightValue} m",
                                            selected = heightItem.isSelected
                                        )
                                    }.toMutableList(),
                                    onTabSelected = { value ->
                                        selectedIndex.intValue = value
                                        state.value.heights.getOrNull(value)
                                            ?.let { viewModel.updateHeight(it) }
                                    }
                                )
                                // Draws a divider under the tabs, inset 16dp on each side.
                                HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 16.dp), false)
                            }
                        }
                        // While loading, the shimmer replaces only the chart; any height tabs stay
                        // visible above it.
                        if (!uiState.isLoading) {
                            // A radar click logs its click event first and then asks the view
                            // model to navigate. Screen-view data from the chart is passed
                            // straight to trackScreenView.
                            PssRainGraphScreen(
                                modifier = Modifier,
                                state = uiState,
                                onInfoChanged = viewModel::onInfoChanged,
                                rainRadarContent = {
                                    trackEvent(
                                        EventTrackDisplayModel(
                                            "click", "access", null, "precipitation_chart", null, null, null, null,
                                            "forecast", null, "alerts", null, "map", "access_button_alerts", "maps_map"
                                        )
                                    )
                                    viewModel.navigateToRainRadar()
                                },
                                onAnalytics = { data ->
                                    trackScreenView(data)
                                }
                            )
                        } else {
                            PssShimmer(Modifier)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the hosting activity does not implement MainListener, neither branch does anything.
     */
    override fun notifyMainListener() {
        // With the toolbar disabled, the activity is told that no feature is selected; otherwise
        // it gets onFirstAction.
        if (!viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFeatureSelected(null)
        } else {
            (activity as? MainListener)?.onFirstAction()
        }
    }

    /**
     * The base class uses the toolbar from this fragment's own layout.
     */
    override fun getToolbar(): BaseToolbar = binding.pssToolbar
}
