/*
 * Describes every navigation step and UI action that screens can ask for, with each step's
 * arguments held as immutable values. The steps are grouped into sealed subclasses by feature
 * area, so a `when` over ScreenFlowStatus or over one group can be exhaustive, and the compiler
 * flags every unhandled case when a variant is added. IncentiveTypeFlow is nested here but does
 * not extend ScreenFlowStatus. Its variants reach a screen only as the payload of an IncentiveFlow
 * event. The only mutable property in the hierarchy is ErrorInfo.onEndAction.
 */
package es.zenritec.coretemp.presentation.navigation

import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.coretemp.presentation.model.feature.compare.CompareSelectedConfigDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterRegionBundleParam
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.view.feature.sortdialog.model.SelectedSortTypeDisplayModel

import java.time.ZonedDateTime

/**
 * The sealed root limits subclasses to this file, so a handler can match on the group first and
 * then on the concrete variant.
 */
sealed class ScreenFlowStatus {

    /**
     * Holds actions that are not tied to one feature: showing the loader and feedback, sharing,
     * permission requests, and launching settings, store or external targets.
     */
    sealed class CommonFlow : ScreenFlowStatus() {
        data class ShowLoader(val delay: Long, val isHome: Boolean) : CommonFlow()
        data object HideLoader : CommonFlow()
        data object ShowBottomMenu : CommonFlow()
        /**
         * This is a distinct type from TopLevelFlow.NavigateToExternal, even though both carry one
         * url, so a branch matching one of them never receives the other.
         */
        data class NavigateToExternal(val url: String) : CommonFlow()
        data class ShowFeedback(val feedbackDisplayModel: FeedbackDisplayModel) : CommonFlow()
        data object CloseFeedback : CommonFlow()
        /**
         * Coordinates travel as Strings rather than numbers, and title defaults to null, so
         * NavigateToNavigationMap("40.4", "-3.7") leaves it unset.
         */
        data class NavigateToNavigationMap(val latitude: String, val longitude: String, val title: String? = null) : CommonFlow()
        data class NavigateToEmail(val email: String, val subject: String, val body: String) : CommonFlow()
        data class ShareBitmap(val bitmapTypeShare: BitmapTypeShare) : CommonFlow()
        data class ShareString(val text: String) : CommonFlow()
        data object NavBack : CommonFlow()
        data object CloseIncentive : CommonFlow()
        data object CleanUpErrorInfo : CommonFlow()
        data object RequestNotificationPermission : CommonFlow()
        data object NavigateToMarket : CommonFlow()
        data object NavigateToSettings : CommonFlow()
        data object NavigateToPhoneSettings : CommonFlow()
        data object NavigateToNotificationSettings : CommonFlow()
        /**
         * Both flags default to false, so NavigateToLegend("x") equals NavigateToLegend("x",
         * false, false) under data class equality.
         */
        data class NavigateToLegend(val legendType: String, val isEuropean: Boolean = false, val isOldVersion: Boolean = false) : CommonFlow()
        data class NavigateToNotificationChannel(val channel: String) : CommonFlow()
    }

    sealed class SearchFlow : ScreenFlowStatus() {
        /**
         * fromSource may be null, and exclusionList defaults to an empty list when a caller omits
         * it.
         */
        data class NavigateToSearch(
            val fromSource: String?,
            val exclusionList: List<String> = listOf()
        ) : SearchFlow()
    }

    sealed class FilterFlow : ScreenFlowStatus() {
        data class ShowFilter(val selectedFilterDisplayModel: SelectedFilterDisplayModel) : FilterFlow()
        data class WarningFilters(val filterWarnings: FilterWarningBundleParam) : FilterFlow()
        data class RegionFilter(val filterRegion: FilterRegionBundleParam) : FilterFlow()
    }

    sealed class SortFlow : ScreenFlowStatus() {
        data class ShowDialogFlow(val selectedSortType: SelectedSortTypeDisplayModel) : SortFlow()
    }

    sealed class WeatherFlow : ScreenFlowStatus() {
        /**
         * Every weather detail event carries nullable poiId, latitude and longitude, and nothing
         * here requires any of them to be non-null, so the receiving screen must handle every
         * combination, including all null.
         */
        data class NavigateToDayListDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val height: String?
        ) : WeatherFlow()

        /**
         * The day and hour detail events add time as a nullable String, while the historic event
         * below takes a ZonedDateTime and has no height.
         */
        data class NavigateToDayWeatherDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val height: String?,
            val time: String?
        ) : WeatherFlow()

        data class NavigateToHourListDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val height: String?
        ) : WeatherFlow()

        data class NavigateToHourWeatherDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val height: String?,
            val time: String?
        ) : WeatherFlow()

        data class NavigateToHistoricWeatherDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val time: ZonedDateTime?
        ) : WeatherFlow()

        /**
         * Unlike the other weather events, poiName is non-null here, so a name must be supplied
         * even when the coordinates are null.
         */
        data class NavigateToMeteogram(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?,
            val poiName: String,
            val height: String?
        ) : WeatherFlow()

        data class NavigateToVideoForecast(
            val videoId: String
        ) : WeatherFlow()
    }

    sealed class SubscriptionFlow : ScreenFlowStatus() {
        data object LaunchPurchase : SubscriptionFlow()
        data object SubscriptionDetail : SubscriptionFlow()
        data object ManageSubscription : SubscriptionFlow()
    }

    sealed class MapFlow : ScreenFlowStatus() {
        /**
         * layerId comes first and has a default while poiId has none, so a caller that wants
         * "radar" must use named arguments, for example NavigateToMap(poiId = "p1", latitude =
         * null, longitude = null), which yields layerId "radar".
         */
        data class NavigateToMap(
            val layerId: String = "radar",
            val poiId: String,
            val latitude: String?,
            val longitude: String?
        ) : MapFlow()

        data class NavigateToMapDetail(val mapTypeDisplayModel: MapTypeDisplayModel) : MapFlow()

        data object NavigateToCoast : MapFlow()
    }

    sealed class PollenFlow : ScreenFlowStatus() {
        data class NavigateToPollenDetail(val regionId: String, val date: String) : PollenFlow()
    }

    sealed class WarningsFlow : ScreenFlowStatus() {
        data class NavigateToWarningDetail(val regionId: String) : WarningsFlow()
        /**
         * The Complete variants add a warningId, a selectedTab and an Int severity to the regionId
         * of the plain detail event.
         */
        data class NavigateToWarningDetailComplete(
            val regionId: String,
            val warningId: String,
            val selectedTab: String,
            val severity: Int
        ) : WarningsFlow()

        data class ShowWarningDialog(val warningInfo: RedWarningDisplayModel) : WarningsFlow()

        /**
         * The Old warning events have the same fields as the ones above but are separate types, so
         * a handler must match them separately.
         */
        data class NavigateToOldWarningDetail(val regionId: String) : WarningsFlow()
        data class NavigateToOldWarningDetailComplete(
            val regionId: String,
            val warningId: String,
            val selectedTab: String,
            val severity: Int
        ) : WarningsFlow()
    }

    sealed class OtherFlow : ScreenFlowStatus() {
        data class NavigateToPoiDetails(val poiId: String) : OtherFlow()
        data class NavigateToWebView(val url: String) : OtherFlow()
        /**
         * This is a separate type from TopLevelFlow.NavigateToUri even though the fields are
         * identical.
         */
        data class NavigateToUri(val uri: String, val addScheme: Boolean) : OtherFlow()
        data class NavigateFromExternal(val deepLink: ActionStatusDeepLink) : OtherFlow()
        data object NavigateToHome : OtherFlow()
        data object OpenDebug : OtherFlow()
    }

    sealed class TopLevelFlow : ScreenFlowStatus() {
        /**
         * Both redirect and customUri are nullable, so StartMain(null, null) is a valid request.
         */
        data class StartMain(val redirect: ActionStatusDeepLink?, val customUri: String?) : TopLevelFlow()
        data class NavigateToUri(val uri: String, val addScheme: Boolean) : TopLevelFlow()

        data object StartSplash : TopLevelFlow()
        data class NavigateToExternal(val url: String) : TopLevelFlow()
    }

    sealed class ErrorFlow : ScreenFlowStatus() {
        data class DialogErrorInfo(val dialogInfoType: DialogInfoType) : ErrorFlow()
        /**
         * onEndAction is a var and is included in the generated equals and hashCode. Reassigning
         * it after the instance is stored in a hashed collection changes its hash. Lambdas compare
         * by identity, so two ErrorInfo values built with separate lambdas are unequal even when
         * the other fields match.
         */
        data class ErrorInfo(
            val actionInfoType: ActionInfoType,
            val hasToolbar: Boolean = false,
            val showBack: Boolean = false,
            var onEndAction: (() -> Unit)? = null
        ) : ErrorFlow()

        /**
         * Each action is higher-order: the receiver calls positiveAction or negativeAction with
         * its own handler of type (ActionInfoType) -> Unit, and the action decides whether to
         * invoke that handler and with which ActionInfoType.
         */
        data class DialogError(
            val error: DialogInfoType,
            val positiveAction: ((actionType: ActionInfoType) -> Unit) -> Unit,
            val negativeAction: ((actionType: ActionInfoType) -> Unit) -> Unit
        ) : ErrorFlow()

        data class BottomErrorInfo(val bottomInfoType: BottomInfoType) : ErrorFlow()
    }

    sealed class ComparatorFlow : ScreenFlowStatus() {
        data class CompareDetails(val selectedConfig: CompareSelectedConfigDisplayModel) :
            ComparatorFlow()
    }

    sealed class IncentiveFlow : ScreenFlowStatus() {
        /**
         * ShowIncentive accepts any DefaultIncentiveFlow, while ShowIncentiveFullScreen is
         * narrowed at compile time to HomeSwipe.
         */
        data class ShowIncentive(val incentive: IncentiveTypeFlow.DefaultIncentiveFlow) :
            IncentiveFlow()

        data class ShowIncentiveFullScreen(val incentive: IncentiveTypeFlow.DefaultIncentiveFlow.HomeSwipe) :
            IncentiveFlow()

        /**
         * The list is passed as given, so an empty list or duplicate entries reach the handler
         * unchanged.
         */
        data class ShowIncentiveList(val incentiveList: List<IncentiveTypeFlow.DefaultIncentiveFlow>) :
            IncentiveFlow()
    }

    sealed class LegendFlow : ScreenFlowStatus() {
        /**
         * The legend type travels as a plain String here, as it does in
         * CommonFlow.NavigateToLegend.
         */
        data class ShowLegendDialogFlow(val legendType: String) : LegendFlow()
    }

    sealed class SkiFlow : ScreenFlowStatus() {
        data class NavigateToSkiTrackMapUri(val uri: String) : SkiFlow()
    }

    sealed class ContentFlow : ScreenFlowStatus() {
        data object NavigateToContent : ContentFlow()
        data class NavigateToContentDetails(val url: String) : ContentFlow()
    }

    sealed class TutorialFlow : ScreenFlowStatus() {
        data object NavigateToTutorial : TutorialFlow()
    }

    sealed class AirQualityFlow : ScreenFlowStatus() {
        data object NavigateToAirQualitySelector : AirQualityFlow()
        data class NavigateToRegionDetail(val regionId: String) :
            AirQualityFlow()

        /**
         * zoom is an unconstrained Int, so any range checks are left to the receiver.
         */
        data class NavigateToFullAirQualityMap(val poiId: String, val zoom: Int) : AirQualityFlow()

        /**
         * As with the weather events, all three identifiers are nullable and none is enforced.
         */
        data class NavigateToPoiDetail(
            val poiId: String?,
            val latitude: String?,
            val longitude: String?
        ) : AirQualityFlow()
    }

    sealed class RateFlow : ScreenFlowStatus() {
        /**
         * screenName may be null.
         */
        data class ShowRateFlow(val screenName: String?) : RateFlow()
    }

    sealed class SeaSportsFlow : ScreenFlowStatus() {
        /**
         * Both fields have defaults, so NavigateToSeaSports() equals NavigateToSeaSports(null,
         * false).
         */
        data class NavigateToSeaSports(
            val poiId: String? = null,
            val showBottom: Boolean = false
        ) : SeaSportsFlow()

        /**
         * selectedSport is a required String with no default.
         */
        data class NavigateToPoiSeaSports(
            val selectedSport: String,
        ) : SeaSportsFlow()

        data class NavigateToCoastalPoint(
            val poiId: String? = null
        ) : SeaSportsFlow()
    }

    /**
     * This hierarchy does not extend ScreenFlowStatus, so it cannot be emitted as a navigation
     * event by itself. It is delivered only inside IncentiveFlow.
     */
    sealed class IncentiveTypeFlow {
        sealed class DefaultIncentiveFlow : IncentiveTypeFlow() {
            /**
             * Every callback in these incentive variants is nullable, so a receiver must handle a
             * missing action. Lambda identity affects equality, as it does for ErrorInfo.
             */
            data class ShowSearchIncentive(
                val poiName: String,
                val settingsAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class ShowPermissionIncentive(
                val settingsAction: (() -> Unit)?,
                val spanAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class ShowAccurateLocationIncentive(
                val settingsAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class ShowWidgetIncentive(
                val settingsAction: (() -> Unit)?,
                val spanAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class HomeSwipe(val action: (() -> Unit)?) : DefaultIncentiveFlow()

            data class ShowChangeManualLocationDialog(val action: (() -> Unit)?) :
                DefaultIncentiveFlow()

            data class ShowDeleteManualLocationDialog(val action: (() -> Unit)?) :
                DefaultIncentiveFlow()

            /**
             * These payload-free variants are data objects, so each is a singleton and compares
             * equal only to itself.
             */
            data object SubscriptionPaymentError : DefaultIncentiveFlow()
            data object SubscriptionGenericError : DefaultIncentiveFlow()

            data object ShowComparatorZonesDialog : DefaultIncentiveFlow()
            data class ShowLayerDialog(
                val action: (() -> Unit)?,
                val secondAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            /**
             * Two independent booleans travel alongside the two optional callbacks, and nothing
             * here forbids any combination of them.
             */
            data class ShowFavouriteDialog(
                val poiName: String,
                val isPoiForeign: Boolean,
                val isSpainConfig: Boolean,
                val action: (() -> Unit)?,
                val secondAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class ShowLanguageDialog(
                val action: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class TutorialNewHome(
                val action: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            data class ShowForceUpdateClima(
                val action: (() -> Unit)?
            ) : DefaultIncentiveFlow()

            /**
             * Like the permission and widget variants, this carries two separately nullable
             * callbacks.
             */
            data class FixedNotificationIncentive(
                val settingsAction: (() -> Unit)?,
                val dismissAction: (() -> Unit)?
            ) : DefaultIncentiveFlow()
        }
    }

    sealed class NotificationFlow : ScreenFlowStatus() {
        /**
         * History is the only variant in NotificationFlow and carries no arguments.
         */
        data object History : NotificationFlow()
    }
}
