/*
 * Defines, for each analytics screen of the app, a fixed ScreenViewDisplayModel and a map of event
 * parameters. AnalyticsAppStructure is a sealed hierarchy: each data object or class passes its
 * display model to the base constructor and overrides getAnalyticsParams. Most overrides start
 * from buildParams, add screen-specific keys such as weatherForecast or province, and end with
 * putContentSponsor or putNonSponsoredDefault, so contentType is usually the last key in insertion
 * order. Every override builds a new map on each call, so callers can change the result without
 * affecting later calls. Constructor fields of the data classes feed the screen name, the params,
 * or both.
 */
package es.zenritec.coretemp.presentation.analytics

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.analytics.model.ScreenViewDisplayModel

/**
 * Each subclass fixes its display model when it is constructed. Data objects therefore hold one
 * shared model, while data classes such as Search or News build theirs from constructor fields.
 * For data subclasses, equality and toString come only from their own constructor fields, not from
 * displayModel.
 */
sealed class AnalyticsAppStructure(val displayModel: ScreenViewDisplayModel) {

    /**
     * Each ErrorType pairs a code string with a number string, and Error copies both into its
     * params as errorType and errorNumber. The nested objects extend ErrorType itself, so a value
     * such as ErrorType.Connection can be passed wherever an ErrorType is expected.
     */
    abstract class ErrorType(val code: String, val number: String) {
        data object Permissions : ErrorType("permissions", "2")
        data object Gps : ErrorType("permissions", "2")
        data object Connection : ErrorType("connection", "3")
        data object External : ErrorType("externalVendor", "4")
    }

    /**
     * This base version returns null, and any subclass that does not override it inherits that
     * null. Because the return type is nullable, callers working through the base type must handle
     * null.
     */
    open fun getAnalyticsParams(): Map<String, String>? = null

    companion object {

        // Only non-empty values are added to the params
        fun buildParams(productView: String, profileType: String?, informationType: String?): LinkedHashMap<String, String> {
            // A LinkedHashMap keeps insertion order, so productView, profileType and
            // informationType come first and any keys a caller adds later follow them.
            val params = LinkedHashMap<String, String>()
            // productView cannot be null, so only emptiness is checked here; profileType and
            // informationType are skipped when null or empty. Example: buildParams("forecast",
            // "maps", null) gives {productView=forecast, profileType=maps}.
            if (productView.isNotEmpty()) params["productView"] = productView
            if (!profileType.isNullOrEmpty()) params["profileType"] = profileType
            if (!informationType.isNullOrEmpty()) params["informationType"] = informationType
            // The result is mutable, which lets callers chain apply to add screen keys and the
            // sponsor marker.
            return params
        }

        /**
         * Writes the sponsor marker into params in place. A non-null sponsor sets contentType to
         * sponsored and stores the sponsor under contentSponsor. Null sets contentType to
         * nonSponsored and adds no contentSponsor key. A value already held under contentType is
         * overwritten.
         */
        fun putContentSponsor(contentSponsor: String?, params: MutableMap<String, String>) {
            if (contentSponsor != null) {
                params["contentType"] = "sponsored"
                params["contentSponsor"] = contentSponsor
            } else {
                params["contentType"] = "nonSponsored"
            }
        }

        /**
         * The default argument is evaluated anew on each call. With no argument the result is
         * therefore a fresh map holding only contentType=nonSponsored; when a map is passed, that
         * same map is marked and returned.
         */
        fun putNonSponsoredDefault(params: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
            // Delegating with null keeps non-sponsored screens and sponsored screens with no
            // sponsor writing identical keys.
            putContentSponsor(null, params)
            return params
        }
    }

    data object MeteoComparatorHome : AnalyticsAppStructure(
        ScreenViewDisplayModel("meteocomparator", "more", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // apply returns the LinkedHashMap itself, so the value putNonSponsoredDefault returns
            // inside the block is ignored and the marked map is what goes out:
            // {productView=forecast, profileType=meteoComparator, contentType=nonSponsored}.
            return buildParams("forecast", "meteoComparator", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object HoursDetails : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_48hours_detail", "home", "monetizable", null, "tab_detail_hours", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // weatherForecast lands after the buildParams keys and before contentType, giving
            // {productView=forecast, profileType=48Hours, informationType=detail,
            // weatherForecast=hours, contentType=nonSponsored}.
            return buildParams("forecast", "48Hours", "detail").apply {
                this["weatherForecast"] = "hours"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object HoursList : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_48hours", "home", "monetizable", null, "tab_hours", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Differs from HoursDetails only in informationType list and in its display model.
            return buildParams("forecast", "48Hours", "list").apply {
                this["weatherForecast"] = "hours"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object DaysList : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_14days", "home", "monetizable", null, "tab_days", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Both this screen and DaysDetails use profileType 14Days; the list reports
            // weatherForecast week while the detail screen reports daily.
            return buildParams("forecast", "14Days", "list").apply {
                this["weatherForecast"] = "week"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object DaysDetails : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_14days_detail", "home", "monetizable", null, "tab_detail_days", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "14Days", "detail").apply {
                this["weatherForecast"] = "daily"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object HistoricalDetails : AnalyticsAppStructure(
        ScreenViewDisplayModel("historical_trend", "home", "monetizable", null, "tab_detail_historical_data", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Pairs profileType trends with weatherForecast month, unlike the other home tabs.
            return buildParams("forecast", "trends", "detail").apply {
                this["weatherForecast"] = "month"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object Meteogram : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_chart", "home", "monetizable", null, "tab_meteogram", true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Shares profileType 48Hours with the hours screens but reports informationType chart
            // and weatherForecast daily.
            return buildParams("forecast", "48Hours", "chart").apply {
                this["weatherForecast"] = "daily"
                putNonSponsoredDefault(this)
            }
        }
    }

    data class Warnings(val isEmpty: Boolean) : AnalyticsAppStructure(
        ScreenViewDisplayModel("warnings_list", "forecast", "monetizable", null, "tab_alerts", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "alerts", "list").apply {
                // The label selects the class's isEmpty flag, so inside apply it is not confused
                // with the map's own isEmpty() function. errorType=noResults is added only when
                // the list is empty.
                if (this@Warnings.isEmpty) this["errorType"] = "noResults"
                putNonSponsoredDefault(this)
            }
        }
    }

    data class WarningsDetails(val region: String, val isEmpty: Boolean) : AnalyticsAppStructure(
        ScreenViewDisplayModel("warnings_detail", "forecast", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "alerts", "detail").apply {
                // province is set directly and skips buildParams' emptiness checks, so the region
                // is stored as given.
                this["province"] = region
                if (this@WarningsDetails.isEmpty) this["errorType"] = "noResults"
                putNonSponsoredDefault(this)
            }
        }
    }

    data class WarningsFilter(val region: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("warnings_filter", "forecast", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Sends the same productView, profileType and informationType as WarningsDetails, adds
            // province, and never adds errorType.
            return buildParams("forecast", "alerts", "detail").apply {
                this["province"] = region
                putNonSponsoredDefault(this)
            }
        }
    }

    data object RedWarningsDialog : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_red_warnings", "forecast", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // informationType is alerts here, and home_alerts is fixed to toast, whereas Home
            // passes its own homeAlerts value under the same key.
            return buildParams("forecast", "alerts", "alerts").apply {
                this["home_alerts"] = "toast"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object WarningsLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("warnings_legend", "forecast", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Only the three buildParams keys and contentType=nonSponsored are sent.
            return buildParams("forecast", "alerts", "detail").apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object MeteogramLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("home_chart_legend", "legend", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The map is returned without a sponsor marker; with both optional values null the
            // result is just {productView=forecast}.
            return buildParams("forecast", null, null)
        }
    }

    /**
     * An empty screenName yields the bare name search, and any other value is appended. Example:
     * Search("ski", "forecast") names the screen search_ski with second argument forecast.
     */
    data class Search(val screenName: String, val productView: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel(
            if (screenName.isNotEmpty()) "search_$screenName" else "search",
            productView,
            "monetizable",
        )
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The params hold only contentType=nonSponsored; productView reaches the display model
            // only, not the params.
            return putNonSponsoredDefault()
        }
    }

    /**
     * SKI maps to ski, BEACHES to beach and any other sport to waterSports, so FilterRegion("SKI",
     * "region") names the screen search_ski_region.
     */
    data class FilterRegion(
        val selectedSport: String,
        val filterType: String,
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel(
            "search_${
                when (selectedSport) {
                    "SKI" -> "ski"
                    "BEACHES" -> "beach"
                    else -> "waterSports"
                }
            }_$filterType",
            "forecast",
            "nonMonetizable",
        )
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // This mapping must stay in step with the one in the display model, or the screen name
            // and profileType will disagree.
            val sport = when (selectedSport) {
                "SKI" -> "ski"
                "BEACHES" -> "beach"
                else -> "waterSports"
            }
            // Example: FilterRegion("BEACHES", "x") gives {productView=forecast,
            // profileType=beach, contentType=nonSponsored}.
            return buildParams("forecast", sport, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    /**
     * SEA_SPORTS and BEACHES get fixed names, and any other type is lowercased. Filter("SKI")
     * names the screen ski_filter and Filter("GOLF") names it golf_filter. Only BEACHES uses
     * forecast as the second argument; everything else uses activities.
     */
    data class Filter(val filterType: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel(
            (when (filterType) {
                "SEA_SPORTS" -> "waterSports"
                "BEACHES" -> "beach"
                else -> filterType.lowercase()
            }) + "_filter",
            if (filterType == "BEACHES") "forecast" else "activities",
            "nonMonetizable",
        )
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Mirrors the display model rule: only BEACHES reports productView forecast.
            val appSection = if (filterType == "BEACHES") "forecast" else "activities"
            // Unknown types map to an empty sport, which buildParams drops. Filter("GOLF")
            // therefore yields {productView=activities, contentType=nonSponsored} with no
            // profileType.
            val sport = when (filterType) {
                "SKI" -> "ski"
                "BEACHES" -> "beach"
                "SEA_SPORTS" -> "waterSports"
                else -> ""
            }
            return buildParams(appSection, sport, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object SplashPermission : AnalyticsAppStructure(
        ScreenViewDisplayModel("location_permission", "onboarding", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // A new map holding only contentType=nonSponsored is returned on each call.
            return putNonSponsoredDefault()
        }
    }

    data object IncentivePermission : AnalyticsAppStructure(
        ScreenViewDisplayModel("consent_geo2", "consents", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    /**
     * homeAlerts is required, while stickyInfo may be null and then leaves sticky_layout out of
     * the params.
     */
    data class Home(
        val homeAlerts: String,
        val stickyInfo: String?,
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel("home", "home", "monetizable", null, null, true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Key order: productView, profileType=home, weatherForecast=daily, home_alerts,
            // optional sticky_layout, then contentType.
            return buildParams("forecast", "home", null).apply {
                this["weatherForecast"] = "daily"
                this["home_alerts"] = homeAlerts
                // sticky_layout is written only when the isNotNull check passes; orEmpty turns the
                // nullable value into the String the map requires.
                if (stickyInfo.isNotNull()) {
                    this["sticky_layout"] = stickyInfo.orEmpty()
                }

                putNonSponsoredDefault(this)
            }
        }
    }

    /**
     * The caller supplies both the first and second display model arguments, so the screen name is
     * not fixed by this class.
     */
    data class PoiDetails(val screenName: String, val screenClass: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel(screenName, screenClass, "monetizable", null, null, true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "home", "detail").apply {
                this["weatherForecast"] = "daily"
                // Passing null here writes contentType=nonSponsored, the same result as
                // putNonSponsoredDefault.
                putContentSponsor(null, this)
            }
        }
    }

    data object More : AnalyticsAppStructure(
        ScreenViewDisplayModel("more_all", "more", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object Settings : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_list", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Settings, Notifications, NotificationsHistory and ConfigNotifications produce the
            // identical map {productView=settings, contentType=nonSponsored}; only their display
            // models tell them apart.
            return buildParams("settings", null, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object SettingsFavorite : AnalyticsAppStructure(
        ScreenViewDisplayModel("favorites_edit", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Although the display model's second argument is settings, the params report
            // productView forecast with profileType favorites.
            return buildParams("forecast", "favorites", "list").apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object SettingsHome : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_home_screen", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object SettingsWidget : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_widget", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object SettingsTerms : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_usageTerms", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object SettingsPrivacy : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_privacyConditions", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object SettingsAirQuality : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_airQuality", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object SettingsLanguage : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_language", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object Notifications : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_notifications", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("settings", null, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object NotificationsHistory : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_notifications_inbox", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("settings", null, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object ConfigNotifications : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_notifications_edit", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("settings", null, null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object SubscriptionDetail : AnalyticsAppStructure(
        ScreenViewDisplayModel("settings_subscriptionAds", "settings", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Result: {productView=subscription, profileType=ads, contentType=nonSponsored}.
            return buildParams("subscription", "ads", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data class MeteoComparatorList(val isHours: Boolean) : AnalyticsAppStructure(
        ScreenViewDisplayModel("meteocomparator_results", "more", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "meteoComparator", "chart").apply {
                // true yields hours and false yields days, which is the only part of the params
                // that depends on the constructor field.
                this["weatherForecast"] = if (isHours) "hours" else "days"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object Maps : AnalyticsAppStructure(
        ScreenViewDisplayModel("maps_map", "maps", "monetizable", null, "tab_map", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The params mark the map screen as hourly forecast data with informationType map.
            return buildParams("forecast", "maps", "map").apply {
                this["weatherForecast"] = "hours"
                putNonSponsoredDefault(this)
            }
        }
    }

    data object MapsLayers : AnalyticsAppStructure(
        ScreenViewDisplayModel("maps_layers", "maps", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // No informationType is sent, so the map holds productView, profileType=maps and
            // contentType.
            return buildParams("forecast", "maps", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object NewsArticle : AnalyticsAppStructure(
        ScreenViewDisplayModel("news_article", "news", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The null profileType is dropped, giving {productView=news, informationType=article,
            // contentType=nonSponsored}.
            return buildParams("news", null, "article").apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    /**
     * category appears both in the screen name and as profileType. An empty category gives the
     * name news_ and leaves profileType out of the params.
     */
    data class News(val category: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("news_$category", "news", "monetizable", null, "tab_news", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("news", category, "list").apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data class Flu(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("flu_list", "health", "monetizable", "flu", "tab_flu", false),
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The sponsor comes from the caller, so this screen is marked sponsored whenever
            // contentSponsor is non-null.
            return buildParams("health", "flu", "list").apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data object FluLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("flu_legend", "health", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // No sponsor marker is added, so the map is {productView=health, profileType=flu}.
            return buildParams("health", "flu", null)
        }
    }

    data class Pollen(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("pollen_list", "health", "monetizable", "pollen", "tab_pollen", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("health", "pollen", "list").apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class PollenDetail(val region: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("pollen_detail", "health", "monetizable", "pollen")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("health", "pollen", "detail").apply {
                // region goes under province before the sponsor keys, so those keys stay last in
                // insertion order.
                this["province"] = region
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class AirQuality(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("airQuality_list", "health", "monetizable", "pollution", "tab_air", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("health", "airQuality", "list").apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class AirQualityMap(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("airQuality_map", "health", "monetizable", "pollution", "tab_air", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("health", "airQuality", "map").apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data object AirQualityLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("airQuality_legend", "health", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // No sponsor marker and no informationType: the result is {productView=health,
            // profileType=airQuality}.
            return buildParams("health", "airQuality", null)
        }
    }

    data class AirQualityDetails(val mainStation: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("airQuality_detail", "health", "monetizable", "pollution")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("health", "airQuality", "detail").apply {
                // The main station value is sent under the province key.
                this["province"] = mainStation
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class BeachInfo(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("beach_info", "forecast", "monetizable", "beaches")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The params report productView activities, while the display model's second argument
            // is forecast.
            return buildParams("activities", "beach", null).apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class BeachesMap(val province: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("beach_map", "forecast", "monetizable", "beaches")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "beach", "map").apply {
                // province is copied as given, ahead of contentType and any contentSponsor.
                this["province"] = province
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class Beaches(val province: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("beach_list", "forecast", "monetizable", "beaches", "tab_beach", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "beach", "list").apply {
                this["province"] = province
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class Coasts(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("coasts_list", "forecast", "monetizable", "coasts", "tab_coastal_forecast", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "coasts", "list").apply {
                // The whole-coast list always reports province all rather than a caller value.
                this["province"] = "all"
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class CoastDetails(val mapType: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("coasts_detail_$mapType", "forecast", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // mapType affects only the screen name, and this map carries no contentType key.
            return buildParams("forecast", "coasts", "detail").apply {
                this["province"] = "all"
            }
        }
    }

    data class TidesDetails(val province: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("beach_tides", "forecast", "monetizable", "beaches", null, true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Sends the same base keys as DaysDetails (14Days, detail, weatherForecast=daily),
            // plus province and the sponsor marker.
            return buildParams("forecast", "14Days", "detail").apply {
                this["weatherForecast"] = "daily"
                this["province"] = province
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class Ski(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("ski_list", "activities", "monetizable", "ski", "tab_ski", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("activities", "ski", "list").apply {
                // province is fixed to all, as on Coasts and SkiMap.
                this["province"] = "all"
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SkiInfo(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("ski_activities", "forecast", "monetizable", "ski")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // No informationType and no province; only the sponsor marker is added to the base
            // keys.
            return buildParams("activities", "ski", null).apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SkiMap(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("ski_map", "activities", "monetizable", "ski")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("activities", "ski", "map").apply {
                this["province"] = "all"
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SkiTrailMap(val name: String, val region: String, val municipality: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("ski_stationMap", "activities", "nonMonetizable", "ski")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The station's name, municipality and region go to productLocation, productCity and
            // province, in that insertion order.
            return buildParams("activities", "ski", "detail").apply {
                this["productLocation"] = name
                this["productCity"] = municipality
                this["province"] = region
                // A null sponsor always results in contentType=nonSponsored.
                putContentSponsor(null, this)
            }
        }

        // This screen never has a sponsor
        override fun toString(): String =
            "SkiTrailMap(name=$name, region=$region, municipality=$municipality, contentSponsor=null)"
    }

    data class SkiSkiCams(
        val name: String,
        val region: String,
        val municipality: String,
        val contentSponsor: String?
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel("ski_skicams", "activities", "monetizable", "ski")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Shares the location keys with SkiTrailMap, adds weatherForecast=hours, and uses
            // informationType webcams.
            return buildParams("activities", "ski", "webcams").apply {
                this["weatherForecast"] = "hours"
                this["productLocation"] = name
                this["productCity"] = municipality
                this["province"] = region
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class PssRainGraph(val region: String, val municipality: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("precipitation_chart", "forecast", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // municipality and region are sent as productCity and province, followed by
            // weatherForecast=hours.
            return buildParams("forecast", "alerts", "chart").apply {
                this["productCity"] = municipality
                this["province"] = region
                this["weatherForecast"] = "hours"
                putNonSponsoredDefault(this)
            }
        }
    }

    data class SeaSportsSelector(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("waterSports_list", "activities", "monetizable", "marine", "tab_nautic_sports", false)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The selector sends no informationType; the sport-specific screens below add list or
            // map.
            return buildParams("activities", "waterSports", null).apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SeaSport(
        val sport: String,
        val province: String,
        val contentSponsor: String?
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel("waterSports_${sport}_list", "activities", "monetizable", "marine")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // sport shapes only the screen name, such as waterSports_surf_list for sport surf; the
            // params keep profileType waterSports.
            return buildParams("activities", "waterSports", "list").apply {
                this["province"] = province
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SeaSportMap(
        val sport: String,
        val province: String,
        val contentSponsor: String?
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel("waterSports_${sport}_map", "activities", "monetizable", "marine")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Same keys as SeaSport except informationType map.
            return buildParams("activities", "waterSports", "map").apply {
                this["province"] = province
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data class SeaSportsDetails(val screenName: String, val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel(screenName, "forecast", "monetizable", "marine", null, true)
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The caller-supplied screen name goes to the display model, and the params match
            // Meteogram's apart from the sponsor marker.
            return buildParams("forecast", "48Hours", "chart").apply {
                this["weatherForecast"] = "daily"
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data object Rating : AnalyticsAppStructure(
        ScreenViewDisplayModel("post_score", "rating", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Returned without a sponsor marker: {productView=rating, profileType=postScore}.
            return buildParams("rating", "postScore", null)
        }
    }

    data object SeaLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("sea/legend", "forecast", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // SeaLegend, WavesLegend and WindLegend send the identical map {productView=forecast,
            // profileType=coasts, contentType=nonSponsored}.
            return buildParams("forecast", "coasts", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object WavesLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("waves/legend", "forecast", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "coasts", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    data object WindLegend : AnalyticsAppStructure(
        ScreenViewDisplayModel("wind/legend", "forecast", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return buildParams("forecast", "coasts", null).apply {
                putNonSponsoredDefault(this)
            }
        }
    }

    /**
     * The screen name is suffixed with /error, so Error("home", ErrorType.Connection) names the
     * screen home/error.
     */
    data class Error(
        val screenName: String,
        val errorType: ErrorType,
    ) : AnalyticsAppStructure(
        ScreenViewDisplayModel("$screenName/error", "error", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // Only the two error keys are sent, with no productView and no sponsor marker. For
            // Connection the result is {errorType=connection, errorNumber=3}.
            return LinkedHashMap<String, String>().apply {
                this["errorType"] = errorType.code
                this["errorNumber"] = errorType.number
            }
        }
    }

    /**
     * Splash is a plain class, so two instances with the same sponsor are not equal and toString
     * shows no fields.
     */
    class Splash(val contentSponsor: String?) : AnalyticsAppStructure(
        ScreenViewDisplayModel("splash", "onboarding", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // The map starts empty, so it holds only contentType plus contentSponsor when a
            // sponsor is given.
            return LinkedHashMap<String, String>().apply {
                putContentSponsor(contentSponsor, this)
            }
        }
    }

    data object SplashSearch : AnalyticsAppStructure(
        ScreenViewDisplayModel("search_onboarding", "onboarding", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // SplashSearch and the tutorial screens below return the same single-key map; only
            // their display models differ.
            return putNonSponsoredDefault()
        }
    }

    data object TutorialTabBar : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_mainMenu", "tutorial", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object TutorialNewDesign : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_design", "tutorial", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object TutorialFavs : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_favorites", "tutorial", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object TutorialGeo : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_geo", "tutorial", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    /**
     * The display model's second argument is tutorial_update here, while the other tutorial
     * screens use tutorial.
     */
    data object TutorialSwipeHome : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_swipe", "tutorial_update", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data object TutorialScroll : AnalyticsAppStructure(
        ScreenViewDisplayModel("tutorial_scroll", "tutorial", "nonMonetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            return putNonSponsoredDefault()
        }
    }

    data class VideoForecast(val videoAds: String) : AnalyticsAppStructure(
        ScreenViewDisplayModel("video_forecast", "home", "monetizable")
    ) {
        override fun getAnalyticsParams(): Map<String, String> {
            // videoAds is copied as given under video_ads, after the 48Hours detail keys and
            // before contentType.
            return buildParams("forecast", "48Hours", "detail").apply {
                this["video_ads"] = videoAds
                putNonSponsoredDefault(this)
            }
        }
    }
}
