/*
 * Defines a closed set of display descriptors for weather and place detail rows, each giving an
 * optional drawable resource id, an optional string resource id for the caption and an optional
 * key string. Most cases are singletons with fixed values. A few are data classes whose icon or
 * caption is computed once, at construction, from the argument they carry: wind direction, moon
 * status or a nullable flag for the precipitation title. A caller picks a case and reads the three
 * properties; because the class is sealed, a `when` over it can cover every case without an else
 * branch.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * The annotations let lint check that icon holds a drawable id and caption a string id, though
 * both may be null. typeKey is null for most cases and an uppercase key for some; it is not
 * unique, since SnowMaxThickness and SnowMinThickness share one, so it cannot identify a case on
 * its own.
 */
sealed class WeatherItemType(
    @DrawableRes val icon: Int?,
    @StringRes val caption: Int?,
    val typeKey: String?
) {
    /**
     * As a data object, each singleton gets a toString equal to its name and compares equal only
     * to itself, so two cases with identical resources are still different values.
     */
    data object Temperature : WeatherItemType(
        icon = R.drawable.icon_line_temperature,
        caption = R.string.settings_section_units_temp,
        typeKey = null
    )

    /**
     * Uses the same icon as TemperatureHigh but a different caption; the two are kept apart only
     * by which object is chosen.
     */
    data object TemperatureMax : WeatherItemType(
        icon = R.drawable.icon_line_temperature_high,
        caption = R.string.historical_cta_temp_max_title,
        typeKey = null
    )

    data object TemperatureMin : WeatherItemType(
        icon = R.drawable.icon_line_temperature_low,
        caption = R.string.historical_cta_temp_min_title,
        typeKey = null
    )

    /**
     * One of the cases with a non-null typeKey; nothing in this file reads the key.
     */
    data object WaterTemperature : WeatherItemType(
        icon = R.drawable.icon_line_temperature_water,
        caption = R.string.today_sea_temp_caption,
        typeKey = "WATER_TEMPERATURE"
    )

    /**
     * Shares its icon with TemperatureMax but takes its caption from the forecast detail strings
     * rather than the historical ones.
     */
    data object TemperatureHigh : WeatherItemType(
        icon = R.drawable.icon_line_temperature_high,
        caption = R.string.forecast_detail_temp_max,
        typeKey = null
    )
    /**
     * Counterpart to TemperatureHigh, sharing its icon with TemperatureMin.
     */
    data object TemperatureLow : WeatherItemType(
        icon = R.drawable.icon_line_temperature_low,
        caption = R.string.forecast_detail_temp_min,
        typeKey = null
    )

    data object FeelsLike : WeatherItemType(
        icon = R.drawable.icon_line_feels_like,
        caption = R.string.forecast_detail_feels_like,
        typeKey = null
    )

    data object Wind : WeatherItemType(
        icon = R.drawable.icon_line_wind,
        caption = R.string.today_wind_caption,
        typeKey = "WIND"
    )

    data object UV : WeatherItemType(
        icon = R.drawable.icon_line_uv,
        caption = R.string.today_uv_caption,
        typeKey = "UV"
    )

    /**
     * Gusts and GustWind share the same caption; Gusts reuses the plain wind icon and carries a
     * typeKey, while GustWind has its own icon and no key.
     */
    data object Gusts : WeatherItemType(
        icon = R.drawable.icon_line_wind,
        caption = R.string.today_gusts_caption_long,
        typeKey = "GUSTS"
    )

    data object GustWind : WeatherItemType(
        icon = R.drawable.icon_line_gust_wind,
        caption = R.string.today_gusts_caption_long,
        typeKey = null
    )

    /**
     * The icon is read from wind when the instance is built and is null when wind is null; the
     * caption is fixed. Because this is a data class, two WindArrow values are equal only when
     * their wind values are equal.
     */
    data class WindArrow(val wind: WindDirection?) : WeatherItemType(
        icon = wind?.icon,
        caption = R.string.today_wind_caption,
        typeKey = null
    )

    data object Humidity : WeatherItemType(
        icon = R.drawable.icon_line_drop,
        caption = R.string.forecast_detail_humidity,
        typeKey = null
    )

    data object Pressure : WeatherItemType(
        icon = R.drawable.icon_line_pressure,
        caption = R.string.forecast_detail_air_pressure,
        typeKey = null
    )

    /**
     * Has a typeKey, unlike the neighbouring Humidity, Pressure and Thunder cases.
     */
    data object Cloudiness : WeatherItemType(
        icon = R.drawable.icon_line_cloud,
        caption = R.string.today_cloudiness_caption,
        typeKey = "CLOUDINESS"
    )

    data object Thunder : WeatherItemType(
        icon = R.drawable.icon_line_thunder,
        caption = R.string.forecast_detail_prob_storm,
        typeKey = null
    )

    /**
     * The caption is picked from the three states of the nullable flag, so null is a separate case
     * from false. For example, RainPrecipitation(true).caption is forecast_detail_prob_precip,
     * RainPrecipitation(false).caption is today_legend_precipitation_title, and
     * RainPrecipitation(null).caption is today_rain_caption.
     */
    data class RainPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            icon = R.drawable.icon_line_umbrella,
            caption = when (isExtendedTitle) {
                // Even for a null flag a caption is always supplied, so every precipitation case
                // has a non-null caption.
                null -> R.string.today_rain_caption
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
            },
            typeKey = "RAIN_PRECIP"
        )

    /**
     * Repeats the caption mapping of RainPrecipitation and differs only in icon and typeKey; the
     * mapping is written out separately in each precipitation case, so a change to one does not
     * reach the others.
     */
    data class SnowPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            icon = R.drawable.icon_micro_snow,
            caption = when (isExtendedTitle) {
                null -> R.string.today_rain_caption
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
            },
            typeKey = "SNOW_PRECIP"
        )

    /**
     * Same three-way caption choice as the other precipitation cases, with its own icon and
     * typeKey.
     */
    data class MixedPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            icon = R.drawable.icon_micro_snow_drop,
            caption = when (isExtendedTitle) {
                null -> R.string.today_rain_caption
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
            },
            typeKey = "MIXED_PRECIP"
        )

    /**
     * Same caption rule again; the umbrella-with-slash icon and the NO_PRECIP key tell this case
     * apart from the others.
     */
    data class NoPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            icon = R.drawable.icon_line_umbrella_no,
            caption = when (isExtendedTitle) {
                null -> R.string.today_rain_caption
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
            },
            typeKey = "NO_PRECIP"
        )

    data object Sunset : WeatherItemType(
        icon = R.drawable.icon_line_sunset,
        caption = R.string.forecast_detail_sunset,
        typeKey = null
    )

    data object Sunrise : WeatherItemType(
        icon = R.drawable.icon_line_sunrise,
        caption = R.string.forecast_detail_sunrise,
        typeKey = null
    )

    /**
     * moon is non-null, so the icon is whatever moon.icon holds at construction; the caption is
     * always the moon phase string.
     */
    data class Moon(val moon: MoonStatus) : WeatherItemType(
        icon = moon.icon,
        caption = R.string.forecast_detail_moon_phase,
        typeKey = null
    )

    /**
     * date does not affect the icon or the caption, but as a data-class property it takes part in
     * equals, so two HighTide values with different dates are not equal.
     */
    data class HighTide(val date: String?) : WeatherItemType(
        icon = R.drawable.ic_tide_min,
        caption = R.string.tidal_cta_high_tide,
        typeKey = null
    )

    /**
     * Same shape as HighTide: date is carried along and compared, while the resources are fixed.
     */
    data class LowTide(val date: String?) : WeatherItemType(
        icon = R.drawable.ic_tide_max,
        caption = R.string.tidal_cta_low_tide,
        typeKey = null
    )

    /**
     * An object rather than a data class, so it carries no date; it reuses the HighTide caption
     * with a peak icon.
     */
    data object HighTideDetails : WeatherItemType(
        icon = R.drawable.ic_peak_up,
        caption = R.string.tidal_cta_high_tide,
        typeKey = null
    )

    /**
     * Shares its caption with LowTide and differs only by its peak icon and by having no date.
     */
    data object LowTideDetails : WeatherItemType(
        icon = R.drawable.ic_peak_down,
        caption = R.string.tidal_cta_low_tide,
        typeKey = null
    )

    data object TemperatureAverage : WeatherItemType(
        icon = R.drawable.icon_line_temperature,
        caption = R.string.historical_cta_temp_title,
        typeKey = null
    )

    data object Rain : WeatherItemType(
        icon = R.drawable.icon_line_rain,
        caption = R.string.historical_cta_rain_title,
        typeKey = null
    )

    data object RainAccumulation : WeatherItemType(
        icon = R.drawable.icon_line_rain_accumulation,
        caption = R.string.historical_cta_rain_accumulation_title,
        typeKey = null
    )

    data object WindAverage : WeatherItemType(
        icon = R.drawable.icon_line_gust_wind,
        caption = R.string.historical_cta_wind_title,
        typeKey = null
    )

    /**
     * WavesHeight and WavesLevel share one caption and differ in icon and typeKey.
     */
    data object WavesHeight : WeatherItemType(
        icon = R.drawable.icon_line_sea_wave,
        caption = R.string.today_waves_height_caption,
        typeKey = "WAVES_HEIGHT"
    )

    data object WavesLevel : WeatherItemType(
        icon = R.drawable.icon_line_waves,
        caption = R.string.today_waves_height_caption,
        typeKey = "WAVES_LEVEL"
    )

    data object WavesPeriod : WeatherItemType(
        icon = R.drawable.icon_line_clock,
        caption = R.string.today_waves_period_caption,
        typeKey = "WAVES_PERIOD"
    )

    data object SkiKmOpened : WeatherItemType(
        icon = R.drawable.icon_km_opened,
        caption = R.string.ski_info_km_opened,
        typeKey = null
    )

    data object SkiBlackPistes : WeatherItemType(
        icon = R.drawable.icon_ski_black_pistes,
        caption = R.string.ski_info_black_pistes,
        typeKey = null
    )

    data object SkiBluePistes : WeatherItemType(
        icon = R.drawable.icon_ski_blue_pistes,
        caption = R.string.ski_info_blue_pistes,
        typeKey = null
    )

    data object SkiGreenPistes : WeatherItemType(
        icon = R.drawable.icon_ski_green_pistes,
        caption = R.string.ski_info_green_pistes,
        typeKey = null
    )

    data object SkiRedPistes : WeatherItemType(
        icon = R.drawable.icon_ski_red_pistes,
        caption = R.string.ski_info_red_pistes,
        typeKey = null
    )

    data object SkiLifts : WeatherItemType(
        icon = R.drawable.icon_lifts,
        caption = R.string.ski_info_lifts,
        typeKey = null
    )

    data object SkiPistes : WeatherItemType(
        icon = R.drawable.icon_flag,
        caption = R.string.ski_info_pistes_opened,
        typeKey = null
    )

    /**
     * The open and closed station cases share a caption, so only the icon shows which state is
     * meant.
     */
    data object SkiStationOpened : WeatherItemType(
        icon = R.drawable.icon_ok_check,
        caption = R.string.ski_info_description,
        typeKey = null
    )

    data object SkiStationClosed : WeatherItemType(
        icon = R.drawable.icon_ko_check,
        caption = R.string.ski_info_description,
        typeKey = null
    )

    data object SkiItineraries : WeatherItemType(
        icon = R.drawable.icon_ski_itinerates,
        caption = R.string.ski_info_itineraries,
        typeKey = null
    )

    data object SnowType : WeatherItemType(
        icon = R.drawable.icon_line_snow,
        caption = R.string.today_snow_type_caption,
        typeKey = "SNOW_TYPE"
    )

    data object AvalancheRisk : WeatherItemType(
        icon = R.drawable.icon_avalanche,
        caption = R.string.today_snow_avalanche_caption,
        typeKey = null
    )

    /**
     * Has the same typeKey as SnowMinThickness; anything keyed on typeKey alone treats the two as
     * one.
     */
    data object SnowMaxThickness : WeatherItemType(
        icon = R.drawable.ic_thickness_max,
        caption = R.string.today_snow_max_thickness_caption,
        typeKey = "SNOW_THICKNESS"
    )

    data object SnowMinThickness : WeatherItemType(
        icon = R.drawable.ic_thickness_min,
        caption = R.string.today_snow_min_thickness_caption,
        typeKey = "SNOW_THICKNESS"
    )

    data object SkiTypeCross : WeatherItemType(
        icon = R.drawable.icon_snowboard,
        caption = R.string.today_snow_cross_caption,
        typeKey = null
    )

    data object SkiTypeMountain : WeatherItemType(
        icon = R.drawable.icon_poi_ski,
        caption = R.string.today_snow_montain_caption,
        typeKey = null
    )

    /**
     * All beach cases from here to the end have a null typeKey and differ only in icon and
     * caption.
     */
    data object BeachSand : WeatherItemType(
        icon = R.drawable.ic_beach_sand_composition,
        caption = R.string.beach_info_char_composition,
        typeKey = null
    )

    data object BeachSandType : WeatherItemType(
        icon = R.drawable.ic_beach_sand_type,
        caption = R.string.beach_info_char_sand_type,
        typeKey = null
    )

    data object BeachDeepSea : WeatherItemType(
        icon = R.drawable.ic_beach_deep_sea,
        caption = R.string.beach_info_char_anchoring_area,
        typeKey = null
    )

    data object BeachLength : WeatherItemType(
        icon = R.drawable.ic_beach_length,
        caption = R.string.beach_info_char_length,
        typeKey = null
    )

    data object BeachWidth : WeatherItemType(
        icon = R.drawable.ic_beach_width,
        caption = R.string.beach_info_char_width,
        typeKey = null
    )

    data object BeachNudist : WeatherItemType(
        icon = R.drawable.ic_beach_nudist,
        caption = R.string.beach_nudist,
        typeKey = null
    )

    data object BeachUrbanization : WeatherItemType(
        icon = R.drawable.ic_beach_urbanization,
        caption = R.string.beach_info_char_urbanization,
        typeKey = null
    )

    data object BeachBath : WeatherItemType(
        icon = R.drawable.ic_beach_bath,
        caption = R.string.beach_info_char_bath_conditions,
        typeKey = null
    )

    data object BeachOccupation : WeatherItemType(
        icon = R.drawable.ic_beach_people,
        caption = R.string.beach_info_char_occupation,
        typeKey = null
    )
}
