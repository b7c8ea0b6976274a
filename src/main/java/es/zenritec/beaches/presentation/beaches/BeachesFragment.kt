/*
 * Shows the beaches of one city in a list, using the layout it shares with the cities screen. Its
 * overrides give BaseFragment the layout, toolbar, screen args, tracking triple and loading
 * source. The beachId and beachName arguments become the screen args, and beachName also sets the
 * toolbar title. observeViewModel builds the list adapter from the view model's items and turns
 * every actions emission into a BeachResult for handleScreenResult.
 */
package es.zenritec.beaches.presentation.beaches

import base.BaseFragment
import beachlist.BeachesAdapter
import beachlist.BeachesViewModel
import com.clima.weatherapp.R
import databinding.BeachesRegionCitiesFragmentBinding
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import extensions.bindLoading
import extensions.needsAdapter
import extensions.observe
import navigation.NavigationHost
import recycler.CustomEdgeEffectFactory
import screens.NotificationScreen
import state.ScreenParams

class BeachesFragment : BaseFragment<BeachesViewModel, BeachesRegionCitiesFragmentBinding>() {
    override fun layoutId(): Int {
        return R.layout.beaches_region_cities_fragment
    }

    override fun toolbar(): BaseToolbar {
        return dataBinding.cityToolbar
    }

    override fun navigateBack() {
        (activity as? NavigationHost)?.navigateBack()
    }

    override fun createScreenArgs(): Any {
        // A missing argument becomes an empty string, so the Pair never holds null; the cities
        // screen passes a nullable region instead.
        val params = Pair(arguments?.getString("beachId") ?: "", arguments?.getString("beachName") ?: "")
        return ScreenParams(params, "beaches")
    }

    override fun trackingEvent(): Triple<String, String?, AdManagerAdViewLayout?>? {
        return Triple("beach_city", null, dataBinding.adview)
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
            toolbar().dataBinding.titleToolbarTextView.text = arguments?.getString("beachName")
            with(dataBinding.recyclerView) {
                // Each emission sets the title again, but an adapter is only created when
                // needsAdapter() returns true.
                if (needsAdapter()) {
                    adapter = BeachesAdapter(
                        itemList,
                        BeachesPresenter(viewModel)
                    )
                }
            }
        }

        // A null result still gives an empty BeachResult, so handleScreenResult runs on every
        // emission.
        viewLifecycleOwner.observe(viewModel.actions) { result ->
            handleScreenResult(
                result?.let { NotificationScreen.BeachResult(it.items) }
                    ?: NotificationScreen.BeachResult()
            )
        }
    }
}
