/*
 * Hosts a sea spot's detail screen behind a toolbar, passing the spot id from its arguments to
 * CoastalPointViewModel. It renders whole UI states and tracks the screen with the section's
 * sponsor. The ad slot is built from the sport name the view model holds at the time the ad config
 * is requested. Rendering and sponsor tracking are both handed to CoastalPointLambda, each with
 * its own case index.
 */
package es.zenritec.seasports.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.seasports.databinding.CoastalPointFragmentBinding
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel

@AndroidEntryPoint(BaseToolbarFragment::class)
class CoastalPointFragment :
    Hilt_CoastalPointFragment<CoastalPointViewModel, CoastalPointFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> CoastalPointFragmentBinding =
        CoastalPointFragmentBinding::inflate

    var sportsDetails: AnalyticsAppStructure.SeaSportsDetails? = null

    /**
     * Wraps the spot id from the "poiId" argument, which may be null, together with the target of
     * a default SeaSportsDetails display model.
     */
    override fun getInitialData(): Any {
        val poiId = arguments?.getString("poiId")
        val analytic = AnalyticsAppStructure.SeaSportsDetails("", null).displayModel
        return WrapSponsorBundle(poiId, analytic.target)
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }

    override fun getConfigAdsView(): ConfigAdsView {
        val moduleId = "sea_sports_poi_details"
        // Reads lastSportName when this is called, so the ad unit reflects whichever sport the
        // view model has recorded by then.
        val adUnit = "${viewModel.lastSportName}/viento-y-olas.html"
        return ConfigAdsView(
            moduleId,
            adUnit,
            binding.adView,
            binding.adShadow
        )
    }

    /**
     * Sends null only when the host activity implements MainListener; any other activity gets
     * nothing.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // The identity selector compares whole UiState values, so any field change re-renders.
        viewModel.uiState.diff(viewLifecycleOwner, { it }, ::renderView)
    }

    override fun observeViewModel() {
        // Base observers are registered first; the sponsor state is added on top.
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState, ::setSponsorStructure)
    }

    /** Builds the tab pager once the sea spot location has loaded. */
    private fun renderView(state: CoastalPointViewModel.UiState) {
        // Hands this fragment, case index 0 and the load flag to CoastalPointLambda.
        CoastalPointLambda(this, 0).invoke(state.isLoadSeaSpotLocation)
    }

    /** Tracks the screen view with the section's sponsor. */
    private fun setSponsorStructure(sponsor: SponsorDisplayModel?) {
        // Reuses CoastalPointLambda with case index 1 for the sponsor, which may be null.
        CoastalPointLambda(this, 1).invoke(sponsor)
    }

    override fun getToolbar(): BaseToolbar {
        return binding.coastalPointToolbar
    }

}
