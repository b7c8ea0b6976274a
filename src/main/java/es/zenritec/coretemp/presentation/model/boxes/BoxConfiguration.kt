/*
 * Bundles the flags and optional event handlers that box displays receive into one immutable
 * value. Every property except isUserSubscribed has a default, so callers name only what they
 * need, and isUserSubscribed must always be given. The handlers are nullable and default to null,
 * so each place that calls one has to tolerate a missing handler, for example with a safe call.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel
import java.time.ZonedDateTime

/**
 * As a data class, equals and hashCode cover every property. That includes the lambdas, which
 * compare by reference, and nowTime, whose default ZonedDateTime.now() runs at each construction
 * that omits it, so two otherwise identical configurations built moments apart are unequal.
 * Handlers typed with Any, Any? or Pair<*, *> carry no static type, so receivers must check or
 * cast their arguments themselves.
 */
data class BoxConfiguration(
    val locationEnabled: Boolean = false,
    val hasToScroll: Boolean = false,
    val isPurchaseEnabled: Boolean = true,
    val isUserSubscribed: Boolean,
    val hasUnreadNotifications: Boolean = false,
    val onFavoriteClick: ((Any) -> Unit)? = null,
    val onSearchClick: (() -> Unit)? = null,
    val onSettingsClick: (() -> Unit)? = null,
    val onShareClick: (() -> Unit)? = null,
    val onCtaAlertsAction: ((Boolean) -> Unit)? = null,
    val onLegendAction: ((LegendTypeModel) -> Unit)? = null,
    val onEditorialContentAction: ((Any) -> Unit)? = null,
    val onShareContentAction: ((Any) -> Unit)? = null,
    val onPlaceContentAction: ((PlaceDisplayModel) -> Unit)? = null,
    val onHoursViewed: (() -> Unit)? = null,
    val onDaysViewed: (() -> Unit)? = null,
    val onNewsViewed: (() -> Unit)? = null,
    val onMoonViewed: (() -> Unit)? = null,
    val onHistoricViewed: (() -> Unit)? = null,
    val onHomeSegmentsViewed: (() -> Unit)? = null,
    val onSkiNearbyStationViewed: (() -> Unit)? = null,
    val onHoursHeightSelected: ((Int) -> Unit)? = null,
    val onDaysHeightSelected: ((Int) -> Unit)? = null,
    val onDayItemSelected: ((String) -> Unit)? = null,
    val onHourItemSelected: ((String) -> Unit)? = null,
    val onHourButtonsAction: ((Pair<*, *>) -> Unit)? = null,
    val onDaysButtonsAction: ((Pair<*, *>) -> Unit)? = null,
    val onOpenMeteogramClick: (() -> Unit)? = null,
    val onVideoButtonAction: ((String?) -> Unit)? = null,
    val onOpenMoreHistoricClick: (() -> Unit)? = null,
    val onOpenMoreStationsClick: (() -> Unit)? = null,
    val onDaysButtonClick: (() -> Unit)? = null,
    val onTideButtonClick: ((String) -> Unit)? = null,
    val onTooltipDismiss: (() -> Unit)? = null,
    val nowTime: ZonedDateTime = ZonedDateTime.now(),
    val homeBehaviour: String = "",
    val onTrackBoxInteraction: ((Any?) -> Unit)? = null,
    val onForecastMapAction: ((Any?, String?, Any?) -> Unit)? = null,
    val onLinkingInfoReceived: ((Any?) -> Unit)? = null,
    val onBoxActionClicked: ((BoxDisplayModel, Any?) -> Unit)? = null
)
