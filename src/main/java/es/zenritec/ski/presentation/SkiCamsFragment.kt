package es.zenritec.ski.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import androidx.core.view.children
import com.clima.weatherapp.R
import com.google.android.gms.ads.admanager.AdManagerAdView
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.view.customview.TopMarginItemDecoration
import es.zenritec.ski.databinding.SkiCamsFragmentBinding
import es.zenritec.ski.presentation.adapter.SkiCamsAdapter
import es.zenritec.ski.presentation.model.SkiCamContentType

@AndroidEntryPoint(BaseToolbarFragment::class)
class SkiCamsFragment :
    Hilt_SkiCamsFragment<SkiCamsViewModel, SkiCamsFragmentBinding>() {

    var adapter: SkiCamsAdapter? = null

    override val bindingInflater: (inflater: LayoutInflater) -> SkiCamsFragmentBinding =
        SkiCamsFragmentBinding::inflate

    override val analyticsStructure: AnalyticsAppStructure?
        get() = null

    override val initialData: Any?
        get() = WrapSponsorBundle(
            arguments?.getString("poiId"),
            AnalyticsAppStructure.SkiSkiCams("", "", "", null).displayModel.target
        )

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        val topMarginDecoration = TopMarginItemDecoration(
            context?.resources?.getDimensionPixelSize(R.dimen.default_recycler_list_margin) ?: 0
        )
        binding.skiCamsList.addItemDecoration(topMarginDecoration)
        binding.skiCamsList.edgeEffectFactory = AnimationHandler.createEdgeEffect(false)
        viewModel.adsFlow.diff(
            viewLifecycleOwner,
            { },
            { state ->
                adapter = SkiCamsAdapter(state, ::loadAdAt)
                // Each distinct ads state builds a fresh adapter wired to loadAdAt.
                binding.skiCamsList.adapter = adapter
            }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(
            liveData = viewModel.sponsorState,
            lifeCycleOwner = viewLifecycleOwner,
            body = {
                manageSponsor(it)
            }
        )
    }

    override fun getToolbar(): BaseToolbar = binding.skiCamsToolbar

    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            adKeyword = "ski_webcams",
            deepLink = "${viewModel.skiInfo?.poiUrlized}.html?v=parte-de-nieve"
        )

    // Loads the ad for a list position while this fragment is the one on screen
    private fun loadAdAt(position: Int) {
        // Adapter callbacks can arrive after the view is detached or with a position outside the
        // current list, and indexing contentTypes there would throw.
        if (isAdded && position in viewModel.contentTypes.indices) {
            // The host activity must implement MainListener, or this cast throws.
            val mainListener = activity as MainListener
            val parentScreen = mainListener.currentFragment
            // Ads load only when this screen is the listener's current fragment, so hidden
            // instances never request them.
            if (parentScreen?.simpleClassName == simpleClassName) {
                val contentType = viewModel.contentTypes[position]
                if (contentType is SkiCamContentType.Ad) {
                    val adCardView = AdCardView(binding.skiCamsList)
                    // The ad view is registered by position before loading so clearAdViews can
                    // later destroy it.
                    adapter?.adStates?.put(
                        position,
                        adCardView.adManagerAdViewLayout.adView
                    )
                    loadListAd(
                        adCardView,
                        position,
                        contentType.adPosition,
                        contentType.adUnit,
                        contentType.sizes,
                        viewModel.extraParams
                    )
                }
            }
        }
    }

    private fun clearAdViews() {
        adapter?.adStates?.forEach { (_, adViewGroup) ->
            adViewGroup?.invalidate()
            binding.skiCamsList.removeView(adViewGroup)
            adViewGroup?.children?.forEach { child ->
                if (child is AdManagerAdView) {
                    child.destroy()
                }
            }
        }
        // An empty registry means later loads start fresh.
        adapter?.adStates = linkedMapOf()
    }

    override fun onDestroyView() {
        // Ad views are destroyed while the binding and adapter are still attached.
        clearAdViews()
        binding.skiCamsList.removeAllViews()
        binding.skiCamsList.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // While an interstitial covers the screen, the list ads are kept so they survive that
        // pause.
        if (!interstitialInteractor.isShowingInterstitialAd()) {
            clearAdViews()
        }
    }

    override fun onResume() {
        if (viewModel.isInterstitialDelayEnabled()) interstitialInteractor.showInterstitialAd()
        super.onResume()
    }
}
