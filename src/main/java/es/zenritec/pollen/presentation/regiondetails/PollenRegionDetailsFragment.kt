/*
 * Hosts the pollen region details screen, rendering a Compose screen inside the binding's view and
 * driving banner ads, interstitial ads and screen-view tracking. basePath starts empty and is set
 * only when the Compose screen reports a state change. Each report calls refreshAdsAndAnalytics,
 * which builds the ad parameters and the analytics structure from that path. onResume repeats the
 * refresh once a path is known. Loader events toggle the view model's loading flag instead of
 * going through the base handling.
 */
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
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.pollen.databinding.PollenRegionDetailsFragmentBinding
import es.zenritec.pollen.presentation.composable.PollenRegionDetailsScreen

@AndroidEntryPoint(BaseToolbarFragment::class)
class PollenRegionDetailsFragment :
    Hilt_PollenRegionDetailsFragment<PollenRegionDetailsViewModel, PollenRegionDetailsFragmentBinding>() {

    /**
     * Stays empty until the screen reports a name. It prefixes ad content URLs and feeds the
     * analytics structure.
     */
    var basePath: String = ""

    override val bindingInflater: (LayoutInflater) -> PollenRegionDetailsFragmentBinding =
        PollenRegionDetailsBindingInflater

    /**
     * Either argument string is null when it is missing or when arguments is null. The analytics
     * target uses the current basePath and no sponsor id.
     */
    override fun getInitialData(): WrapSponsorBundle<Pair<String?, String?>?> {
        val pair = Pair(
            arguments?.getString("regionId"),
            arguments?.getString("timestamp")
        )
        val screenView = AnalyticsAppStructure.PollenDetail(basePath, null).displayModel
        return WrapSponsorBundle(pair, screenView.target)
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null // Managed manually in refreshAdsAndAnalytics
    }

    /**
     * This dereferences binding, so it is valid only while the view exists. With an empty
     * basePath, contentUrl is "/polen".
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
            screenName = "pollen_detail",
            contentUrl = "$basePath/polen",
            adShadow = binding!!.adShadow
        )

    /**
     * Show and hide loader events set mutableLoading, and every other status goes to the base
     * class.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        if (screenFlowStatus is ScreenFlowStatus.CommonFlow.ShowLoader) {
            viewModel.mutableLoading.value = true
        } else if (screenFlowStatus == ScreenFlowStatus.CommonFlow.HideLoader) {
            viewModel.mutableLoading.value = false
        } else {
            super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding!!.rvPollenRegionDetails.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The name from each state change becomes basePath before ads and analytics
                // refresh. The second callback value is ignored.
                PollenRegionDetailsScreen(
                    viewModel = viewModel,
                    onStateChange = { name, _ ->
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

    fun refreshAdsAndAnalytics() {
        val params = getConfigAdsView()
        val adsParamDisplayModel = AdsParamDisplayModel(
            "multi_1",
            params.screenName,
            listOf(100),
            "1",
            "$basePath/polen"
        )
        // The banner loads first. Then an interstitial is built from the same parameters plus an
        // empty list.
        loadAd(this, binding!!.adView, adsParamDisplayModel)
        showInterstitial(
            this,
            AdsParamDisplayModel.forInterstitial(
                adsParamDisplayModel,
                emptyList()
            )
        )
        // The sponsor id is null while sponsorState holds no value.
        val sponsorId = viewModel.sponsorState.value?.sponsorId
        val analyticsStructure = AnalyticsAppStructure.PollenDetail(basePath, sponsorId)
        trackScreenView(analyticsStructure)
    }

    override fun onResume() {
        super.onResume()
        // isPremium is cleared before the refresh below can call showInterstitial.
        if (viewModel.isInterstitialDelayEnabled()) {
            isPremium = false
        }

        // Skips the refresh until a name has arrived, so no ads or tracking go out with an empty
        // path.
        if (basePath.isNotEmpty()) {
            refreshAdsAndAnalytics()
        }
    }
}
