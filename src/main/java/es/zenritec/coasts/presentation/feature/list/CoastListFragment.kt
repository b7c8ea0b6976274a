package es.zenritec.coasts.presentation.feature.list

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coasts.databinding.CoastListFragmentBinding
import es.zenritec.coasts.presentation.composable.CoastListScreen
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class CoastListFragment : BaseFragmentUi<CoastListViewModel, CoastListFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> CoastListFragmentBinding =
        CoastListFragmentBinding::inflate

    /**
     * This interaction location also serves as the sponsor id in the analytics sent for sponsor
     * clicks.
     */
    override fun getInitialData(): Any {
        return AnalyticsAppStructure.Coasts(null).displayModel.interactionLocation
    }

    /**
     * No screen analytics structure is sent for this screen.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView(
            adName = "coast",
            adLocation = "costas",
            adView = binding.adView,
            adShadow = binding.adShadow
        )
    }

    /**
     * Loader events are turned into uiState.isLoading so the Compose screen draws the loader
     * itself; all other statuses keep the base handling.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                viewModel.uiState.update { it.copy(isLoading = true) }
            }

            is ScreenFlowStatus.CommonFlow.HideLoader -> {
                viewModel.uiState.update { it.copy(isLoading = false) }
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    override fun onViewInflated() {
        with(binding) {
            // Ties the composition to the view lifecycle, not the fragment's, so it is disposed
            // when the view is destroyed even if the fragment stays on the back stack.
            coastsRegions.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            coastsRegions.setContent {
                CoastListScreen(
                    viewModel = viewModel,
                    trackEvent = ::sendEventTrack,
                )
            }
        }
    }

    override val toolbar: BaseToolbar get() = binding.coastsToolbar

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observeLiveData(sponsorState, viewLifecycleOwner) { sponsorModel ->
                sponsorModel.banners.toolbar?.let {
                    // When the interstitial action shows, the click is tracked with
                    // sponsorActionId, or an empty string if none is set; otherwise with
                    // getInitialData().
                    updateToolbarSponsor(it, toolbar) { showInterstitialAction ->

                        if (showInterstitialAction) {
                            trackEvent(
                                filter = AnalyticsCoreConstantsUtils.ADS_CLICK_SPONSOR_ACTION,
                                analyticsStructure = AnalyticsAppStructure.Sponsors(
                                    AnalyticsSponsorsDisplayModel(
                                        viewModel.sponsorActionId ?: ""
                                    )
                                ),
                            )
                        } else {
                            trackEvent(
                                filter = AnalyticsCoreConstantsUtils.ADS_CLICK_SPONSOR_ACTION,
                                analyticsStructure = AnalyticsAppStructure.Sponsors(
                                    AnalyticsSponsorsDisplayModel(
                                        getInitialData()
                                    )
                                ),
                            )
                        }
                    }
                }
                // A top banner click is tracked with the same action and getInitialData() as its
                // id.
                sponsorModel.banners.top?.let {
                    binding.adView.updateBannerSponsor(it) {
                        trackEvent(
                            filter = AnalyticsCoreConstantsUtils.ADS_CLICK_SPONSOR_ACTION,
                            analyticsStructure = AnalyticsAppStructure.Sponsors(
                                AnalyticsSponsorsDisplayModel(getInitialData())
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs before super.onResume() so the base resume logic already sees isPremium as false when
     * the interstitial delay is on.
     */
    override fun onResume() {
        if (viewModel.isInterstitialDelayEnabled) {
            isPremium = false
        }
        super.onResume()
    }
}
