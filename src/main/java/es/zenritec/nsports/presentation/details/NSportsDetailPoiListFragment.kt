/*
 * Lists the points of interest of one marine region, whose URL and name come from the fragment
 * arguments. Each regionData emission sets the toolbar title and installs a new RegionPoiAdapter.
 * Each regionState emission sends showScreen a RegionPoiScreen, carrying the region's sport when a
 * region is present.
 */
package es.zenritec.nsports.presentation.details

import com.clima.weatherapp.R
import aa.NsportsDetailsPoilistFragmentBinding
import b7.observe
import b7.observeEvents
import c7.EdgeEffectConfig
import d7.NavigationHost
import da.RegionDetailViewModel
import da.RegionPoiAdapter
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import i7.RegionParams
import n7.BaseFragment
import z6.NotificationScreen

class NSportsDetailPoiListFragment :
    BaseFragment<RegionDetailViewModel, NsportsDetailsPoilistFragmentBinding>() {

    override fun getInitialState(): NotificationScreen? = null

    override fun getToolbar(): BaseToolbar = dataBinding.regionToolbar

    override fun goBack() {
        (activity as? NavigationHost)?.navigateBack()
    }

    /**
     * A missing "regionUrl" argument passes null into RegionParams; the second value is fixed to
     * "marine".
     */
    override fun getParams(): Any = RegionParams(
        arguments?.getString("regionUrl"),
        "marine"
    )

    override fun getAdConfig(): Triple<String, String, AdManagerAdViewLayout> = Triple(
        "sea_sports_region",
        "deportes-nauticos",
        dataBinding.adView
    )

    override fun setupRecycler() {
        dataBinding.poiRecycler.setEdgeEffectFactory(EdgeEffectConfig(null, false, null))
    }

    override fun getLayoutId(): Int {
        return R.layout.nsports_details_poilist_fragment
    }

    override fun observeData() {
        super.observeData()
        observe(viewLifecycleOwner, viewModel.regionData) { poiList ->
            getToolbar().dataBinding.titleView.text =
                arguments?.getString("regionName")
            // A fresh adapter replaces the previous one on every emission instead of updating its
            // items.
            dataBinding.poiRecycler.adapter = RegionPoiAdapter(poiList, PoiClickListener(this))
        }
        observe(viewLifecycleOwner, viewModel.regionState) { region ->
            showScreen(region?.let {
                NotificationScreen.RegionPoiScreen(it.sport)
            }
                ?: run {
                    // With a null region, the screen is built from its default constructor
                    // arguments.
                    NotificationScreen.RegionPoiScreen()
                })
        }
    }

    override fun observeRegions() {
        super.observeRegions()
        observeEvents(viewLifecycleOwner, listOf(viewModel.regionData))
    }

    companion object {
        const val DEFAULT_FLAG_INDEX = 0
    }
}
