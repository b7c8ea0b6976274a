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
import es.zenritec.warnings.presentation.composable.WarningDetailScreen
import es.zenritec.warnings.presentation.model.WarningDetailsParams
import es.zenritec.warnings.presentation.viewmodel.WarningOldDetailViewModel

@AndroidEntryPoint
class WarningOldDetailFragment : Hilt_WarningOldDetailFragment<WarningOldDetailViewModel, WarningOldDetailFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> WarningOldDetailFragmentBinding = WarningOldDetailFragmentBinding::inflate

    /**
     * Null when the fragment has no arguments. regionId falls back to an empty string, while the
     * other fields stay null when absent. The date is read from the "dateParam" key.
     */
    override val detailsParams: WarningDetailsParams?
        get() = arguments?.let {
            WarningDetailsParams(
                regionId = it.getString("regionId").orEmpty(),
                warningType = it.getString("warningType"),
                warningId = it.getString("warningId"),
                selectedTab = it.getString("selectedTab"),
                date = it.getString("dateParam")
            )
        }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Does nothing when the host activity is not a MainListener.
     */
    override fun resetMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun getAdsConfig(): ConfigAdsView {
        // The !! throws if binding is null, so this must only run while the view exists.
        with(binding!!) {
            return ConfigAdsView(
                adPlacement = "warnings_detail",
                contentUrl = contentUrl,
                adShadow = adShadow
            )
        }
    }

    override fun initViews() {
        binding!!.warningContent.apply {
            // Disposal of the composition follows the view lifecycle, so it is torn down with the
            // view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WarningDetailScreen(
                    viewModel = viewModel,
                    updateContentUrl = ::updateDayContentUrl,
                    sendTabClickEvent = ::sendTabClickEvent,
                    shareEvent = { model -> dispatchShareEvent(model) },
                    sendAnalyticsEvent = ::sendEventTrack
                )
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding!!.warningDetailToolbar

    override fun getAdView(): AdManagerAdViewLayout = binding!!.adView
}
