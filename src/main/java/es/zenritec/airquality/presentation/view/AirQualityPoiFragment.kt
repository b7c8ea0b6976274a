/*
 * Shows air-quality details for a point of interest in a Compose view inside a view-binding
 * layout, with arguments taken from the fragment's navigation bundle. A result posted to the nav
 * saved state makes the view model reload, and loader flow events toggle the view model's
 * isLoading flag. Ads and screen tracking run through loadAds, called from onResume once the state
 * holds days. The adWasAlreadyLoaded flag, set in loadAds and cleared in onStop, limits this to
 * one load per start.
 */
package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.airquality.databinding.AirQualityPoiFragmentBinding
import es.zenritec.airquality.presentation.model.AirQualityArgumentsDisplayModel
import es.zenritec.airquality.presentation.viewmodel.AirQualityPoiViewModel
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class AirQualityPoiFragment : Hilt_AirQualityPoiFragment<AirQualityPoiViewModel, AirQualityPoiFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> AirQualityPoiFragmentBinding =
        AirQualityPoiFragmentBinding::inflate

    /**
     * Maps the "timestamp" argument to date; with no arguments bundle the first value is null, and
     * the second is the target of an AirQualityDetails structure with an empty region code and no
     * sponsor.
     */
    override fun getInitialData(): Any? = WrapSponsorBundle(
            arguments?.let {
                AirQualityArgumentsDisplayModel(
                    poiId = it.getString("poiId"),
                    latitude = it.getString("latitude"),
                    longitude = it.getString("longitude"),
                    date = it.getString("timestamp")
                )
            },
            AnalyticsAppStructure.AirQualityDetails("", null).displayModel.target
        )

    override fun onViewInflated() {
        // Any value posted under "selector_method_selected" triggers a reload, whatever the
        // Boolean is.
        observeLiveData(findNavController().getSavedStateLiveData<Boolean>(
            "selector_method_selected"
        )) {
            viewModel.reload()
        }
        binding.composeView.apply {
            // Ties disposal of the composition to the view lifecycle, so it ends when the view is
            // destroyed even if the fragment stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                AirQualityPoiScreen(
                    viewModel = viewModel,
                    zoom = this@AirQualityPoiFragment.hashCode(),
                    onEvent = { AirQualityPoiFragmentAction(this@AirQualityPoiFragment, 1)(it) },
                    updateMapPoi = { AirQualityPoiFragmentAction(this@AirQualityPoiFragment, 2)(it) as MapPoiDisplayModel },
                    onMapEvent = ::trackEvent
                )
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.airQuaDetailsToolbar

    override fun onResume() {
        super.onResume()
        if (isPremium) {
            loadAdsOnResume = false
        }
        // Ads and screen tracking wait until the air quality data is available
        if (viewModel.stateFlow.value.days.isNotEmpty() && !adWasAlreadyLoaded) {
            loadAds()
        }
        loadAdsOnResume = false
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag lets the next onResume load ads and track the screen again, provided
        // days is not empty.
        adWasAlreadyLoaded = false
    }

    /**
     * Does nothing when the host activity is not a MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * Screen tracking is done in loadAds with the region and sponsor known, not through this
     * structure.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null


    override fun getConfigAdsView(): ConfigAdsView {
        // A url of "madrid" gives "calidad-aire/madrid"; with no POI model the url is
        // "calidad-aire/".
        val adTarget = viewModel.poiDisplayModel?.url
        val target = "calidad-aire/${adTarget.orEmpty()}"
        val configView = ConfigAdsView(
            screenName = "pollution_region_detail",
            contentUrl = target,
            adShadow = binding.adShadow
        )
        return configView
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when(screenFlowStatus){
            // HideLoader is matched by equality and ShowLoader by type; every other status goes to
            // the base fragment.
            ScreenFlowStatus.CommonFlow.HideLoader -> viewModel.mutableUiState.update { it.copy(isLoading = false) }
            is ScreenFlowStatus.CommonFlow.ShowLoader -> viewModel.mutableUiState.update { it.copy(isLoading = true) }
            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    /**
     * Set by loadAds and cleared in onStop, so onResume loads ads at most once per start.
     */
    private var adWasAlreadyLoaded: Boolean = false

    /** Whether ads load when the screen resumes; cleared on every resume. */
    private var loadAdsOnResume: Boolean = true
    fun loadAds(force: Boolean = false) {
        // force skips the guard; the flag is set before any work, so a nested call returns at
        // once.
        if(adWasAlreadyLoaded && !force) return
        adWasAlreadyLoaded = true

        // Uses the first region's url, or an empty string when the POI model, its region list or
        // that url is missing.
        val regionCode = viewModel.poiDisplayModel?.regionList?.firstRegion()?.url.orEmpty()
        val sponsorId = viewModel.sponsorState.value?.sponsorId
        val screenView = if (sponsorId != null) {
            AnalyticsAppStructure.AirQualityDetails(regionCode, sponsorId)
        } else {
            AnalyticsAppStructure.AirQualityDetails(regionCode, null)
        }
        trackScreenView(screenView)
        binding.airQuaDetailsToolbar.run {
            // Keeps the toolbar's screen name equal to the tracked one; nothing changes when
            // toolbarData is null.
            toolbarData?.screenName = screenView.displayModel.screenName
        }
        getConfigAdsView()
        // Requests size 50 while a sponsor state is present and 100 otherwise.
        val sponsorLogoSize = if(viewModel.sponsorState.value != null) listOf(50) else listOf(100)
        val configAds = getConfigAdsView()
        val adParams = AdsParamDisplayModel(
            adUnit = "multi_1",
            screen = "pollution_region_detail",
            adSizes = sponsorLogoSize,
            adPosition = "1",
            contentUrl = configAds.contentUrl
        )
        // Loads the banner into adView, then the interstitial built from the same parameters and
        // an empty list.
        loadAd(this, binding.adView, adParams)
        showInterstitial(this, AdsParamDisplayModel.forInterstitial(adParams, emptyList()))
    }

}
