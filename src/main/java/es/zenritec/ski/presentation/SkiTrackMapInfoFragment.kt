/*
 * Shows the ski trail map for one point of interest, using SkiTrackMapInfoViewModel. Its initial
 * data packs the poiId argument and the trail-map analytics target into a WrapSponsorBundle. Once
 * the view is inflated, it forwards changes to the view model's skiTrackMap state to
 * SkiTrackMapCallback and supplies its own toolbar and ad configuration.
 */
package es.zenritec.ski.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.ski.databinding.SkiTrackMapFragmentBinding

@AndroidEntryPoint(BaseToolbarFragment::class)
class SkiTrackMapInfoFragment : Hilt_SkiTrackMapInfoFragment<SkiTrackMapInfoViewModel, SkiTrackMapFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> SkiTrackMapFragmentBinding =
        SkiTrackMapFragmentBinding::inflate

    override fun getInitialData(): Any? {
        // A missing poiId gives a null bundle, which SkiTrackMapInfoViewModel.applyArguments
        // ignores.
        val selectedPoiId = arguments?.getString("poiId")
        return WrapSponsorBundle(
            bundle = selectedPoiId,
            target = AnalyticsAppStructure.SkiTrailMap("", "", "").displayModel.target
        )
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null


    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView("ski_track_map", "esqui")

    override fun onViewInflated() {
        viewModel.uiState.diff(
            viewLifecycleOwner,
            { it.skiTrackMap },
            SkiTrackMapCallback(this, 0)
        )
    }


    override fun getToolbar(): BaseToolbar {
        // The binding!! call throws if it is reached while the view binding is null.
        return binding!!.skiTrackMapToolbar
    }
}
