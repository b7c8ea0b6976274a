/*
 * Turns tides-screen UI state into view updates, with one instance per event type set by a
 * companion constant. invoke picks a handler by type and casts the payload to match. A sponsor
 * result loads a banner and an interstitial ad and logs a screen view. A tab list builds or
 * refreshes the day tab bar, a chart triple draws the chart, and a boolean shows or hides the
 * coastal-point button. The tab bar gets a new instance typed TIMES_RECREATE, so a tapped tab
 * comes back through the else branch, which selects the tab in TidesViewModel and sets the day
 * title.
 */
package es.zenritec.tide.presentation

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.tide.databinding.TidesFragmentBinding
import es.zenritec.tide.presentation.model.TideChartDisplayModel

/**
 * One callback class serves several UI events, chosen by type. payload is cast to the payload for that
 * type, so a mismatched payload throws ClassCastException.
 */
class TidesFragmentActions(private val fragment: TidesFragment, private val type: Int) : (Any?) -> Unit {

    /**
     * A computed getter, so each access reads the fragment's binding at that moment and casts it
     * to TidesFragmentBinding.
     */
    private val binding
        get() = fragment.binding as TidesFragmentBinding

    override fun invoke(payload: Any?) {
        when (type) {
            SPONSOR -> {
                handleSponsorResult(payload as SponsorDisplayModel)
            }

            TIMES_DATA -> {
                handleTabDataList(payload as List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>)
            }

            CHART -> {
                handleChart(payload as Triple<TideChartDisplayModel, Float, Float>?)
            }

            CTA_POINT -> {
                handleCtaStatus(payload as Boolean)
            }

            else -> {
                (payload as Pair<*, *>).let { setData ->
                    (fragment.viewModel as TidesViewModel).selectTideTab((setData.first as Number).toInt())
                    // Only the pair's first element, the tab index, is used. The same index drives
                    // both the ViewModel's tab selection and the day title.
                    fragment.setTitleForDay((setData.first as Number).toInt())
                }
            }
        }
    }

    private fun handleCtaStatus(enable: Boolean) {
        // The button label is needed because inside the inner with, this is the title string, not
        // the view.
        with(binding.openCoastalPoint) button@{
            if (enable) {
                makeVisible()
                with(context.getString(R.string.tidal_cta_coast_spots_title)) {
                    // The action posts NavigateToCoastalPoint with the ViewModel's poiId to
                    // screenFlow, which starts the navigation.
                    this@button.configure(this, onAction = {
                        val viewModel = fragment.viewModel
                        viewModel.screenFlow.value =
                            ScreenFlowStatus.SeaSportsFlow.NavigateToCoastalPoint(viewModel.poiId)
                    })
                }
            } else setGone()
        }
    }

    private fun handleTabDataList(tabDateList: List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>) {
        // An empty list does nothing and keeps whatever tabs are already shown.
        if (tabDateList.isNotEmpty()) {
            with(binding.tabBar) {
                // A null adapter means the tab bar has not been built yet, so the tabs are created
                // once here. Later lists only refresh the selection state.
                if (this.binding.tabRecyclerView.isAdapterNull()) {
                    val item = tabDateList.firstOrNull { it.selected }
                    // With no selected item the first tab, index 0, is used. If the item with
                    // index 2 is selected, currentIndex is 2 and the title is set for day 2.
                    var currentIndex = 0
                    item?.let {
                        currentIndex = it.index
                    }
                    fragment.setTitleForDay(currentIndex)
                    // The TIMES_RECREATE callback sends tab taps back into invoke's else branch.
                    this@with.refreshTabs(tabDateList,
                        currentIndex,
                        AnimatedTabBarType.DayHour,
                        true, TidesFragmentActions(fragment, TIMES_RECREATE))
                } else {
                    this@with.refreshState(tabDateList)
                }
            }
        }
    }

    private fun handleChart(data: Triple<TideChartDisplayModel, Float, Float>?) {
        // A null chart, as in the initial UiState, is skipped and the chart layout is left as it
        // is.
        data?.let {
            with(binding.chartLayout.root) {
                makeVisible()
                // A failure while drawing is recorded in Crashlytics instead of being thrown. The
                // layout stays visible.
                try {
                    fragment.drawChart(data)
                } catch (execption: Exception) {
                    Firebase.crashlytics.recordException(execption)
                }
            }
        }
    }


    private fun handleSponsorResult(sponsor: SponsorDisplayModel) {
        with(fragment) {
            val tidesBinding = this@TidesFragmentActions.binding
            // The banner goes into adContainer, offset by the toolbar height, and the interstitial
            // follows. Both carry adsCustomParams with values turned into strings, or null
            // targeting if no params have arrived.
            BaseFragment.loadAd(
                this,
                tidesBinding.adContainer,
                AdsParamDisplayModel(
                    "multi_1",
                    getConfigAdsView().screenName,
                    listOf(toolbarHeight),
                    "1",
                    adTargeting = (viewModel as TidesViewModel).adsCustomParams?.mapValues { it.value.toString() }
                )
            )
            BaseFragment.showInterstitial(
                this,
                AdsParamDisplayModel(
                    "inter",
                    getConfigAdsView().screenName,
                    emptyList(),
                    "0",
                    adTargeting = (viewModel as TidesViewModel).adsCustomParams?.mapValues { it.value.toString() }
                )
            )
            (this.viewModel.sponsorState.value as SponsorDisplayModel?).let {
                // The sponsor id comes from the ViewModel's current sponsorState, not from the
                // sponsor argument, and is null when no sponsor is set.
                val sponsorId = it?.sponsorId
                with(AnalyticsAppStructure.TidesDetails((this.viewModel as TidesViewModel).poiName, sponsorId)) {
                    trackScreenView(this)
                }
            }
        }
    }

    /**
     * These are the values for the constructor's type. Any value not listed falls to invoke's else
     * branch.
     */
    companion object {
        const val SPONSOR = 0
        const val TIMES_DATA = 1
        const val CHART = 2
        const val CTA_POINT = 3
        /**
         * Tab selection callback, handled by the else branch of invoke().
         */
        const val TIMES_RECREATE = 4
    }
}
