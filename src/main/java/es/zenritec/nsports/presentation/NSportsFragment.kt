/*
 * Shows the list of marine sports regions. The view model's sportsData supplies the rows and the
 * selected region URL, a fixed header row is put first, and the result goes to the adapter.
 * Whenever sportsData or activeState emits, and only while the fragment is active, it sends
 * showScreen a RegionScreen built from that URL and the active sport. isActive is set on every
 * activeState emission and cleared in onPause, so nothing is shown between a pause and the next
 * activeState emission, even if sportsData changes in between.
 */
package es.zenritec.nsports.presentation

import aa.NsportsFragmentBinding
import c7.EdgeEffectConfig
import b7.isReady
import b7.observe
import b7.observeEvents
import ca.NSportsViewModel
import ca.NsportsRegionListAdapter
import ca.RegionRequestHandler
import ca.RegionSelectionHandler
import com.clima.weatherapp.R
import ea.SportsAdapterItems
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import h7.HeaderData
import n7.BaseFragment
import z6.NotificationScreen

class NSportsFragment : BaseFragment<NSportsViewModel, NsportsFragmentBinding>() {

    lateinit var nsportsRegionListAdapter: NsportsRegionListAdapter

    private var isActive = false

    private var selectedRegionUrl: String? = null

    /**
     * Holds the name of the last screen sent to showScreen; this class only writes it.
     */
    private var lastRequestedRegion = ""

    /**
     * Built lazily so getString runs once the fragment is attached. The single instance is reused
     * so that the equality check in observeData can detect a header that is already present.
     */
    private val headerItem by lazy {
        SportsAdapterItems.HeaderItem(
            HeaderData(
                getString(R.string.marine_table_header_title),
                "",
                R.drawable.ic_marine_header,
                getString(R.string.marine_sports_selector)
            )
        )
    }

    override fun getInitialState(): NotificationScreen? = null

    override fun getParams(): Any = "marine"

    override fun getToolbar(): BaseToolbar = dataBinding.nsportsToolbar

    override fun getAdConfig(): Triple<String, String, AdManagerAdViewLayout> = Triple(
        "sea_sports",
        "deportes-nauticos",
        dataBinding.adView
    )

    override fun getLayoutId(): Int {
        return R.layout.nsports_fragment
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun setupRecycler() {
        dataBinding.regionRecycler.setEdgeEffectFactory(EdgeEffectConfig(null, false, null))
        nsportsRegionListAdapter = NsportsRegionListAdapter(
            RegionRequestHandler(this.viewModel),
            RegionSelectionHandler(this)
        )
        dataBinding.regionRecycler.apply {
            if (isReady(this)) {
                adapter = nsportsRegionListAdapter
            }
        }
    }

    override fun observeData() {
        super.observeData()
        observe(viewLifecycleOwner, viewModel.sportsData) { (data, selectedUrl) ->
            selectedRegionUrl = selectedUrl
            val firstItem = data.firstOrNull()
            // The list is mutated in place. If the same list is emitted again already starting
            // with an equal header, the check prevents a second header from being inserted.
            if (firstItem != headerItem) {
                data.add(0, headerItem)
            }
            nsportsRegionListAdapter.regions = data
            // This runs after the URL and rows are stored, so a RegionScreen built here uses the
            // newest selectedRegionUrl; a null URL becomes an empty string.
            updateRegionRequest()
        }

        observe(viewLifecycleOwner, viewModel.activeState) {
            isActive = true
            updateRegionRequest()
        }
    }

    private fun updateRegionRequest() {
        if (isActive) {
            // A null activeState value falls through to the run branch, giving a RegionScreen with
            // no sport.
            val selectedRegion = viewModel.activeState.value
            val screen = selectedRegion?.let {
                NotificationScreen.RegionScreen(
                    selectedRegionUrl.orEmpty(),
                    it.sport
                )
            } ?: run {
                NotificationScreen.RegionScreen(
                    selectedRegionUrl.orEmpty(),
                    null
                )
            }
            showScreen(screen)
            lastRequestedRegion = screen.screenInfo.name
        }
    }

    override fun observeRegions() {
        super.observeRegions()
        observeEvents(viewLifecycleOwner, listOf(viewModel.sportsData))
    }

    companion object {
        const val DEFAULT_FLAG_INDEX = 0
    }
}
