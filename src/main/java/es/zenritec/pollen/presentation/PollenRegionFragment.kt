/*
 * Hosts the pollen region screen and connects it to PollenRegionViewModel. The base fragment's
 * hooks get the binding, the toolbar, the ad views and the initial data from here, and the list
 * area renders the Compose PollenRegionScreen. Loader statuses drive the view model's loading flag
 * rather than the base handling. The toolbar's sponsor follows the view model's sponsorState.
 */
package es.zenritec.pollen.presentation

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.pollen.databinding.PollenRegionFragmentBinding
import es.zenritec.pollen.presentation.composable.PollenRegionScreen

@AndroidEntryPoint(BaseToolbarFragment::class)
class PollenRegionFragment : Hilt_PollenRegionFragment<PollenRegionViewModel, PollenRegionFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> PollenRegionFragmentBinding =
        PollenRegionFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * The bundle is the "timestamp" argument, which is null when there are no arguments or no such
     * key. The target comes from the pollen analytics structure built with a null argument.
     */
    override fun getInitialData(): Any = WrapSponsorBundle(
            arguments?.getString("timestamp"),
            AnalyticsAppStructure.Pollen(null).displayModel.target
        )

    override fun getToolbar(): BaseToolbar = binding.pollenToolbar

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
            "pollen",
            "polen",
            binding.adView,
            binding.adShadow
        )

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when {
            // ShowLoader is matched by type, so any instance of it counts, while HideLoader is
            // compared by equality. Both only set the flag that the Compose screen reads.
            screenFlowStatus is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                viewModel.mutableLoading.value = true
            }
            screenFlowStatus == ScreenFlowStatus.CommonFlow.HideLoader -> {
                viewModel.mutableLoading.value = false
            }
            else -> {
                super.handleScreenFlow(screenFlowStatus)
            }
        }
    }

    override fun notifyMainListener() {
        // When the toolbar is not enabled, the activity gets onFeatureSelected(null), otherwise
        // onFirstAction. Nothing happens if the activity is not a MainListener.
        if (!viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFeatureSelected(null)
        } else {
            (activity as? MainListener)?.onFirstAction()
        }
    }

    override fun onResume() {
        // The flag is cleared before super.onResume() so that the base class sees the new value.
        if (viewModel.isInterstitialDelayEnabled()) isPremium = false
        super.onResume()
    }

    override fun onViewInflated() {
        binding.rvPollenRegions.apply {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Pollen clicks go to the fragment's trackEvent.
                PollenRegionScreen(viewModel = viewModel, onPollenClick = ::trackEvent)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null sponsor is ignored, so the toolbar keeps whatever sponsor it already shows.
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) { sponsor ->
            sponsor?.let { getToolbar().setSponsor(it) }
        }
    }
}
