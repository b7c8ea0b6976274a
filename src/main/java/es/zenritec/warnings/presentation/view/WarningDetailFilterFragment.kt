/*
 * Hosts the warning detail filter Compose screen inside a view-based fragment by filling the base
 * class's hooks: a binding inflater, screen params read from fragment arguments, and content for
 * the layout's ComposeView. User actions in WarningDetailFilterScreen call back into fragment
 * methods. The toolbar, ad view and ad config all read the binding, so the view must be inflated
 * before they are used.
 */
package es.zenritec.warnings.presentation.view

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.warnings.databinding.WarningDetailFilterFragmentBinding
import es.zenritec.warnings.presentation.composable.WarningDetailFilterScreen
import es.zenritec.warnings.presentation.model.WarningDetailsParams
import es.zenritec.warnings.presentation.viewmodel.WarningDetailFilterViewModel

@AndroidEntryPoint(BaseWarningFragment::class)
class WarningDetailFilterFragment  : Hilt_WarningDetailFilterFragment<WarningDetailFilterViewModel, WarningDetailFilterFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> WarningDetailFilterFragmentBinding
        get() = WarningDetailFilterFragmentBindingInflater
    /**
     * Returns null when the fragment has no arguments; otherwise "warningType" feeds severity and
     * "dateParam" feeds date, and only regionId is forced non-null.
     */
    override fun getInitialData(): WarningDetailsParams? =
        arguments?.run {
            WarningDetailsParams(
                regionId = getString("regionId") ?: "",
                severity = getString("warningType"),
                warningId = getString("warningId"),
                selectedTab = getString("selectedTab"),
                date = getString("dateParam")
            )
        }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null
    /**
     * Passes null, so no feature is marked selected; the safe cast skips hosts that are not a
     * MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // Disposal follows the view lifecycle rather than the fragment's, so a recreated view gets
        // a fresh composition.
        val viewCompositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        val content: @Composable () -> Unit = {
            WarningDetailFilterScreen(
                viewModel = viewModel,
                onBack = ::updateDayContentUrl,
                onDayClick = ::sendTabClickEvent,
                onFilterChange = { sendDayChangeEvent(it) },
                onWarningSelected = ::sendEventTrack
            )
        }
        binding.warningContent.setViewCompositionStrategy(viewCompositionStrategy)
        binding.warningContent.setContent(content)
    }

    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            "warnings_filter",
            contentUrl,
            adShadow = binding.adShadow,
        )

    override fun getToolbar(): BaseToolbar = binding.warningDetailToolbar

    override fun getAdView(): AdManagerAdViewLayout = binding.adView
}
