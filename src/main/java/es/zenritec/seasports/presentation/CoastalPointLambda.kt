/*
 * Implements two callbacks of CoastalPointFragment as one function object, chosen by index. Index
 * 0 takes a Boolean. When it is true and the view pager has no adapter yet, it builds the two-page
 * sea spot adapter and hands it to the pager, together with a CoastalTabLambda that builds the tab
 * row. Any other index takes an optional sponsor and records a screen view.
 */
package es.zenritec.seasports.presentation

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure.SeaSportsDetails
import es.zenritec.coretemp.presentation.extensions.showWithNoSwipe
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.seasports.databinding.CoastalPointFragmentBinding
import es.zenritec.seasports.presentation.adapter.SeaSpotLocationAdapter

/**
 * Callbacks of [CoastalPointFragment]; [index] selects which one this instance stands for.
 */
class CoastalPointLambda(
    private val fragment: CoastalPointFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                if (value as Boolean) {
                    val pager = (fragment.binding!! as CoastalPointFragmentBinding).coastalPointViewPager
                    // Checking for an existing adapter keeps repeated true values from rebuilding
                    // the pages. The order of tabTypes fixes page 0 as wind_waves and page 1 as
                    // sea_bottom_wind.
                    if (pager.adapter == null) {
                        val tabTypes = listOf("wind_waves", "sea_bottom_wind")
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        val childFragmentManager = fragment.childFragmentManager
                        val poiId = fragment.arguments?.getString("poiId") ?: ""
                        val seaSpotLocationAdapter = SeaSpotLocationAdapter(lifecycle, childFragmentManager, poiId, tabTypes)
                        val pager2 = (fragment.binding!! as CoastalPointFragmentBinding).coastalPointViewPager
                        pager2.showWithNoSwipe(
                            seaSpotLocationAdapter,
                            function = CoastalTabLambda(0, fragment, tabTypes)
                        )
                    }
                }
            }
            else -> {
                val sponsorDisplayModel = value as SponsorDisplayModel?
                val sponsorId = sponsorDisplayModel?.sponsorId
                val seaSportsDetails = fragment.sportsDetails
                // A screen details value already stored on the fragment wins. Only when there is
                // none is a default wind waves view tracked, carrying the sponsor id, which is
                // null when no sponsor was passed.
                if (seaSportsDetails != null) {
                    fragment.trackScreenView(seaSportsDetails)
                } else {
                    fragment.trackScreenView(SeaSportsDetails("coasts_windWaves", sponsorId))
                }
            }
        }
    }
}
