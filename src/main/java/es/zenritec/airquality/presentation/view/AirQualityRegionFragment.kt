/*
 * Shows the air-quality region list by hosting a Compose screen inside a view-binding layout with
 * a toolbar and an ad view. Loader statuses become isLoading changes on the view model's UI state;
 * every other status goes to the base class. Events from the Compose screen reach trackEvent only
 * when they are not null. Going back either pops this screen directly or runs the NavBack flow,
 * depending on the view model's popScreenOnBack flag.
 */
package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.airquality.databinding.AirQualityRegionFragmentBinding
import es.zenritec.airquality.presentation.composable.AirQualityRegionScreen
import es.zenritec.airquality.presentation.viewmodel.AirQualityRegionViewModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.ToolbarUpdater
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class AirQualityRegionFragment : Hilt_AirQualityRegionFragment<AirQualityRegionViewModel, AirQualityRegionFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> AirQualityRegionFragmentBinding =
        AirQualityRegionFragmentBinding::inflate

    /**
     * The initial data is the target of an AirQuality display model built with null.
     */
    override fun getInitialData(): Any? = AnalyticsAppStructure.AirQuality(null).displayModel.target

    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView("pollution", "calidad-aire", binding.adView, binding.adShadow)
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                // update swaps the state in one step, so concurrent changes to other UI fields are
                // kept.
                viewModel.mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }

            ScreenFlowStatus.CommonFlow.HideLoader -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun onViewInflated() {
        // Unlike the details screen, this calls the base setup before it installs the Compose
        // content.
        super.onViewInflated()
        // The composition is disposed when the view lifecycle ends, so it never outlives the view
        // that holds it.
        binding.rvAirQuaRegions.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        binding.rvAirQuaRegions.setContent {
            // A null event from the screen is dropped; any other event is passed to trackEvent.
            AirQualityRegionScreen(viewModel) { it?.let(::trackEvent) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // This is bound to viewLifecycleOwner, so a recreated view attaches one fresh observer.
        viewModel.toolbarState.observe(viewLifecycleOwner, ToolbarUpdater(this, 0))
    }

    override fun getToolbar(): BaseToolbar = binding.airQuaToolbar

    fun onBackPressed() {
        // When popScreenOnBack is true the screen is popped; otherwise the back flow (NavBack)
        // runs.
        if (viewModel.popScreenOnBack.not())
            handleScreenFlow(ScreenFlowStatus.CommonFlow.NavBack)
        else
            findNavController().popBackStack()

    }

    fun getAnalyticsData(): Any {
        return AnalyticsAppStructure.AirQuality(null).displayModel.screenName
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }
}
