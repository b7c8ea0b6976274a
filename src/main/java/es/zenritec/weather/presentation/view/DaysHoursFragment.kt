/*
 * Base fragment for a day and hour weather screen that ties a compose content view, a loader and
 * an error view to a shared view model. Subclasses supply the views and showContentView. The
 * fragment turns its arguments into initial data and shows content once the view model's
 * poiDataLoaded flag, set by onPostLoad, becomes true. It switches views by screen flow status,
 * and on an error it also loads a banner ad, may request an interstitial and shows error info.
 * onResume refreshes the toolbar flag that the listener notification and the resume interstitial
 * depend on.
 */
package es.zenritec.weather.presentation.view

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import kotlinx.coroutines.flow.update

abstract class DaysHoursFragment<VM : DaysHourViewModel, VB : ViewBinding> : BaseToolbarFragment<VM, VB>() {

    abstract val contentView: ComposeView
    abstract val loaderView: ComposeView
    abstract val errorView: View
    abstract val actionInfoLayout: ActionImageInfoLayout
    abstract val adLayout: AdManagerAdViewLayout
    abstract val rootLayout: ConstraintLayout

    abstract fun showContentView()

    /**
     * Without a "latitude" key it returns (poiId, height, false); with one it returns (latitude,
     * longitude, true), so the third value tells which pair was passed. Returns null when there
     * are no arguments.
     */
    final override fun getInitialData(): Any? = arguments?.run {
            if (containsKey("latitude").not()) {
                Triple(getString("poiId"), getString("height"), false)
            } else {
                val header = getString("latitude")
                val location = getString("longitude")
                Triple(header, location, true)
            }
        }

    override fun onViewInflated() {
        // Observes poiDataLoaded from uiState on the view lifecycle: true lets the subclass draw
        // content, and false empties the compose view.
        viewModel.uiState.diff(
            viewLifecycleOwner,
            { it.poiDataLoaded },
            { poiDataLoaded ->
                if (poiDataLoaded) {
                    showContentView()
                } else contentView.run {
                    removeAllViews()
                }
            }
        )
    }

    final override fun onPostLoad() {
        // Setting this flag is what leads the observer in onViewInflated to call showContentView.
        viewModel.mutableUiState.update { it.copy(poiDataLoaded = true) }
    }

    final override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        with(screenFlowStatus) {
            when {
                // While loading, content and error info are hidden; errorView keeps its current
                // visibility.
                this is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                    loaderView.makeVisible()
                    contentView.setGone()
                    actionInfoLayout.setGone()
                }
                // Matched by equality, not type. Only the loader and content change here;
                // errorView and actionInfoLayout stay as they are.
                this == ScreenFlowStatus.CommonFlow.HideLoader -> {
                    loaderView.setGone()
                    contentView.makeVisible()
                }
                this is ScreenFlowStatus.ErrorFlow.ErrorInfo -> {
                    contentView.setGone()
                    loaderView.setGone()
                    errorView.makeVisible()
                    // Banner ad in unit "multi_1" at position "1", targeted with the view model's
                    // conditions data.
                    loadAd(
                            this@DaysHoursFragment,
                            adLayout,
                            AdsParamDisplayModel(
                                    adUnit = "multi_1",
                                    screen = getConfigAdsView().screenName,
                                    adSizes = listOf(100),
                                    adPosition = "1",
                                    adTargeting = viewModel.conditionsData as Map<String, String>?
                            )
                    )

                    showInterstitialAd()
                    // Passes the ErrorInfo status itself so the layout can show its details.
                    showErrorInfo(
                            actionInfoLayout,
                            rootLayout,
                            this,
                            true
                    )
                }
                else -> super.handleScreenFlow(screenFlowStatus)
            }
        }
    }

    /**
     * With the toolbar disabled, it tells the host no feature is selected; otherwise it triggers
     * the host's first action. Nothing happens if the activity is not a MainListener.
     */
    final override fun notifyMainListener() {
        if (viewModel.toolbarEnabled.not())
            (activity as? MainListener)?.onFeatureSelected(null)
        else
            (activity as? MainListener)?.onFirstAction()
    }

    final override fun onResume() {
        // A non-listener activity or a false isEnabled both leave the toolbar disabled. The flag
        // is set before the interstitial check and before super.onResume.
        viewModel.toolbarEnabled = (activity as? MainListener)?.isEnabled() == true
        if (viewModel.isInterstitialDelayEnabled() && viewModel.toolbarEnabled.not()) {
            interstitialInteractor.showInterstitial()
        }
        super.onResume()
    }

    fun showInterstitialAd() {
        // Requests an interstitial only when none is loaded and this fragment is the host's
        // current fragment, compared by simple class name.
        if (interstitialInteractor.isInterstitialLoaded().not()) {
            // A hard cast, so here the host activity must implement MainListener.
            val mainListener = activity as MainListener
            if (mainListener.getCurrentFragment()?.simpleClassName == simpleClassName) {
                showInterstitial(
                        this,
                        AdsParamDisplayModel(
                                adUnit = "inter",
                                screen = getConfigAdsView().screenName,
                                adSizes = emptyList(),
                                adPosition = "0",
                                contentUrl = viewModel.getHeaderTitle(),
                                adTargeting = viewModel.conditionsData as Map<String, String>?
                        )
                )
            }
        }
    }

    final override fun onDestroyView() {
        // Clears compose content before the base teardown runs.
        contentView.removeAllViews()
        super.onDestroyView()
    }
}
