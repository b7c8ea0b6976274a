/*
 * Shows a legend drawn with Compose inside the legendView of a view-binding layout, chosen by the
 * view model's state. The "legendType", "european" and "old" arguments reach the base class as a
 * Triple. The view model's state then supplies a LegendType, and each known type maps to one
 * legend composable, while Unknown and null draw nothing. Back navigation goes through the host
 * activity's MainListener.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import android.view.LayoutInflater
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.databinding.LegendFragmentBinding
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.LegendType
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.viewmodel.feature.legend.LegendViewModel

@AndroidEntryPoint(BaseToolbarFragment::class)
class LegendFragment : Hilt_LegendFragment<LegendViewModel, LegendFragmentBinding>() {
    override val bindingInflater: (LayoutInflater) -> LegendFragmentBinding =
        LegendFragmentBinding::inflate

    /**
     * Flags use Kotlin's String?.toBoolean(), where only "true" in any letter case gives true. So
     * "TRUE" is true, while "yes", "1" or a missing argument give false.
     */
    override fun getInitialData(): Triple<String?, Boolean, Boolean> = Triple<String?, Boolean, Boolean>(
            arguments?.getString("legendType"),
            arguments?.getString("european").toBoolean(),
            arguments?.getString("old").toBoolean()
        )

    /**
     * Delegated to the view model; the return type allows null.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = viewModel.getAnalyticsStructure()

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    override fun getToolbar(): BaseToolbar = binding.legendToolbar

    fun onBackPressed() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding.legendView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not the
            // fragment itself. A recreated view therefore gets a fresh composition, and none
            // outlives its binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EltScreen {
                    // State is collected only while the view lifecycle is at least started, and
                    // each new state recomposes the when below.
                    val state by viewModel.state.collectAsStateWithLifecycle()

                    when (val selectedLegend = state.legendType) {
                        LegendType.Sea ->
                            SeaLegend()

                        LegendType.Wave ->
                            WaveLegend()

                        LegendType.Wind ->
                            WindLegend()

                        is LegendType.AirQuality ->
                            AirQualityLegend(
                                viewModel.flavorProvider.getFlavor().flavorInfo.name,
                                selectedLegend.airQualityList,
                                selectedLegend.isEuropean
                            )

                        is LegendType.Warning -> {
                            // Hiding the divider is a side effect run during composition and
                            // repeated on each recomposition of this branch. No other branch makes
                            // the divider visible again.
                            binding.legendDivider.setGone()
                            WarningLegend(
                                selectedLegend.isOldVersion
                            )
                        }

                        LegendType.Flu ->
                            FluLegend()

                        LegendType.Meteogram ->
                            MeteogramLegend()

                        LegendType.RainGraph ->
                            RainGraphLegend()

                        // Unknown draws nothing, as does a null legendType.
                        LegendType.Unknown -> {
                            //Do nothing
                        }

                        null -> {}
                    }
                }
            }
        }
    }
}
