/*
 * Shows map detail as a Compose layout inside a toolbar fragment: a tab row above a horizontal
 * pager, with one MapDetailPage for each map type. The map type arrives as a JSON argument and is
 * parsed as initial data. The screen then renders from the view model's uiState and draws nothing
 * until that state holds a map type. Tab clicks go through TabChangeHandler, which reads and
 * updates lastScreenView and firstTabPending, calls selectPage and scrolls the pager. Each page
 * reports errors back here for analytics through ActionErrorHandler.
 */
package es.zenritec.maps.presentation.feature.detail

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.ScreenViewDisplayModel
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.maps.databinding.MapDetailFragmentBinding

@AndroidEntryPoint(BaseToolbarFragment::class)
class MapDetailFragment : Hilt_MapDetailFragment<MapDetailViewModel, MapDetailFragmentBinding>() {

    /**
     * Set only by TabChangeHandler, and null until the first tab change. Its screen name becomes
     * the previous screen in the next tab-click event.
     */
    var lastScreenView: ScreenViewDisplayModel? = null
    /**
     * TabChangeHandler passes this to selectPage and then clears it, so only the first tab change
     * is flagged.
     */
    var firstTabPending = true

    override val bindingInflater: (LayoutInflater) -> MapDetailFragmentBinding =
        MapDetailFragmentBinding::inflate

    // A parse failure is reported and yields Unit instead of a map type
    override fun getInitialData(): Any? =
        arguments?.getString("mapType")?.let { json ->
            try {
                // A missing "mapType" argument skips parsing and returns null, while malformed
                // JSON makes Gson throw into the catch.
                Gson().fromJson(json, MapTypeDisplayModel::class.java)
            } catch (e: Exception) {
                // The exception is only recorded, not rethrown.
                Firebase.crashlytics.recordException(e)
            }
        }

    override fun getToolbar(): BaseToolbar = binding.mapDetailToolbar
    /**
     * With no structure here, this screen's screen views come from TabChangeHandler and
     * ActionErrorHandler.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(String())

    /**
     * Passes null to onFeatureSelected only when the activity implements MainListener; otherwise
     * nothing is notified.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        with(binding) {
            mapDetailView.apply {
                // Disposing on the view lifecycle's destroy ties the composition to the fragment's
                // view rather than to the fragment, so it is released when the view is destroyed,
                // for example on the back stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    // Collecting as State recomposes this content on every uiState emission.
                    val uiState = viewModel.uiState.collectAsState()

                    // Keyed on legendEnabled, the effect reruns only when that value changes, so
                    // each new non-null legend is announced once.
                    LaunchedEffect(key1 = uiState.value.legendEnabled) {
                        val legend = uiState.value.legendEnabled
                        val currentBinding = binding
                        if (legend != null) {
                            val announce = { binding.mapDetailToolbar.announceForAccessibility(legend) }
                            val toolbar: View = currentBinding.mapDetailToolbar
                            // The announcement is queued with post on the toolbar's message queue
                            // rather than run directly inside the effect.
                            toolbar.context.runOnMainThread {
                                toolbar.post { announce() }
                            }
                        }
                    }

                    // Until the state holds a map type this returns early and shows nothing; only
                    // the first element of the pair is used.
                    val mapType = uiState.value.mapTypeDisplayModel?.first ?: return@setContent

                    // The page count is the number of types, so three types give pages 0 to 2.
                    val pagerState = rememberPagerState { mapType.types.size }
                    val scope = rememberCoroutineScope()
                    // The screen width becomes the content's width cap; on a 411dp-wide screen the
                    // content is at most 411.dp wide.
                    val maxWidth = LocalConfiguration.current.screenWidthDp.dp

                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        val content = createRef()
                        ConstraintLayout(modifier = Modifier.constrainAs(content, FillWidthConstraints(maxWidth))) {
                            // The tabs, the divider spacer, the pager and the footer spacer are
                            // stacked from top to bottom.
                            val (tabs, divider, pager, footer) = createRefs()

                            // The highlighted tab follows currentPage, so a swipe moves it too,
                            // but only clicks go through TabChangeHandler.
                            AnimatedTabs(
                                modifier = Modifier.constrainAs(tabs, TopToParent),
                                selectedTabIndex = pagerState.currentPage,
                                onTabClick = TabChangeHandler(pagerState, this@MapDetailFragment, mapType, scope)
                            )
                            // This spacer has no size, so it only gives the pager a top edge
                            // directly under the tabs.
                            Spacer(modifier = Modifier.constrainAs(divider, TopBelowAnchor(tabs)))
                            // The pager stretches from the divider to the footer. Swipes change
                            // pages without selectPage or tracking, and each page gets a bundle
                            // built for its own index.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.constrainAs(pager, BetweenConstraints(divider, footer))
                            ) { page ->
                                MapDetailPage(
                                    addBundle = MapArgsBundler(mapType, page),
                                    onError = ActionErrorHandler(this@MapDetailFragment)
                                )
                            }
                            // The footer is anchored to the bottom, so the pager fills down to the
                            // layout's bottom edge.
                            Spacer(modifier = Modifier.constrainAs(footer) { bottom.linkTo(parent.bottom) })
                        }
                    }
                }
            }
        }
    }
}
