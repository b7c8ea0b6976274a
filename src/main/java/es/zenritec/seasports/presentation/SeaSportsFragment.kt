/*
 * Hosts a Compose screen inside a view-binding layout: it collects the view model's uiState and
 * shows a fading header over a three-column grid of featured sport items. Tapping an item sets the
 * view model's screenFlow to navigate with that item's id, then sends a click analytics event
 * whose informationType comes from the item's localized name. The overridden hooks supply the
 * initial data from fragment arguments, the ad configuration, the toolbar and the back-navigation
 * choice. The screen view is tracked from sponsorState rather than through getAnalyticsStructure.
 */
package es.zenritec.seasports.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.seasports.databinding.SeaSportsFragmentBinding
import es.zenritec.seasports.presentation.composable.FeaturedSportItem
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel

@AndroidEntryPoint(BaseToolbarFragment::class)
class SeaSportsFragment : Hilt_SeaSportsFragment<SeaSportsViewModel, SeaSportsFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> SeaSportsFragmentBinding = SeaSportsFragmentBinding::inflate

    /**
     * Pairs the optional "poiId" argument with the target of a SeaSportsSelector built with an
     * empty string. The id is null when there are no arguments or the key is absent.
     */
    override fun getInitialData() = WrapSponsorBundle(
        arguments?.getString("poiId"),
        AnalyticsAppStructure.SeaSportsSelector("").displayModel.target
    )

    /**
     * Returns null; this screen's view is tracked in observeViewModel, once sponsorState emits.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Reads adView and adShadow from binding, so this must only be called after the layout has
     * been inflated.
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView(
        screenName = "sea_sports",
        contentUrl = "deportes-nauticos",
        adView = binding.adView,
        adShadow = binding.adShadow
    )

    /**
     * A missing, empty or "true" value calls onFirstAction. parseBoolean ignores case, so "TRUE"
     * counts too, while "false" or "yes" calls onFeatureSelected(null). If the activity is not a
     * MainListener, neither call is made.
     */
    override fun notifyMainListener() {
        // A non-empty "showBack" argument that is not "true" hides the back navigation
        if (arguments?.getString("showBack")
                .isNullOrEmpty() || java.lang.Boolean.parseBoolean(arguments?.getString("showBack"))
        ) {
            (activity as? MainListener)?.onFirstAction()
        } else {
            (activity as? MainListener)?.onFeatureSelected(null)
        }
    }

    override fun onViewInflated() {
        binding.seaSportsView.apply {
            val composeParent = viewLifecycleOwner
            // Ties disposal of the composition to the view lifecycle rather than the fragment's,
            // so the content is torn down with the view. The fragment instance can outlive its
            // view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    composeParent
                )
            )
            setContent {
                EltScreen {
                    // Recomposes on each new uiState and collects only while the view lifecycle is
                    // at least STARTED.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    val boxPadding = dimensionResource(R.dimen.default_med_dim)
                    val smallPadding = dimensionResource(R.dimen.default_small_margin)
                    // visible starts false and the key-constant LaunchedEffect sets it to true
                    // once, when this content first enters composition. That makes alpha animate
                    // from 0f to 1f over 100 ms. Only the header text uses this alpha.
                    var visible by remember { mutableStateOf(false) }
                    LaunchedEffect(true) { visible = true }
                    val alpha: Float by animateFloatAsState(
                        targetValue = if (visible) 1f else 0f,
                        animationSpec = tween(durationMillis = 100),
                        label = "fadeIn"
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.size(boxPadding))
                        Text(
                            text = stringResource(id = R.string.sea_sports_header),
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(alpha)
                                .padding(horizontal = boxPadding),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.size(boxPadding))
                        // Three fixed columns. Rows are spaced by boxPadding, columns by
                        // smallPadding, and the grid is inset horizontally by smallPadding.
                        val spanCount = 3
                        val contentPadding = PaddingValues(horizontal = smallPadding)
                        val verticalArrangement = Arrangement.spacedBy(boxPadding)
                        val horizontalArrangement = Arrangement.spacedBy(smallPadding)

                        LazyVerticalGrid(
                            columns = GridCells.Fixed(spanCount),
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = contentPadding,
                            verticalArrangement = verticalArrangement,
                            horizontalArrangement = horizontalArrangement
                        ) {
                            // Emits one cell per entry in seaSportListDisplayModel; an empty list
                            // leaves only the header. The click lambda is remembered with the
                            // fragment as key, so it is reused across recompositions. It works on
                            // the model passed to it, not on the captured item. Navigation is
                            // requested before the event is tracked.
                            items(uiState.seaSportListDisplayModel) { item ->
                                val onSelected: (FeaturedSportDisplayModel) -> Unit = remember(this@SeaSportsFragment) {
                                    { model ->
                                        viewModel.screenFlow.value =
                                            ScreenFlowStatus.SeaSportsFlow.NavigateToPoiSeaSports(model.id)
                                        // Maps the localized display name back to a fixed
                                        // analytics key by comparing it with the string resources
                                        // in the current locale. For example, a name equal to
                                        // getString(R.string.sailing) gives "sail", so section is
                                        // "waterSports_sail". A name that matches none of them
                                        // gives "", so section is "waterSports_".
                                        val subsection = when (model.name) {
                                            getString(R.string.windsurf) -> "windsurf"
                                            getString(R.string.surf) -> "surf"
                                            getString(R.string.kitesurf) -> "kitesurf"
                                            getString(R.string.sailing) -> "sail"
                                            getString(R.string.diving) -> "dive"
                                            getString(R.string.fishing) -> "fishing"
                                            else -> ""
                                        }
                                        val section = "waterSports_$subsection"
                                        // The interaction location is the selector's screen name
                                        // built with a null sponsor. The destination is the
                                        // SeaSportMap screen name built from the tapped item's id
                                        // with "all" and null.
                                        trackEvent(
                                            EventTrackDisplayModel(
                                                event = "click",
                                                name = "select",
                                                interactionAction = "select_filter_option",
                                                interactionLocation = AnalyticsAppStructure.SeaSportsSelector(null).displayModel.screenName,
                                                productView = "activities",
                                                profileType = "waterSports",
                                                interactionActionDetail = "select_filter_option_waterSports",
                                                interactionDestination = AnalyticsAppStructure.SeaSportMap(
                                                    model.id,
                                                    "all",
                                                    null
                                                ).displayModel.screenName,
                                                informationType = section
                                            )
                                        )
                                    }
                                }
                                FeaturedSportItem(
                                    featuredSport = item,
                                    onItemClick = onSelected
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        // The super call keeps the inherited observers. Each later sponsorState emission tracks
        // one screen view, so repeated emissions track repeated views.
        super.observeViewModel()
        // A null sponsor gives a null sponsorId.
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) { sponsorDisplayModel ->
            trackScreenView(AnalyticsAppStructure.SeaSportsSelector(sponsorDisplayModel?.sponsorId))
        }
    }

    /**
     * The toolbar comes from the inflated layout, like the ad views.
     */
    override fun getToolbar(): BaseToolbar = binding.seaSportsToolbar

    override fun onResume() {
        // isPremium is changed before super.onResume so that the inherited resume logic reads the
        // updated value. When isInterstitialDelayEnabled is false, isPremium is left as it was.
        if (viewModel.isInterstitialDelayEnabled())
            isPremium = false

        super.onResume()
    }
}
