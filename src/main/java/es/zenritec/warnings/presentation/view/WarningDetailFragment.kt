/*
 * Shows the details of a warning by reading navigation arguments into parameters and hosting a
 * Compose screen inside a view-binding layout. It overrides hooks of the generated Hilt base class
 * to hand over the binding inflater, the toolbar, the ad view and the ad configuration, all taken
 * from the inflated binding. Screen callbacks are routed back to inherited methods for content
 * URLs and event tracking.
 */
package es.zenritec.warnings.presentation.view

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.warnings.databinding.WarningDetailFragmentBinding
import es.zenritec.warnings.presentation.composable.WarningDetailScreen
import es.zenritec.warnings.presentation.model.WarningDetailsParams
import es.zenritec.warnings.presentation.viewmodel.WarningDetailViewModel

@AndroidEntryPoint(BaseWarningFragment::class)
class WarningDetailFragment :
    Hilt_WarningDetailFragment<WarningDetailViewModel, WarningDetailFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> WarningDetailFragmentBinding =
        WarningDetailFragmentBinding::inflate

    /**
     * Returns null when the fragment has no arguments bundle; a missing regionId becomes an empty
     * string, while the other four keys stay null.
     */
    override fun getInitialData(): WarningDetailsParams? {
        return arguments?.let {
            WarningDetailsParams(
                it.getString("regionId") ?: "",
                it.getString("warningType"),
                it.getString("warningId"),
                it.getString("selectedTab"),
                it.getString("dateParam")
            )
        }
    }

    /**
     * Returning null supplies no analytics structure for this screen.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? {
        return null
    }

    /**
     * Combines a fixed ad key with the current contentUrl and the layout's shadow view.
     */
    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView(
            "warnings_detail",
            contentUrl,
            adShadow = binding.adShadow
        )
    }

    /**
     * Does nothing unless the host activity implements MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        val warningContent = binding.warningContent

        // Ties disposal to the view lifecycle, so the composition ends when the fragment's view is
        // destroyed, not the fragment itself.
        warningContent.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        warningContent.setContent {
            WarningDetailScreen(
                viewModel = viewModel,
                onDayTabListenerContentUrl = ::updateDayContentUrl,
                onTabListenerEvent = ::sendTabClickEvent,
                onDateChangedListenerEvent = { sendDayChangeEvent(it) },
                trackEvent = ::sendEventTrack
            )
        }
    }

    override fun getToolbar(): BaseToolbar {
        return binding.warningDetailToolbar
    }

    override fun getAdView(): AdManagerAdViewLayout {
        return binding.adView
    }
}
