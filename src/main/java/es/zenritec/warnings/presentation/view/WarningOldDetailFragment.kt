/*
 * Shows a warning detail screen built with Compose inside a view-binding layout. The
 * Hilt-generated parent calls these overrides to get its parameters, ad setup, toolbar and ad
 * view. It then calls onViewInflated, which mounts WarningOldDetailScreen with the view model and
 * this fragment's event callbacks.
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
import es.zenritec.warnings.databinding.WarningOldDetailFragmentBinding
import es.zenritec.warnings.presentation.composable.WarningOldDetailScreen
import es.zenritec.warnings.presentation.model.WarningDetailsParams
import es.zenritec.warnings.presentation.viewmodel.WarningOldDetailViewModel

/**
 * Hilt generates Hilt_WarningOldDetailFragment as the direct superclass, extending the
 * BaseWarningFragment named here.
 */
@AndroidEntryPoint(BaseWarningFragment::class)
class WarningOldDetailFragment : Hilt_WarningOldDetailFragment<WarningOldDetailViewModel, WarningOldDetailFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> WarningOldDetailFragmentBinding = WarningOldDetailFragmentBinding::inflate

    /**
     * Returns null when there are no arguments. Otherwise regionId falls back to an empty string
     * and the other fields stay null when absent. Note that key "warningType" fills severity and
     * "dateParam" fills date.
     */
    override fun getInitialData(): WarningDetailsParams? =
        arguments?.let {
            WarningDetailsParams(
                regionId = it.getString("regionId").orEmpty(),
                severity = it.getString("warningType"),
                warningId = it.getString("warningId"),
                selectedTab = it.getString("selectedTab"),
                date = it.getString("dateParam")
            )
        }

    /**
     * This screen supplies no analytics structure.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Does nothing if the host activity does not implement MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun getConfigAdsView(): ConfigAdsView {
        // contentUrl and adShadow are resolved on the binding through this with block.
        with(binding) {
            return ConfigAdsView(
                screenName = "warnings_detail",
                contentUrl = contentUrl,
                adShadow = adShadow
            )
        }
    }

    override fun onViewInflated() {
        binding.warningContent.apply {
            // Ties disposal to the view lifecycle, so the composition is released when the view is
            // destroyed even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The screen sends content URL updates and tab, day and tracking events back
                // through these method references.
                WarningOldDetailScreen(
                    viewModel,
                    ::updateDayContentUrl,
                    ::sendTabClickEvent,
                    ::sendDayChangeEvent,
                    ::sendEventTrack
                )
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.warningDetailToolbar

    override fun getAdView(): AdManagerAdViewLayout = binding.adView
}
