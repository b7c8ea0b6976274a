package es.zenritec.pollen.presentation.regiondetails

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.pollen.databinding.PollenRegionDetailsFragmentBinding
import es.zenritec.pollen.presentation.composable.PollenRegionDetailsScreen

@AndroidEntryPoint
class PollenRegionDetailsFragment :
    Hilt_PollenRegionDetailsFragment<PollenRegionDetailsViewModel, PollenRegionDetailsFragmentBinding>() {

    /**
     * Stays empty until onRegionLoaded gives the region name; ad screen names and analytics are
     * built from it.
     */
    var basePath: String = ""

    private val bindingInflater = PollenRegionDetailsBindingInflater

    override fun getBindingInflater(): (LayoutInflater) -> PollenRegionDetailsFragmentBinding =
        bindingInflater

    /**
     * Either argument may be null. basePath may still be empty here, and no sponsor is known yet.
     */
    override fun getInitialData(): WrapSponsorBundle<Pair<String?, String?>?> {
        val pair = Pair(
            arguments?.getString("regionId"),
            arguments?.getString("timestamp")
        )
        val screenView = AnalyticsAppStructure.PollenDetail(basePath, null).screenView
        return WrapSponsorBundle(pair, screenView.section)
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null // Managed manually in refreshAdsAndAnalytics
    }

    override val configAdsView: ConfigAdsView
        get() = ConfigAdsView(
            adsType = "pollen_detail",
            screenName = "$basePath/polen",
            adShadow = binding!!.adShadow
        )

    /**
     * Loader show and hide only flip the view model's loading flag; every other status goes to the
     * base handler.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        if (screenFlowStatus is ScreenFlowStatus.CommonFlow.ShowLoader) {
            getViewModel().mutableLoading.value = true
        } else if (screenFlowStatus == ScreenFlowStatus.CommonFlow.HideLoader) {
            getViewModel().mutableLoading.value = false
        } else {
            super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding!!.pollenRegionDetails.apply {
            // Ties the composition to the view lifecycle so it is disposed with the view, not the
            // fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                PollenRegionDetailsScreen(
                    viewModel = getViewModel(),
                    onRegionLoaded = { name, _ ->
                        basePath = name
                        refreshAdsAndAnalytics()
                    }
                )
            }
        }
    }

    override fun getToolbar(): BaseToolbar {
        return binding!!.pollenDetailToolbar
    }

    /**
     * Needs binding, so only call it while the view exists.
     */
    fun refreshAdsAndAnalytics() {
        val params = configAdsView
        val adsParamDisplayModel = AdsParamDisplayModel(
            "multi_1",
            params.adsType,
            listOf(100),
            "1",
            "$basePath/polen"
        )
        loadAd(binding!!.adView, adsParamDisplayModel)
        showInterstitial(
            AdsParamDisplayModel.forInterstitial(
                adsParamDisplayModel,
                emptyList()
            )
        )
        // A sponsor not yet loaded gives a null sponsorId in the screen view.
        val sponsorId = getViewModel().sponsor.value?.sponsorId
        val analyticsStructure = AnalyticsAppStructure.PollenDetail(basePath, sponsorId)
        trackScreenView(analyticsStructure)
    }

    override fun onResume() {
        super.onResume()
        // With the interstitial delay enabled, isPremium is cleared on every resume.
        if (getViewModel().isInterstitialDelayEnabled()) {
            isPremium = false
        }

        // Before a region name arrives, the first refresh is left to onRegionLoaded.
        if (basePath.isNotEmpty()) {
            refreshAdsAndAnalytics()
        }
    }
}
