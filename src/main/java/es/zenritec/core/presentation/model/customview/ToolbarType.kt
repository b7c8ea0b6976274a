/*
 * Defines the fixed set of toolbar variants a screen can ask for, each paired with an optional
 * Android string resource ID for its title. All variants but one are singleton objects whose title
 * is fixed at compile time. Custom instead carries a title string given at runtime. Because the
 * class is sealed, a when over ToolbarType can be exhaustive without an else branch.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R

/**
 * titleRes is an R.string ID from the app module. Null means the variant has no resource title,
 * which holds for PoiDetails, More, NoInfo and Custom.
 */
sealed class ToolbarType(val titleRes: Int?) {
    object Legal : ToolbarType(titleRes = R.string.settings_legal_title)
    object Privacy : ToolbarType(titleRes = R.string.settings_privacy_policy)
    object ReportBugs : ToolbarType(titleRes = R.string.settings_help_us_report_bugs)
    object SendFeedback : ToolbarType(titleRes = R.string.settings_help_us_send_feedback)
    /**
     * News and EditorialContent share the same title resource, so code that must tell these two
     * apart has to compare the objects, not titleRes.
     */
    object News : ToolbarType(titleRes = R.string.editorial_content_title)
    object PoiDetails : ToolbarType(titleRes = null)
    object SelectMunicipality : ToolbarType(titleRes = R.string.municipality)
    object SelectProvince : ToolbarType(titleRes = R.string.province)
    object Filter : ToolbarType(titleRes = R.string.filter)
    object MeteoComparator : ToolbarType(titleRes = R.string.comparator_weather_title)
    object CompareWeather : ToolbarType(titleRes = R.string.comparator_weather_time_title)
    object Warning : ToolbarType(titleRes = R.string.warnings_title)
    object AirQuality : ToolbarType(titleRes = R.string.pollution_title)
    object AirQualityLegend : ToolbarType(titleRes = R.string.pollution_legend_title)
    object Pollen : ToolbarType(titleRes = R.string.pollen_title)
    object Coasts : ToolbarType(titleRes = R.string.coast_title)
    object Beach : ToolbarType(titleRes = R.string.beaches_title)
    object Ski : ToolbarType(titleRes = R.string.ski_title)
    object SkiCams : ToolbarType(titleRes = R.string.ski_cams_title)
    object SkiTrackMap : ToolbarType(titleRes = R.string.ski_track_map_title)
    object SeaSports : ToolbarType(titleRes = R.string.sea_sports)
    object More : ToolbarType(titleRes = null)
    object NoInfo : ToolbarType(titleRes = null)
    object Flu : ToolbarType(titleRes = R.string.flu_legend_title)
    object Settings : ToolbarType(titleRes = R.string.settings_title)
    object SettingsLanguage : ToolbarType(titleRes = R.string.settings_section_language)
    object WaveLegend : ToolbarType(titleRes = R.string.maps_legend_waves_title)
    object WindLegend : ToolbarType(titleRes = R.string.maps_legend_wind_title)
    object FavoritesEdit : ToolbarType(titleRes = R.string.edit)
    object SeaTemperatureLegend : ToolbarType(titleRes = R.string.maps_legend_sea_temp_title)
    object Subscription : ToolbarType(titleRes = R.string.subscription_ads_free_title)
    object EditorialContent : ToolbarType(titleRes = R.string.editorial_content_title)
    object MeteogramLegend : ToolbarType(titleRes = R.string.meteogram_legend_title)
    object SettingsHome : ToolbarType(titleRes = R.string.settings_home_screen_title)
    object NotificationsHome : ToolbarType(titleRes = R.string.settings_notifications_title)
    object WidgetConfig : ToolbarType(titleRes = R.string.widget_navigation_title)
    object NotificationsHistory :
        ToolbarType(titleRes = R.string.settings_section_notifications_inbox)
    object NotificationsLocations : ToolbarType(titleRes = R.string.settings_notifications_locations)
    /**
     * SettingsAirQuality reuses the same pollution_title resource as AirQuality, so both toolbars
     * show identical text.
     */
    object SettingsAirQuality : ToolbarType(titleRes = R.string.pollution_title)
    object PssRain : ToolbarType(titleRes = R.string.alert_precipitations_pss)
    object RainGraphLegend : ToolbarType(titleRes = R.string.rain_graph_legend_title)
    object ForecastVideo : ToolbarType(titleRes = R.string.forecast_video_title)

    /**
     * As a data class, two Custom values with the same customTitle are equal, while each object
     * above equals only itself. titleRes is always null here, so customTitle is the only title
     * source.
     */
    data class Custom(val customTitle: String) : ToolbarType(titleRes = null)
}
