/*
 * Shows the coast list as a Compose CoastListScreen inside a view-binding layout that also holds a
 * toolbar and ad views, driven by CoastListViewModel. Show-loader and hide-loader flow events are
 * written into the view model's uiState, so the Compose screen reads the loading flag from the
 * same state that holds the list. Every other flow status is passed on to the base class.
 */
package es.zenritec.coasts.presentation.feature.list

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coasts.databinding.CoastListFragmentBinding
import es.zenritec.coasts.presentation.composable.CoastListScreen
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlinx.coroutines.flow.update

@AndroidEntryPoint(BaseToolbarFragment::class)
class CoastListFragment : Hilt_CoastListFragment<CoastListViewModel, CoastListFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> CoastListFragmentBinding =
        CoastListFragmentBinding::inflate

    override fun getInitialData(): Any? {
        return AnalyticsAppStructure.Coasts(null).displayModel.target
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Links this layout's ad slot and its shadow to the "coast" screen name and the "costas"
     * content URL.
     */
    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView(
            screenName = "coast",
            contentUrl = "costas",
            adView = binding.adView,
            adShadow = binding.adShadow
        )
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                // The fragment writes to the view model's public MutableStateFlow here. The view
                // model also clears isLoading on its own when data or an error arrives, so either
                // side can change the flag.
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
            // Disposal follows the view's lifecycle, not the fragment's. The composition is torn
            // down when the view is destroyed, even if the fragment instance is kept.
            coastsRegions.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            coastsRegions.setContent {
                // Clicks on items go to the fragment's trackEvent. The screen reads the list and
                // the loading flag from the view model it is given.
                CoastListScreen(
                    viewModel = viewModel,
                    onItemClick = ::trackEvent,
                )
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.coastsToolbar

    override fun onResume() {
        // isPremium is cleared before super.onResume() is called, so the new value is already set
        // when the base's onResume runs.
        if (viewModel.isInterstitialDelayEnabled()) {
            isPremium = false
        }
        super.onResume()
    }
}
