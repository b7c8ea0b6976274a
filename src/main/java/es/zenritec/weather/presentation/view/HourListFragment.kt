/*
 * Shows the hourly forecast list inside a Hilt-injected fragment whose base class is handed the
 * binding's views for the toolbar, ads, info layout, content and loader. The base class decides
 * when showContentView runs. That call rebuilds the list's Compose content, wiring HoursListScreen
 * to the view model and routing its ad, scroll-end and tracking callbacks back through the
 * fragment. The loader ComposeView is given an empty composable once the view is inflated.
 */
package es.zenritec.weather.presentation.view

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.weather.databinding.HourListFragmentLayoutBinding
import es.zenritec.weather.presentation.composable.HoursListScreen
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Composable with no body, so the loader view that receives it draws nothing.
 */
private val screenLambda: @Composable () -> Unit = {}

/**
 * With the class given here, Hilt generates Hilt_HourListFragment as a subclass of
 * DaysHoursFragment, and this fragment extends it, so the base behaviour comes from
 * DaysHoursFragment.
 */
@AndroidEntryPoint(DaysHoursFragment::class)
class HourListFragment :
    Hilt_HourListFragment<HourListViewModel, HourListFragmentLayoutBinding>() {
    override val bindingInflater: (LayoutInflater) -> HourListFragmentLayoutBinding = HourListFragmentLayoutBinding::inflate
    override fun getAnalyticsStructure() = AnalyticsAppStructure.HoursList
    override fun getConfigAdsView() = ConfigAdsView("hours_list", viewModel.getHeaderTitle())
    override fun getToolbar(): BaseToolbar = binding.hourToolbar
    override val adLayout get() = binding.adView
    override val errorView get() = binding.adShadow
    override val actionInfoLayout get() = binding.infoLayout
    override val rootLayout: ConstraintLayout get() = binding.infoLayoutContainer
    override val contentView: ComposeView get() = binding.hourList
    override val loaderView: ComposeView get() = binding.composeView

    override fun onViewInflated() {
        super.onViewInflated()

        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.composeView.setContent(content = screenLambda)
    }

    override fun showContentView() {
        // A composition whose view was removed on a reload is dropped, so setContent builds a new
        // one.
        binding.hourList.disposeComposition()
        // Disposal follows the fragment's view lifecycle, so the list composition is released when
        // the view is destroyed even if the fragment itself remains.
        binding.hourList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        binding.hourList.setContent {
            EltScreen {
                val view = getConfigAdsView()
                val model = viewModel
                // Fragment.isVisible is not Compose state, so this value is read only when the
                // content recomposes, and a later visibility change by itself does not trigger
                // recomposition.
                val isVisible = isVisible

                HoursListScreen(
                    Modifier,
                    view.screenName,
                    model,
                    isVisible,
                    null,
                    { loadAd(this@HourListFragment, it.adView, it.params) },
                    ::sendIntelligentEvent,
                    { it?.let { event -> trackEvent(event) } }
                )
            }
        }
    }

    // Reports that the list was scrolled to its end.
    private fun sendIntelligentEvent() {
        trackIntelligentEvent(IntelligentEventDisplayModel(getConfigAdsView().screenName, EventType.Scroll, "bottom"))
    }
}
