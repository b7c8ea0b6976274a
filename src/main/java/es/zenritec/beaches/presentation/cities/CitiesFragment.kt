/*
 * Shows the cities of one beach region, using the same layout and flow as the beaches screen. The
 * overrides give BaseFragment the layout, toolbar, screen args, tracking triple and loading
 * source. The beachRegion argument becomes the screen args, beachUrl forms the tracking path, and
 * beachName sets the title. Items fill a CitiesAdapter, and each actions emission becomes a
 * CityResult.
 */
package es.zenritec.beaches.presentation.cities

import base.BaseFragment
import citylist.CitiesAdapter
import citylist.CitiesViewModel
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

class CitiesFragment : BaseFragment<CitiesViewModel, BeachesRegionCitiesFragmentBinding>() {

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
        // The region argument is passed as read, so it may be null.
        return ScreenParams(arguments?.getString("beachRegion"), "beaches")
    }

    override fun trackingEvent(): Triple<String, String?, AdManagerAdViewLayout?>? {
        // Kotlin string templates print null, so if beachUrl is missing the path becomes
        // "null/playas".
        return Triple("beach_region", "${arguments?.getString("beachUrl")}/playas", dataBinding.adview)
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
                if (needsAdapter()) {
                    adapter = CitiesAdapter(
                        itemList,
                        CitiesPresenter(viewModel)
                    )
                }
            }
        }

        // A null result still gives an empty CityResult, so handleScreenResult runs on every
        // emission.
        viewLifecycleOwner.observe(viewModel.actions) { result ->
            handleScreenResult(
                result?.let { NotificationScreen.CityResult(it.items) }
                    ?: NotificationScreen.CityResult()
            )
        }
    }
}
