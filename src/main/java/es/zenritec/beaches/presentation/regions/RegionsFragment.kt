/*
 * Shows the top-level list of beach regions, with a header row above them. Unlike the city and
 * beach screens, it has no navigateBack override and passes a plain string as screen args. On each
 * items emission it builds a new RegionsAdapter from a copy of the list with the header at index
 * 0. RegionsPresenter receives the fragment itself, not the view model.
 */
package es.zenritec.beaches.presentation.regions

import base.BaseFragment
import com.clima.weatherapp.R
import databinding.BeachesRegionsFragmentBinding
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import extensions.bindLoading
import extensions.observe
import header.HeaderItem
import recycler.CustomEdgeEffectFactory
import regionlist.RegionsAdapter
import regionlist.RegionsViewModel
import screens.NotificationScreen

class RegionsFragment : BaseFragment<RegionsViewModel, BeachesRegionsFragmentBinding>() {
    override fun layoutId(): Int {
        return R.layout.beaches_regions_fragment
    }

    override fun toolbar(): BaseToolbar {
        return dataBinding.beachToolbar
    }

    override fun createScreenArgs(): Any {
        return "beaches"
    }

    override fun trackingEvent(): Triple<String, String?, AdManagerAdViewLayout?>? {
        return Triple("beaches", "playas", dataBinding.adview)
    }

    override fun notificationScreen(): NotificationScreen? {
        return null
    }

    override fun observeLoading() {
        super.observeLoading()
        viewLifecycleOwner.bindLoading(listOf(viewModel.items))
    }

    override fun setupRecyclerView() {
        dataBinding.recyclerView.edgeEffectFactory = CustomEdgeEffectFactory(null, false, null)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observe(viewModel.items) { itemList ->
            // The header row is placed before the regions
            dataBinding.recyclerView.adapter = RegionsAdapter(
                itemList.toMutableList<Any?>().apply { add(0, headerItem) },
                RegionsPresenter(this@RegionsFragment)
            )
        }

        viewLifecycleOwner.observe(viewModel.actions) { result ->
            handleScreenResult(
                result?.let { NotificationScreen.RegionResult(it.items) }
                    ?: NotificationScreen.RegionResult()
            )
        }
    }

    /**
     * Built once, on first use inside the observer, when getString can reach the resources; every
     * later emission reuses the same header.
     */
    private val headerItem by lazy { HeaderItem(getString(R.string.beaches_table_header_title), "", R.drawable.ic_header_beaches, null) }
}
