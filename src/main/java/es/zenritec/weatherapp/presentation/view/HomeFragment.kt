package es.zenritec.weatherapp.presentation.view

import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import android.view.LayoutInflater
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.extensions.setupPullToRefresh
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.weatherapp.databinding.HomeFragmentBinding
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.viewmodel.HomeViewModel
import timber.log.Timber

/**
 * One page of the home: the boxes of the current location or of a favourite place, as the pager
 * hands it under "HOME_CONFIG_BUNDLE". The list is built and refreshed by [HomeFragmentLambda]
 * from the view model's box content; the first two ad boxes take the layouts preloaded by the
 * splash.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<HomeViewModel, HomeFragmentBinding>() {

    var boxAdapter: BoxDisplayModelAdapter? = null

    // Positions of the ad boxes that take the preloaded layouts
    var adPositions: List<Int> = emptyList()

    override val bindingInflater: (LayoutInflater) -> HomeFragmentBinding = HomeFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getConfigAdsView() = ConfigAdsView(screenName = "home", contentUrl = null)

    override fun getTabIndex(): Int = 2

    /**
     * The page's display model, or null when the pager gave none.
     */
    override fun getInitialData(): HomePagerDisplayModel? =
        arguments?.getString("HOME_CONFIG_BUNDLE")?.let { Gson().fromJson(it, HomePagerDisplayModel::class.java) }

    override fun onViewInflated() {
        binding.pullToRefresh.setupPullToRefresh { viewModel.refreshData() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            viewLifecycleOwner.observeLiveData(homeContentExposed) { HomeFragmentLambda(this@HomeFragment, 0).invoke(it) }
            viewLifecycleOwner.observeLiveData(wrapView) { HomeFragmentLambda(this@HomeFragment, 1).invoke(it) }
            viewLifecycleOwner.observeLiveData(poiNameLiveData) { HomeFragmentLambda(this@HomeFragment, 2).invoke(it) }
            viewLifecycleOwner.observeLiveData(notificationPermissionView) { HomeFragmentLambda(this@HomeFragment, 7).invoke(it) }
            // The on-demand boxes: hours (6), moon (8), nearby ski stations (9), climatology (10) and days (11).
            viewLifecycleOwner.observeLiveData(hourComponentLiveData) { HomeFragmentLambda(this@HomeFragment, 6).invoke(it) }
            viewLifecycleOwner.observeLiveData(onDemandLiveData) {
                when (it) {
                    is HomeOnDemandData.MoonOnDemand -> HomeFragmentLambda(this@HomeFragment, 8).invoke(it.infoData)
                    is HomeOnDemandData.HistoricOnDemand -> HomeFragmentLambda(this@HomeFragment, 10).invoke(it.infoData)
                    else -> Unit
                }
            }
            viewLifecycleOwner.observeLiveData(skiStationsLiveData) { HomeFragmentLambda(this@HomeFragment, 9).invoke(WrapHelper.success(it)) }
            viewLifecycleOwner.observeLiveData(dayComponentLiveData) { HomeFragmentLambda(this@HomeFragment, 11).invoke(it) }
            // the news box's latest news (HomeFragmentLambda's last case)
            viewLifecycleOwner.observeLiveData(editorialLiveData) { HomeFragmentLambda(this@HomeFragment, 12).invoke(it) }
        }
    }

    override fun unobserveViewModel() {
        super.unobserveViewModel()
        with(viewModel) {
            viewLifecycleOwner.removeObserversFromList(
                listOf(
                    homeContentExposed, wrapView, poiNameLiveData, notificationPermissionView,
                    hourComponentLiveData, onDemandLiveData, skiStationsLiveData, dayComponentLiveData, editorialLiveData
                )
            )
        }
    }

    /**
     * Reloads the page's boxes, as the pager asks for its current page.
     */
    fun refreshCurrentPage() = viewModel.refreshData()

    /**
     * The height of the hosting activity's window, 0 before the fragment is attached.
     */
    fun getActivityHeight(): Int = activity?.window?.decorView?.height ?: 0

    /**
     * Re-reads the location: a lost permission or a disabled location shows the location error,
     * otherwise the page reloads for the current position.
     */
    fun checkLocationState() {
        if (isAdded) viewModel.loadLastLocation()
    }

    fun showInterstitial() {
        BaseFragment.showDefaultInterstitial(this)
    }

    /**
     * Fills the ad box at [position], unless it is not an ad box or the fragment is detached.
     */
    fun loadAd(position: Int) {
        if (!isAdded) return
        val box = viewModel.boxes.getOrNull(position) as? BoxDisplayModel.Ad ?: return
        val adView = boxAdapter?.adViewCache?.get(position) ?: return
        loadBannerAd(
            adView as? es.zenritec.core.presentation.ads.AdManagerAdViewLayout,
            AdsParamDisplayModel(
                adPosition = box.adPosition.toString(),
                adUnit = box.idAnuncio,
                adSizes = box.sizeAd.filterIsInstance<Int>(),
                adTargeting = viewModel.currentConditions?.adTargeting?.mapValues { it.value.toString() },
                screen = "home"
            )
        )
    }

    /**
     * Listens to a preloaded ad placed at [position]: a loaded ad rebinds its row, a failed one is
     * only logged.
     */
    class HomeAdListener(private val fragment: HomeFragment, private val position: Int) : AdListener() {
        override fun onAdLoaded() {
            fragment.boxAdapter?.notifyItemChanged(position)
            super.onAdLoaded()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Timber.tag("ADS_TEST").d("onAdFailedToLoad $position $error")
            super.onAdFailedToLoad(error)
        }
    }
}
