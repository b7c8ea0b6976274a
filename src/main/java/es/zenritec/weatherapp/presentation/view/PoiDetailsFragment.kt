/*
 * Shows a point's details as a list of boxes with ad slots, with a Compose shimmer while loading
 * and pull-to-refresh. Seven view model LiveData streams are observed on the view lifecycle, and
 * each emission goes to PoiDetailsFragmentCallback with its own index. loadAd reads
 * viewModel.boxes to fill the Ad boxes and keeps each ad view in the adapter's adViewCache, keyed
 * by position. destroyAdViews tears those views down on pause and when the view is destroyed.
 */
package es.zenritec.weatherapp.presentation.view

import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.loadAd
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsCommon
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setupPullToRefresh
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.databinding.PoiDetailsFragmentBinding
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.view.shimmer.PoiDetailShimmer
import es.zenritec.weatherapp.presentation.viewmodel.PoiDetailsViewModel
import timber.log.Timber

@AndroidEntryPoint(BaseToolbarFragment::class)
class PoiDetailsFragment : Hilt_PoiDetailsFragment<PoiDetailsViewModel, PoiDetailsFragmentBinding>() {

    /**
     * Used only through safe calls, so while it is null ads are still requested but are neither
     * cached nor refreshed in the list.
     */
    var boxAdapter: BoxDisplayModelAdapter? = null

    override val bindingInflater: (LayoutInflater) -> PoiDetailsFragmentBinding = PoiDetailsFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * This is built anew on each call. loadAd uses only its screenName.
     */
    override fun getConfigAdsView() = ConfigAdsView(
        screenName = "city",
        contentUrl = viewModel.buildForecastUrl(null)
    )

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> binding!!.run {
                with(composeView) {
                    makeVisible()
                    // Ties the shimmer composition to the view lifecycle, not the fragment's.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                    setContent {
                        EltScreen {
                            PoiDetailShimmer(Modifier, viewModel.billingProvider.isSubscribed())
                        }
                    }
                }
            }

            // Hiding only sets the view gone. Any other status goes to the base class.
            ScreenFlowStatus.CommonFlow.HideLoader -> binding!!.run {
                composeView.setGone()
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding!!.poiDetailsBoxList.edgeEffectFactory = AnimationHandler.createEdgeEffect(isHorizontal = false)
        binding.pullToRefresh.setupPullToRefresh { viewModel.refreshData() }
    }

    override fun observeViewModel() {
        // Base observers are set up first. The index passed to PoiDetailsFragmentCallback tells
        // the streams apart, from 0 for homeContentExposed to 6 for climatologyLiveData.
        super.observeViewModel()
        with(viewModel) {
            viewLifecycleOwner.observeLiveData(homeContentExposed) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 0).invoke(it) }
            viewLifecycleOwner.observeLiveData(hourComponentLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 1).invoke(it) }
            viewLifecycleOwner.observeLiveData(dayComponentLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 2).invoke(it) }
            viewLifecycleOwner.observeLiveData(poiNameLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 3).invoke(it) }
            viewLifecycleOwner.observeLiveData(moonLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 4).invoke(it) }
            viewLifecycleOwner.observeLiveData(skiLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 5).invoke(it) }
            viewLifecycleOwner.observeLiveData(climatologyLiveData) { PoiDetailsFragmentCallback(this@PoiDetailsFragment, 6).invoke(it) }
        }
    }

    override fun unobserveViewModel() {
        super.unobserveViewModel()
        with(viewModel) {
            val liveDataList = listOf(
                homeContentExposed,
                hourComponentLiveData,
                dayComponentLiveData,
                poiNameLiveData,
                skiLiveData,
                moonLiveData,
                climatologyLiveData
            )
            viewLifecycleOwner.removeObserversFromList(liveDataList)
        }
    }

    override fun getToolbar(): BaseToolbar = binding!!.poiDetailsToolbar

    /**
     * Each value is null when its argument is missing, and all three are null when there are no
     * arguments.
     */
    override fun getInitialData(): Triple<String?, String?, String?> {
        return Triple(arguments?.getString("locationId"), arguments?.getString("latitude"), arguments?.getString("longitude"))
    }

    /**
     * Requests an ad for the Ad box at position. On failure it moves on to the next position, and
     * it rebinds the row once the ad loads.
     */
    fun loadAd(position: Int) {
        // If the view is not attached, return early
        if (!isAdded) {
            return
        }

        // Check if the position is within items bounds
        if (position < 0 || position >= viewModel.boxes.size) {
            // This also ends the retry chain. With 5 boxes, a failure at position 4 calls
            // loadAd(5), which returns here.
            return
        }
        val boxDisplayModel = viewModel.boxes[position]
        // A non-ad box stops the chain as well, so a retry goes past position+1 only while the
        // boxes are Ads.
        if (boxDisplayModel !is BoxDisplayModel.Ad) return
        val adView = AdCardView(binding!!.poiDetailsBoxList)
        // The view is cached before the request, so a slot that fails stays cached until
        // destroyAdViews runs.
        adView.adManagerAdViewLayout.adView?.let { boxAdapter?.adViewCache?.put(position, it) }
        // On failure, try the next position
        val listener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                loadAd(position + 1)
                Timber.tag("ADS_TEST").d("onAdFailedToLoad $error")
                super.onAdFailedToLoad(error)
            }

            override fun onAdLoaded() {
                // Rebinds only this row once the ad has loaded.
                boxAdapter?.notifyItemChanged(position)
                super.onAdLoaded()
            }
        }
        // This calls the companion loadAd from BaseFragment. The ad unit, sizes and position come
        // from the box, and non-Int sizes are dropped. Targeting values become strings, and
        // targeting is null when there are no current conditions.
        loadAd(
            this,
            adView.adManagerAdViewLayout,
            AdsParamDisplayModel(
                adUnit = boxDisplayModel.idAnuncio,
                screen = getConfigAdsView().screenName,
                adSizes = boxDisplayModel.sizeAd.filterIsInstance<Int>(),
                adPosition = boxDisplayModel.adPosition.toString(),
                contentUrl = viewModel.buildForecastUrl(boxDisplayModel.idAnuncio),
                adTargeting = viewModel.currentConditions?.adTargeting?.mapValues { it.value.toString() },
                interBehaviour = "details_section"
            ),
            listener // Callback on load
        )
    }

    /**
     * Detaches each cached container from the list, destroys its AdManagerAdView children, then
     * swaps in an empty cache. It does nothing when the adapter is null.
     */
    fun destroyAdViews() {
        boxAdapter?.adViewCache?.forEach {
            val adContainer = it.value
            adContainer?.invalidate()
            binding!!.poiDetailsBoxList.removeView(adContainer)
            // Destroy AdManagerAdView
            adContainer?.children?.forEach { view ->
                if (view is AdManagerAdView) view.destroy()
            }
        }
        // Clear the map of adViews
        boxAdapter?.adViewCache = LinkedHashMap()
    }

    override fun onDestroy() {
        // Empties the product event params held on AnalyticsCommon before the base teardown.
        AnalyticsCommon.productEventParams.clear()
        super.onDestroy()
    }
    override fun onDestroyView() {
        // Runs before super.onDestroyView while binding is read with !!. Ads are released first,
        // then the list's children and adapter.
        destroyAdViews()
        binding!!.poiDetailsBoxList.removeAllViews()
        binding!!.poiDetailsBoxList.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the ad views while an interstitial is showing, so pausing for it does not drop
        // them.
        if (!interstitialInteractor.isShowingInterstitial()) {
            destroyAdViews()
        }
    }

    override fun onResume() {
        // The delayed interstitial is requested before the base onResume runs.
        if (viewModel.isInterstitialDelayEnabled()) interstitialInteractor.showInterstitial()
        super.onResume()
    }
}
