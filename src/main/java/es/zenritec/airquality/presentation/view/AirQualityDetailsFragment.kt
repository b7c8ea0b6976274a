/*
 * Shows the air-quality details of one region, and possibly one station, by hosting a Compose
 * screen inside a view-binding layout under the BaseToolbarFragment setup. The region and station
 * ids come from the fragment arguments and feed both the ad configuration and the initial data.
 * Loader statuses become isLoading changes on the view model's UI state, which the Compose screen
 * reads; every other status goes to the base class. The toolbar follows the view model's
 * toolbarState for as long as the view lives.
 */
package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.airquality.databinding.AirQualityDetailsFragmentBinding
import es.zenritec.airquality.presentation.composable.AirQualityDetailsScreen
import es.zenritec.airquality.presentation.viewmodel.AirQualityDetailsViewModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.ToolbarUpdater
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class AirQualityDetailsFragment : Hilt_AirQualityDetailsFragment<AirQualityDetailsViewModel, AirQualityDetailsFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> AirQualityDetailsFragmentBinding =
        AirQualityDetailsFragmentBinding::inflate

    /**
     * The ad path adds the regionId argument to the same section prefix that the region list uses,
     * so each region gets its own path.
     */
    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView(
            "pollution_region_detail",
            "calidad-aire/${arguments?.getString("regionId")}",
            binding.adView, binding.adShadow
        )
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                // update applies the copy in one step on the mutable state flow, so only isLoading
                // changes and every other UI field is kept.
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
        // The composition is tied to the view's lifecycle, not the fragment's, so it is thrown
        // away when the view is destroyed even while the fragment stays on the back stack.
        binding.rvAirQuaRegions.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        binding.rvAirQuaRegions.setContent {
            AirQualityDetailsScreen(viewModel)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // This is observed with viewLifecycleOwner, so updates stop when the view is destroyed and
        // a new view does not get a second observer.
        viewModel.toolbarState.observe(viewLifecycleOwner, ToolbarUpdater(this, 0))
    }

    override fun getToolbar(): BaseToolbar = binding.airQuaDetailsToolbar

    /**
     * NavBack falls through to the else branch of handleScreenFlow, so the base class handles
     * going back.
     */
    fun onBackPressed() {
        handleScreenFlow(ScreenFlowStatus.CommonFlow.NavBack)
    }

    override fun getInitialData(): Any? {
        // If there are no arguments the pair is null; if there are arguments, either id inside the
        // pair can still be null.
        val regionAndStation = arguments?.run {
            Pair(
                getString("regionId"),
                getString("stationId")
            )
        }
        // The model is built with an empty string and null only to read its screen name.
        return WrapSponsorBundle(
            regionAndStation,
            AnalyticsAppStructure.AirQualityDetails("", null).displayModel.screenName
        )
    }


    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }
}
