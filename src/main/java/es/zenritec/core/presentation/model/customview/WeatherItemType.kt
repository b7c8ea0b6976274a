/*
 * Describes each labelled row a weather, beach, tide or ski view can show as a subtype that fixes
 * a drawable resource for the icon, a string resource for the title and, for some rows, a string
 * key. Rows that never vary are singleton objects. Rows whose icon, title or payload depends on
 * input are data classes that compute the resources inside their call to the base constructor.
 * Because the class is sealed, a `when` over an instance can list every subtype and need no else
 * branch.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.MoonStatus
import es.zenritec.coretemp.presentation.model.customview.WindDirection

/**
 * Both resource IDs are nullable at this level; among the subtypes here, WindArrow can pass a null
 * icon, while every title is supplied. key defaults to null and is set only on the subtypes that
 * pass it explicitly, and no two of those share a value.
 */
sealed class WeatherItemType(
    val iconRes: Int?,
    val titleRes: Int?,
    val key: String? = null
) {
    /**
     * Each of the four precipitation types maps isExtendedTitle to one of three titles with the
     * same when, so a change to one mapping has to be repeated in all four to keep them matching.
     * Equality includes the flag, so SnowPrecipitation(true) differs from SnowPrecipitation(null)
     * even though both carry the key "SNOW_PRECIP".
     */
    data class SnowPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            iconRes = R.drawable.icon_micro_snow,
            titleRes = when (isExtendedTitle) {
                /**
                 * For example, RainPrecipitation(true) gets the precipitation-probability title,
                 * while RainPrecipitation(false) gets the precipitation legend title.
                 */
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
                /**
                 * A null flag is a case of its own that picks a third caption rather than falling
                 * back to either the true or false branch.
                 */
                null -> R.string.today_rain_caption
            },
            key = "SNOW_PRECIP"
        )

    /**
     * Differs from SnowPrecipitation only in its icon and key.
     */
    data class RainPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            iconRes = R.drawable.icon_line_umbrella,
            titleRes = when (isExtendedTitle) {
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
                null -> R.string.today_rain_caption
            },
            key = "RAIN_PRECIP"
        )

    data class MixedPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            iconRes = R.drawable.icon_micro_snow_drop,
            titleRes = when (isExtendedTitle) {
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
                null -> R.string.today_rain_caption
            },
            key = "MIXED_PRECIP"
        )

    /**
     * Takes the same flag as the precipitation types, so a no-precipitation row gets the same
     * three title choices.
     */
    data class NoPrecipitation(val isExtendedTitle: Boolean?) :
        WeatherItemType(
            iconRes = R.drawable.icon_line_umbrella_no,
            titleRes = when (isExtendedTitle) {
                true -> R.string.forecast_detail_prob_precip
                false -> R.string.today_legend_precipitation_title
                null -> R.string.today_rain_caption
            },
            key = "NO_PRECIP"
        )

    /**
     * The temperature objects set no key, so key stays null for them.
     */
    object Temperature : WeatherItemType(
        iconRes = R.drawable.icon_line_temperature,
        titleRes = R.string.settings_section_units_temp,
    )

    object TemperatureHigh : WeatherItemType(
        iconRes = R.drawable.icon_line_temperature_high,
        titleRes = R.string.forecast_detail_temp_max,
    )

    object TemperatureLow : WeatherItemType(
        iconRes = R.drawable.icon_line_temperature_low,
        titleRes = R.string.forecast_detail_temp_min,
    )

    object FeelsLike : WeatherItemType(
        iconRes = R.drawable.icon_line_feels_like,
        titleRes = R.string.forecast_detail_feels_like,
    )

    /**
     * Unlike the air temperature rows, this one carries a key.
     */
    object WaterTemperature : WeatherItemType(
        iconRes = R.drawable.icon_line_temperature_water,
        titleRes = R.string.today_sea_temp_caption,
        key = "WATER_TEMPERATURE"
    )

    object Humidity : WeatherItemType(
        iconRes = R.drawable.icon_line_drop,
        titleRes = R.string.forecast_detail_humidity,
    )

    object Thunder : WeatherItemType(
        iconRes = R.drawable.icon_line_thunder,
        titleRes = R.string.forecast_detail_prob_storm,
    )

    object Cloudiness : WeatherItemType(
        iconRes = R.drawable.icon_line_cloud,
        titleRes = R.string.today_cloudiness_caption,
        key = "CLOUDINESS"
    )

    object UV : WeatherItemType(
        iconRes = R.drawable.icon_line_uv,
        titleRes = R.string.today_uv_caption,
        key = "UV"
    )

    object Pressure : WeatherItemType(
        iconRes = R.drawable.icon_line_pressure,
        titleRes = R.string.forecast_detail_air_pressure,
    )

    object Sunrise : WeatherItemType(
        iconRes = R.drawable.icon_line_sunrise,
        titleRes = R.string.forecast_detail_sunrise,
    )

    object Sunset : WeatherItemType(
        iconRes = R.drawable.icon_line_sunset,
        titleRes = R.string.forecast_detail_sunset,
    )

    /**
     * The icon is read from the given phase's icon property, so it changes with the phase while
     * the title stays fixed.
     */
    data class Moon(val moon: MoonStatus) : WeatherItemType(
        iconRes = moon.icon,
        titleRes = R.string.forecast_detail_moon_phase,
    )

    object Wind : WeatherItemType(
        iconRes = R.drawable.icon_line_wind,
        titleRes = R.string.today_wind_caption,
        key = "WIND"
    )

    /**
     * Reuses the Wind icon and adds a key. GustWind below shares this title but has its own icon
     * and no key, so the two cannot be told apart by title alone.
     */
    object Gusts : WeatherItemType(
        iconRes = R.drawable.icon_line_wind,
        titleRes = R.string.today_gusts_caption_long,
        key = "GUSTS"
    )

    object GustWind : WeatherItemType(
        iconRes = R.drawable.icon_line_gust_wind,
        titleRes = R.string.today_gusts_caption_long,
    )

    /**
     * When wind is null the icon is null too. The title is the same one the Wind object uses, so
     * the two differ only in icon and key.
     */
    data class WindArrow(val wind: WindDirection?) : WeatherItemType(
        iconRes = wind?.icon,
        titleRes = R.string.today_wind_caption,
    )

    /**
     * WavesLevel and WavesHeight share a title and are told apart only by icon and key.
     */
    object WavesLevel : WeatherItemType(
        iconRes = R.drawable.icon_line_waves,
        titleRes = R.string.today_waves_height_caption,
        key = "WAVES_LEVEL"
    )

    object WavesHeight : WeatherItemType(
        iconRes = R.drawable.icon_line_sea_wave,
        titleRes = R.string.today_waves_height_caption,
        key = "WAVES_HEIGHT"
    )

    object WavesPeriod : WeatherItemType(
        iconRes = R.drawable.icon_line_clock,
        titleRes = R.string.today_waves_period_caption,
        key = "WAVES_PERIOD"
    )

    /**
     * The snow rows carry keys like the wave rows, unlike the beach rows that follow.
     */
    object SnowThickness : WeatherItemType(
        iconRes = R.drawable.icon_line_thickness,
        titleRes = R.string.today_snow_thickness_caption,
        key = "SNOW_THICKNESS"
    )

    object SnowType : WeatherItemType(
        iconRes = R.drawable.icon_line_snow,
        titleRes = R.string.today_snow_type_caption,
        key = "SNOW_TYPE"
    )

    /**
     * None of the beach rows sets a key, so each is identified only by the object itself.
     */
    object BeachOccupation : WeatherItemType(
        iconRes = R.drawable.ic_beach_people,
        titleRes = R.string.beach_info_char_occupation
    )

    object BeachWidth : WeatherItemType(
        iconRes = R.drawable.ic_beach_width,
        titleRes = R.string.beach_info_char_width
    )

    object BeachLength : WeatherItemType(
        iconRes = R.drawable.ic_beach_length,
        titleRes = R.string.beach_info_char_length,
    )

    object BeachSandType : WeatherItemType(
        iconRes = R.drawable.ic_beach_sand_type,
        titleRes = R.string.beach_info_char_sand_type
    )

    object BeachSand : WeatherItemType(
        iconRes = R.drawable.ic_beach_sand_composition,
        titleRes = R.string.beach_info_char_composition
    )

    object BeachUrbanization : WeatherItemType(
        iconRes = R.drawable.ic_beach_urbanization,
        titleRes = R.string.beach_info_char_urbanization,
    )

    object BeachDeepSea : WeatherItemType(
        iconRes = R.drawable.ic_beach_deep_sea,
        titleRes = R.string.beach_info_char_anchoring_area,
    )

    object BeachBath : WeatherItemType(
        iconRes = R.drawable.ic_beach_bath,
        titleRes = R.string.beach_info_char_bath_conditions,
    )

    object BeachNudist : WeatherItemType(
        iconRes = R.drawable.ic_beach_nudist,
        titleRes = R.string.beach_nudist
    )

    /**
     * The date is held only on this subtype and is not passed to the base class. Because this is a
     * data class, two LowTide values with different dates are not equal. HighTide below works the
     * same way.
     */
    data class LowTide(val date: String?) : WeatherItemType(
        iconRes = R.drawable.ic_tide_max,
        titleRes = R.string.tidal_cta_low_tide,
    )

    data class HighTide(val date: String?) : WeatherItemType(
        iconRes = R.drawable.ic_tide_min,
        titleRes = R.string.tidal_cta_high_tide,
    )

    /**
     * These detail objects reuse the low and high tide titles with their own icons and carry no
     * date.
     */
    object LowTideDetails : WeatherItemType(
        iconRes = R.drawable.ic_peak_down,
        titleRes = R.string.tidal_cta_low_tide,
    )

    object HighTideDetails : WeatherItemType(
        iconRes = R.drawable.ic_peak_up,
        titleRes = R.string.tidal_cta_high_tide,
    )

    /**
     * Open and closed stations share one title and differ only by icon.
     */
    object SkiStationOpened : WeatherItemType(
        iconRes = R.drawable.icon_ok_check,
        titleRes = R.string.ski_info_description,
    )

    object SkiStationClosed : WeatherItemType(
        iconRes = R.drawable.icon_ko_check,
        titleRes = R.string.ski_info_description,
    )

    /**
     * The remaining ski rows are fixed pairs of icon and title with no key.
     */
    object SkiKmOpened : WeatherItemType(
        iconRes = R.drawable.icon_km_opened,
        titleRes = R.string.ski_info_km_opened,
    )

    object SkiLifts : WeatherItemType(
        iconRes = R.drawable.icon_lifts,
        titleRes = R.string.ski_info_lifts,
    )

    object SkiPistes : WeatherItemType(
        iconRes = R.drawable.icon_flag,
        titleRes = R.string.ski_info_pistes_opened,
    )
}
