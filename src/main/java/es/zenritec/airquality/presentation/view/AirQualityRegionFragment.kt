package es.zenritec.airquality.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.maps.android.compose.i
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.airquality.databinding.AirQualityRegionFragmentBinding
import es.zenritec.airquality.presentation.composable.AirQualityRegionScreen
import es.zenritec.airquality.presentation.viewmodel.AirQualityRegionViewModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observe
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseFragment
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class AirQualityRegionFragment : BaseFragment<AirQualityRegionViewModel, AirQualityRegionFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> AirQualityRegionFragmentBinding =
        AirQualityRegionFragmentBinding::inflate

    override fun getAdsConfig(): ConfigAdsView? {
        // Fixed ad keys, unlike the details screen, which adds the region id to its path.
        return ConfigAdsView("pollution", "calidad-aire", viewBinding.adView, viewBinding.adShadow)
    }

    override fun handleFlowStatus(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                // Loader statuses only flip isLoading in the UI state; everything else goes to the
                // base handler.
                viewModel.mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }

            ScreenFlowStatus.CommonFlow.HideLoader -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }

            else -> super.handleFlowStatus(screenFlowStatus)
        }
    }

    override fun initViews() {
        super.initViews()
        // The composition is disposed with the view lifecycle, so a destroyed view does not keep
        // it alive.
        viewBinding.airQuaRegions.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        viewBinding.airQuaRegions.setContent {
            // Passing ::sendEventTrack lets the composables report events through this fragment.
            AirQualityRegionScreen(viewModel, ::sendEventTrack)
        }
    }

    override fun observeToolbar() {
        super.observeToolbar()
        viewModel.toolbarState.observe(viewLifecycleOwner, i(this, 3))
    }

    override val toolbar: BaseToolbar
        get() = viewBinding.airQuaToolbar

    override fun onBackPressed() {
        // When popScreenOnBack is true the screen is popped; otherwise navigateBack(null) runs. If
        // the activity is not a MainListener, back does nothing.
        if (viewModel.popScreenOnBack.not())
            (activity as? MainListener)?.navigateBack(null)
        else
            (activity as? MainListener)?.popScreen()

    }

    override fun getAnalyticsData(): Any {
        // Only the screen name is reported, with no region or station ids.
        return AnalyticsAppStructure.AirQuality(null).screenInfo.screenName
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }
}
