/*
 * Shows the list of days as Compose content hosted inside a view-binding layout. The base class
 * drives it through hooks: onViewInflated fills the loader view with a shimmer placeholder, and
 * showContentView builds the real list in a second ComposeView. The list gets the view model,
 * analytics callbacks and an ad-loading callback. The overridden getters map views in the binding
 * to the roles the base class uses, such as toolbar, ad layout, error view, info layout, root,
 * content and loader.
 */
package es.zenritec.weather.presentation.view

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.shimmer.DayListShimmer
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout
import es.zenritec.weather.databinding.DayListFragmentLayoutBinding
import es.zenritec.weather.presentation.composable.DaysListScreen
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel

@AndroidEntryPoint(DaysHoursFragment::class)
class DaysListFragment : Hilt_DaysListFragment<DaysListViewModel, DayListFragmentLayoutBinding>() {

    override val bindingInflater: (layoutInflater: LayoutInflater) -> DayListFragmentLayoutBinding
        get() = DayListFragmentLayoutBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.DaysList

    /**
     * Builds a new config on each call, so the content URL is read from the view model's current
     * header title every time. The callbacks in showContentView call this each time they fire.
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
            screenName = "days_list",
            contentUrl = viewModel.getHeaderTitle()
        )

    override fun onViewInflated() {
        super.onViewInflated()
        // Compose configuration
        binding!!.apply {
            composeView.apply {
                // Ties disposal to the view lifecycle rather than the fragment's, so the
                // composition ends when the view is destroyed even if the fragment survives, for
                // example on the back stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    DayListShimmer()
                }
            }
        }
    }

    override fun showContentView() {
        binding.apply {
            dayList.apply {
                // A composition whose view was removed on a reload is dropped, so setContent builds
                // a new one.
                disposeComposition()
                // Set again after disposeComposition so the freshly built composition is also
                // disposed with the view lifecycle.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    EltScreen {
                        // Arguments are positional. isVisible is read once, when this content is
                        // set, and is not tracked afterwards. The last callback loads an ad only
                        // while the fragment is both visible and resumed.
                        DaysListScreen(
                            Modifier,
                            getConfigAdsView().screenName,
                            viewModel,
                            { trackEvent(it) },
                            null,
                            this@DaysListFragment.isVisible,
                            {
                                // Reports a Scroll event labelled "bottom" under the same screen
                                // name used for ads.
                                trackIntelligentEvent(
                                    IntelligentEventDisplayModel(
                                        getConfigAdsView().screenName,
                                        EventType.Scroll,
                                        "bottom"
                                    )
                                )
                            },
                            { if (isVisible && isResumed) loadAd(this@DaysListFragment, it.adView, it.params) },
                        )
                    }
                }
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.dayToolbar

    /**
     * Each of these getters uses binding!!, so reading them once the binding is null throws.
     */
    override val adLayout: AdManagerAdViewLayout
        get() = binding!!.adView

    override val errorView: View
        get() = binding!!.adShadow

    override val actionInfoLayout: ActionImageInfoLayout
        get() = binding!!.infoLayout

    override val rootLayout: ConstraintLayout
        get() = binding!!.infoLayoutContainer

    override val contentView: ComposeView
        get() = binding!!.dayList

    override val loaderView: ComposeView
        get() = binding!!.composeView
}
