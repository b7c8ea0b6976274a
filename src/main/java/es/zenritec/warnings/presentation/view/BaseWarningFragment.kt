/*
 * Links day-tab selection in warning screens to ad loading and screen-view analytics. selectDay
 * builds a path from the tab position and, when that path changes, stores it in currentPath and
 * calls trackScreen. trackScreen loads a banner and an interstitial with that path, then sends a
 * screen view chosen by the configured screen name. onResume calls trackScreen again, so the
 * stored path is re-tracked when the screen returns. Loader flow statuses and onPostLoad change
 * the view model's ui state, and subclasses supply the ad view.
 */
package es.zenritec.warnings.presentation.view

import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.loadAd
import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.showInterstitial
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.update

abstract class BaseWarningFragment<
        VM : BaseWarningViewModel,
        VB : ViewBinding
        > : BaseToolbarFragment<VM, VB>() {

    // Set to null only on the "warnings" screen. The filter and details screens keep the existing
    // value and report it as the region.
    var filterName: String? = null
    // Stays empty until a day is selected, and trackScreen does nothing while it is empty.
    var currentPath = ""

    /** The content url of the day shown (the region's url name), set as the screen reports it. */
    var contentUrl: String? = null

    fun updateDayContentUrl(url: String?) {
        contentUrl = url
    }

    /** The day tab shown: its ad path and screen view. */
    fun sendTabClickEvent(position: Int) {
        // Tracking only happens when the selected day produces a different path from the current
        // one.
        selectDay(position)
    }

    /** A tapped day tab, tracked by its tab id. */
    fun sendDayChangeEvent(position: Int) {
        // Looks up the tab position in the view model's tabs. An out-of-range position, or any day
        // other than Today or Tomorrow, is reported as "dayAfterTomorrow".
        trackTabClick(
            when (viewModel.uiState.value.tabs.getOrNull(position)) {
                ScheduleDay.Today -> "today"
                ScheduleDay.Tomorrow -> "tomorrow"
                else -> "dayAfterTomorrow"
            }
        )
    }

    fun sendEventTrack(event: EventTrackDisplayModel) {
        trackEvent(event)
    }


    override fun onPostLoad() {
        // goTop becomes true only after a load finishes. Both loader statuses below reset it to
        // false.
        viewModel.mutableUiState.update { it.copy(goTop = true) }
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        // Only ShowLoader and HideLoader change the ui state here. Every other status is passed to
        // the base class.
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> viewModel.mutableUiState.update {
                it.copy(
                    isLoading = true,
                    goTop = false
                )
            }

            ScreenFlowStatus.CommonFlow.HideLoader -> viewModel.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    goTop = false
                )
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    abstract fun getAdView(): AdManagerAdViewLayout
    fun trackScreen() {
        if (currentPath.isNotEmpty()) {
            // The banner requests this single size. The interstitial reuses the same parameters
            // but with an empty size list.
            val filterPaths = listOf(100)
            val params = AdsParamDisplayModel(
                adUnit = "multi_1",
                screen = getConfigAdsView().screenName,
                adSizes = filterPaths,
                adPosition = "1",
                contentUrl = "${currentPath}",
            )
            loadAd(this, getAdView(), params)
            showInterstitial(this, params.copy(adSizes = emptyList()))

            // Despite its name, this is a Boolean that is true when the first list in warningList
            // is empty.
            val warningList =
                viewModel.uiState.value.warningList.first.isEmpty()
            // This value is captured before the branches. The filter and details branches then
            // assign it back, which leaves filterName unchanged.
            val currentFilterName = filterName
            when {
                getConfigAdsView().screenName == "warnings" -> {
                    filterName = null
                    val warningsEvent = AnalyticsAppStructure.Warnings(isEmpty = warningList)
                    trackScreenView(warningsEvent)
                }

                getConfigAdsView().screenName == "warnings_filter" -> {
                    filterName = currentFilterName ?: filterName
                    trackScreenView(AnalyticsAppStructure.WarningsFilter(region = filterName.orEmpty()))
                }

                else -> {
                    filterName = currentFilterName ?: filterName
                    val detailEvent = AnalyticsAppStructure.WarningsDetails(
                        region = filterName.orEmpty(),
                        isEmpty = warningList
                    )
                    trackScreenView(detailEvent)
                }
            }
        }
    }

    fun trackTabClick(interactionActionName: String) {
        try {
            // Any exception while building or sending the event is recorded to Crashlytics and not
            // rethrown. If an analytics key is missing, the matching event field is null.
            val interaction = analyticsHelper.getAppStructure(getTabIndex(), false)
            val location = interaction?.displayModel?.screenName
            val params = interaction?.getAnalyticsParams()
            val view = params?.get("productView")
            val profile = params?.get("profileType")
            val locationType = params?.get("locationType")
            trackEvent(
                EventTrackDisplayModel(
                    event = "click",
                    name = "select",
                    interactionAction = "select_tab",
                    interactionLocation = location,
                    locationType = locationType,
                    productView = view,
                    profileType = profile,
                    searchTerm = interactionActionName
                )
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    fun selectDay(position: Int) {
        val screenStructure =
            if (getConfigAdsView().screenName != "warnings") "${viewModel.infoText}/" else ""
        val structure = when (position) {
            0 -> {
                "${screenStructure}avisos/hoy.html"
            }

            1 -> {
                "${screenStructure}avisos/manana.html"
            }

            else -> {
                // Positions 2 and above use the full Spanish weekday name of the date two days
                // from now, with "é" replaced, so "miércoles" becomes "miercoles".
                val dayName = ZonedDateTime.now().plusDays(2).dayOfWeek
                    .getDisplayName(TextStyle.FULL, Locale("es"))
                    .replace("é", "e")
                "${screenStructure}avisos/${dayName}.html"
            }
        }
        // Selecting a tab that gives the same path again skips the ad load and the screen view.
        if (currentPath != structure) {
            currentPath = structure
            trackScreen()
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume without checking whether the path changed, so the current
        // path's ads and screen view are sent again.
        trackScreen()
        isPremium = false
    }

}
