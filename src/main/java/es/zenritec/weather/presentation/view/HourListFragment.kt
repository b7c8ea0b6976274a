package es.zenritec.weather.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.weather.databinding.HourListFragmentLayoutBinding
import es.zenritec.weather.presentation.composable.HoursListScreen
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Renders nothing. composeView is only the loader view, so it starts empty.
 */
private val screenLambda: @Composable () -> Unit = {}

@AndroidEntryPoint
class HourListFragment :
    BaseFragment<HourListViewModel, HourListFragmentLayoutBinding>() {
    override val bindingInflater = HourListFragmentLayoutBinding::inflate
    override val analyticsStructure = AnalyticsAppStructure.HoursList
    /**
     * A getter, so each access builds a new config with the current headerTitle.
     */
    override val configAdsView get() = ConfigAdsView("hours_list", viewModel.headerTitle)
    override val toolbar get() = binding.hourToolbar
    override val adLayout get() = binding.adView
    override val errorView get() = binding.adShadow
    override val actionInfoLayout get() = binding.infoLayout
    override val rootLayout: ConstraintLayout get() = binding.infoLayoutContainer
    override val contentView get() = binding.hourList
    override val loaderView get() = binding.composeView

    override fun initViews() {
        super.initViews()

        // Tied to the view lifecycle, not the fragment's, so the composition is released when the
        // view is destroyed on back-stack transitions.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent(content = screenLambda)

        binding.hourList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.hourList.setContent {
            EltScreen {
                // These are read once when this block composes. isVisible is a plain fragment
                // property, not Compose state, so a later change alone does not recompose.
                val view = configAdsView
                val model = viewModel
                val isVisible = isVisible

                HoursListScreen(
                    null,
                    view.screenName,
                    model,
                    isVisible,
                    { onScrollStateChanged(it) },
                    { onActionClicked() },
                    ::sendIntelligentEvent,
                    ::sendEventTrack
                )
            }
        }
    }

    // Reports that the list was scrolled to its end.
    private fun sendIntelligentEvent() {
        // "bottom" marks the end-of-list position for the scroll event.
        trackIntelligentEvent(IntelligentEventDisplayModel(configAdsView.screenName, EventType.Scroll, "bottom"))
    }
}
