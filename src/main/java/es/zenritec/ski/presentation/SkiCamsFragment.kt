/*
 * Shows a ski station's webcams in a list with ad slots between them and manages the lifecycle of
 * those ad views. When the view is inflated, the list is styled and each list state that adsFlow
 * delivers through diff replaces the adapter, after the old ad views are destroyed. The adapter
 * calls loadAdAt for each position; ad slots record their layout in the adapter's adStates map,
 * which clearAdViews empties on a new state, on pause and on view destruction. The sponsor state
 * drives screen tracking and an adapter refresh.
 */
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
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.view.customview.TopMarginItemDecoration
import es.zenritec.ski.databinding.SkiCamsFragmentBinding
import es.zenritec.ski.presentation.adapter.SkiCamsAdapter
import es.zenritec.ski.presentation.model.SkiCamContentType

@AndroidEntryPoint(BaseToolbarFragment::class)
class SkiCamsFragment :
    Hilt_SkiCamsFragment<SkiCamsViewModel, SkiCamsFragmentBinding>() {

    /**
     * Stays null until the first list state arrives; its adStates maps list positions to ad
     * layouts.
     */
    var camsAdapter: SkiCamsAdapter? = null

    override val bindingInflater: (inflater: LayoutInflater) -> SkiCamsFragmentBinding =
        SkiCamsFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * poiId is null when the argument is absent; the SkiSkiCams built with empty names is only
     * read for its display target.
     */
    override fun getInitialData(): Any? = WrapSponsorBundle(
            arguments?.getString("poiId"),
            AnalyticsAppStructure.SkiSkiCams("", "", "", null).displayModel.target
        )

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // Without a context the top margin falls back to zero.
        val topMarginDecoration = TopMarginItemDecoration(
            context?.resources?.getDimensionPixelSize(R.dimen.default_recycler_list_margin) ?: 0
        )
        binding.skiCamsList.addItemDecoration(topMarginDecoration)
        binding.skiCamsList.edgeEffectFactory = AnimationHandler.createEdgeEffect(false)
        viewModel.adsFlow.diff(
            viewLifecycleOwner,
            { it.list },
            { state ->
                clearAdViews()
                camsAdapter = SkiCamsAdapter(::loadAdAt).also { it.dataList = state }
                binding.skiCamsList.adapter = camsAdapter
            }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) {
            manageSponsor(it)
        }
    }

    override fun getToolbar(): BaseToolbar = binding.skiCamsToolbar

    /**
     * The screen view is tracked once the section's sponsor is known: the station's urlized names
     * (empty while its ski information is missing) and the sponsor's id as the content sponsor.
     */
    private fun manageSponsor(sponsor: SponsorDisplayModel?) {
        trackScreenView(
            AnalyticsAppStructure.SkiSkiCams(
                viewModel.skiInfo?.poiUrlized ?: "",
                viewModel.skiInfo?.regionUrlized ?: "",
                viewModel.skiInfo?.municipalityUrlized ?: "",
                sponsor?.sponsorId
            )
        )
        // Does nothing before the first list state has created an adapter.
        camsAdapter?.notifyDataSetChanged()
        // Set to false on every sponsor update, including a null sponsor.
        isPremium = false
    }

    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            screenName = "ski_webcams",
            contentUrl = "${viewModel.skiInfo?.poiUrlized}.html?v=parte-de-nieve"
        )

    // Loads the ad for a list position while this fragment is the one on screen
    private fun loadAdAt(position: Int) {
        // Out-of-range positions are ignored; with five content types, position 5 is skipped since
        // indices run 0 to 4.
        if (isAdded && position in viewModel.contentTypes.indices) {
            val mainListener = activity as MainListener
            val parentScreen = mainListener.getCurrentFragment()
            // Ads load only while the activity's current screen has this fragment's class name, so
            // the same fragment behind another screen skips loading.
            if (parentScreen?.simpleClassName == simpleClassName) {
                val contentType = viewModel.contentTypes[position]
                if (contentType is SkiCamContentType.Ad) {
                    val adCardView = AdCardView(binding.skiCamsList)
                    // The layout is stored under its position before loading so clearAdViews can
                    // later remove and destroy it; a repeated position replaces the earlier entry.
                    camsAdapter?.adStates?.put(
                        position,
                        adCardView.adManagerAdViewLayout
                    )
                    loadListAd(
                        adCardView,
                        position,
                        contentType.adPosition,
                        contentType.size,
                        contentType.adUnit,
                        viewModel.extraParams?.mapValues { it.value.toString() }
                    )
                }
            }
        }
    }

    private fun clearAdViews() {
        // Each recorded ad layout is invalidated, detached from the list and its ad views
        // destroyed.
        camsAdapter?.adStates?.forEach { (_, adViewGroup) ->
            adViewGroup.invalidate()
            binding.skiCamsList.removeView(adViewGroup)
            adViewGroup.children.forEach { child ->
                if (child is AdManagerAdView) {
                    child.destroy()
                }
            }
        }
        // A fresh empty map means later positions are recorded from scratch.
        camsAdapter?.adStates = linkedMapOf()
    }

    override fun onDestroyView() {
        // Ads are torn down and the adapter detached before super runs.
        clearAdViews()
        binding.skiCamsList.removeAllViews()
        binding.skiCamsList.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // While an interstitial is showing, the list ads are kept; otherwise they are destroyed on
        // every pause.
        if (!interstitialInteractor.isShowingInterstitial()) {
            clearAdViews()
        }
    }

    override fun onResume() {
        // The interstitial is requested before super.onResume, only when the view model enables
        // the delay.
        if (viewModel.isInterstitialDelayEnabled()) interstitialInteractor.showInterstitial()
        super.onResume()
    }
}
