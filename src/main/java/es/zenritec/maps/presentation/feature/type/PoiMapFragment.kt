/*
 * Shows a Compose map of points of interest inside a view-binding fragment that also has a toolbar
 * and a banner ad. Subclasses supply the view model and may rewrite pin pop-ups through
 * updateMapPoi. Loader statuses from the screen flow are written into the view model's mutable UI
 * state, and the composed map reads that state back through uiState. The banner loads when
 * PoiBoxMap invokes onLoadMap, and again each time uiState.adsVisible becomes true. On destroy,
 * the ad view is released.
 */
package es.zenritec.maps.presentation.feature.type

import android.view.LayoutInflater
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.component.LoadingView
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.maps.databinding.PoiMapFragmentBinding
import es.zenritec.maps.presentation.feature.type.composable.PoiBoxMap
import kotlinx.coroutines.flow.update

abstract class PoiMapFragment<VM : PoiMapViewModel> : BaseToolbarFragment<VM, PoiMapFragmentBinding>() {

    companion object {
        /**
         * Takes the fragment as a parameter so the composable lambdas can call it. It builds one
         * banner request with ad size 50 at position "1", using the screen name and content URL
         * from getConfigAdsView(), and loads it into the binding's adView.
         */
        fun showAds(fragment: PoiMapFragment<*>) {
            val binding = fragment.binding

            val adParamDisplayModel = AdsParamDisplayModel(
                adUnit = "multi_1",
                screen = fragment.getConfigAdsView().screenName,
                adSizes = listOf(50),
                adPosition = "1",
                contentUrl = fragment.getConfigAdsView().contentUrl
            )

            fragment.loadBannerAd(binding.adView, adParamDisplayModel)
        }
    }

    init {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    final override val bindingInflater: (inflater: LayoutInflater) -> PoiMapFragmentBinding =
        PoiMapFragmentBinding::inflate

    /**
     * Both loader statuses only flip isLoading in the Compose state, and HideLoader also passes
     * through to the base class. ErrorInfo is drawn into this layout's info views, and every other
     * status goes to the base class unchanged.
     */
    final override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = true)
                }
            }
            ScreenFlowStatus.CommonFlow.HideLoader -> {
                viewModel.mutableUiState.update {
                    it.copy(isLoading = false)
                }
                super.handleScreenFlow(screenFlowStatus)
            }
            is ScreenFlowStatus.ErrorFlow -> {
                when(screenFlowStatus) {
                    is ScreenFlowStatus.ErrorFlow.ErrorInfo -> {
                        binding.run {
                            showErrorInfo(
                                infoLayout,
                                infoLayoutContainer,
                                screenFlowStatus,
                                true
                            )
                        }
                    }
                    else -> super.handleScreenFlow(screenFlowStatus)
                }
            }
            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    /**
     * The safe cast means an activity that does not implement MainListener gets no call. A screen
     * with its toolbar disabled reports no selected feature, and any other screen triggers
     * onFirstAction.
     */
    final override fun notifyMainListener() {
        if (!viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFeatureSelected(null)
        } else {
            (activity as? MainListener)?.onFirstAction()
        }
    }

    final override fun onViewInflated() {
        binding.map.apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                EltScreen {
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                    // Keyed on adsVisible, so the effect restarts only when the flag changes.
                    // Resetting it to false makes each true a one-shot load: true loads the ad,
                    // then false restarts the effect, which does nothing.
                    LaunchedEffect(uiState.adsVisible) {
                        if (uiState.adsVisible) {
                            showAds(this@PoiMapFragment)
                            viewModel.mutableUiState.update { it.copy(adsVisible = false) }
                        }
                    }

                    PoiBoxMap(
                        index = this@PoiMapFragment.hashCode(),
                        viewModel = viewModel,
                        onLoadMap = {
                            showAds(this@PoiMapFragment)
                            LoadingView(
                                color = getColorFromAttr(R.attr.defaultBackground),
                                contentColor = MaterialTheme.colors.onPrimary
                            )
                        },
                        updateMapPoi = ::updateMapPoi,
                        // a pin tapped on the map is tracked with the screen's event
                        onMapEvent = { if (it is MapResponseType.PoiClicked) trackEvent(viewModel.eventTrack()) }
                    )
                }
            }
        }
    }

    /** A screen whose pins' pop-ups carry placeholders fills them in here. */
    open fun updateMapPoi(poi: MapPoiDisplayModel): MapPoiDisplayModel = poi

    final override fun getToolbar(): BaseToolbar = binding.poiMapToolbar

    /**
     * A failure while releasing the ad view is reported to Crashlytics instead of propagating, so
     * super.onDestroy still runs.
     */
    final override fun onDestroy() {
        try {
            binding.adView.releaseAdView()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        super.onDestroy()
    }
}
