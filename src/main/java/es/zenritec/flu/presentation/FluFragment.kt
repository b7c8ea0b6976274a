/*
 * Hosts the flu screen as a Compose view inside a view-binding fragment whose toolbar, ads and
 * error layout stay in classic views. Loader events from the base screen flow become an isLoading
 * flag in the view model's UI state, which FluScreen reads. Error info goes to the bound info
 * layout. The sponsor LiveData feeds the toolbar.
 */
package es.zenritec.flu.presentation

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.CommonFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.ErrorFlow
import es.zenritec.flu.databinding.FluRegionsFragmentBinding
import es.zenritec.flu.presentation.composable.FluScreen
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class FluFragment :
    Hilt_FluFragment<FluViewModel, FluRegionsFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> FluRegionsFragmentBinding =
        FluRegionsFragmentBinding::inflate

    /**
     * Returns null, so no analytics structure is reported for this screen.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getToolbar(): BaseToolbar = binding.fluToolbar

    override fun notifyMainListener() {
        // Reports a null feature when the toolbar is disabled; otherwise it signals the first
        // action.
        if (!viewModel.toolbarEnabled) (activity as? MainListener)?.onFeatureSelected(null)
        else (activity as? MainListener)?.onFirstAction()
    }

    override fun onViewInflated() {
        binding.fluRegions.apply {
            // Ties disposal to the view lifecycle, so the composition is released with the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FluScreen(viewModel = viewModel)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Runs after the base observers are registered, adding only the sponsor binding.
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) { getToolbar().setSponsor(it) }
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is CommonFlow.ShowLoader -> {
                // update swaps the state atomically, and copy changes only isLoading.
                viewModel.mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }

            CommonFlow.HideLoader -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }

            is ErrorFlow.ErrorInfo -> {
                showErrorInfo(
                    infoLayout = binding.infoLayout,
                    container = binding.infoLayoutContainer,
                    screenFlowStatus = screenFlowStatus,
                    isMainError = true
                )
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    /**
     * Uses fixed screen and content identifiers together with the bound ad views.
     */
    override fun getConfigAdsView(): ConfigAdsView = binding.let {
        ConfigAdsView(
            screenName = "flu",
            contentUrl = "gripe",
            adView = it.adView,
            adShadow = it.adShadow
        )
    }

    override fun getInitialData(): Any? {
        return AnalyticsAppStructure.Flu(null).displayModel.target
    }

    override fun onResume() {
        // Clears isPremium before the inherited onResume runs, so that code sees the new value.
        if (viewModel.isInterstitialDelayEnabled()) isPremium = false
        super.onResume()
    }
}
