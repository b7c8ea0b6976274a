/*
 * Turns a DayPlaceHolder into the day detail screen model. The header comes from the day's date,
 * the shown height and the icon. There is one detail row for each requested placeholder, in the
 * order given. A warning call-to-action is built from the warnings whose span touches that
 * calendar day. toDisplayModel only forwards to the companion mapDayDetail, so the mapping can
 * also run without an injected instance. A placeholder with missing data, or one no branch here
 * handles, yields null and is dropped. The row list can therefore be shorter than the placeholder
 * list.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.presentation.extensions.formatAltText
import es.zenritec.coretemp.presentation.model.customview.MoonStatus
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.weather.domain.model.DayPlaceHolder
import es.zenritec.weather.domain.model.WeatherPlaceholder
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel
import javax.inject.Inject

class DayItemDetailDisplayMapper @Inject constructor() :
    BaseWeatherItemDetailDisplayMapper<DayPlaceHolder, WeatherDetailDisplayModel>() {

    /**
     * Delegates to the companion function, so the injected mapper and static callers produce
     * identical models.
     */
    override fun toDisplayModel(domainModel: DayPlaceHolder) =
        mapDayDetail(domainModel)

    companion object {
        // Builds the header, the row list and the warning call-to-action independently from the
        // same DayPlaceHolder, then assembles them.
        fun mapDayDetail(domainModel: DayPlaceHolder): WeatherDetailDisplayModel {

            val day = domainModel.day

            val topStartText = day.date.uppercase()
            // shownHeight is a string here, so "850" becomes "850 m"; a null height leaves the
            // header's shadow text null instead of showing a bare unit.
            val topEndShadowText = domainModel.shownHeight?.plus(" m")

            // The title is null when either the icon or its alt text is missing.
            val title = day.icon?.altText?.formatAltText()
            val icon = day.icon?.url

            // The mapping keeps the placeholder order, and a placeholder listed twice produces two
            // rows.
            val state = domainModel.weatherPlaceholders.map {
                when (it) {
                    // Min and max temperatures are not null-checked, so these rows are always
                    // produced when requested.
                    WeatherPlaceholder.TemperatureMin -> WeatherDetailItemDisplayModel(
                        WeatherItemType.TemperatureLow,
                        "${day.temperature.min}º"
                    )

                    WeatherPlaceholder.TemperatureMax -> WeatherDetailItemDisplayModel(
                        WeatherItemType.TemperatureHigh,
                        "${day.temperature.max}º"
                    )

                    // Sunrise and sunset strings are shown unchanged and their rows are skipped
                    // when the value is absent.
                    WeatherPlaceholder.Sunrise -> day.sunrise?.let {
                        WeatherDetailItemDisplayModel(WeatherItemType.Sunrise, it)
                    }

                    WeatherPlaceholder.Sunset -> day.sunset?.let {
                        WeatherDetailItemDisplayModel(WeatherItemType.Sunset, it)
                    }

                    // toInt drops the fraction rather than rounding, so a cloudiness of 37.8 is
                    // shown as "37%".
                    WeatherPlaceholder.Cloudiness -> day.cloudiness?.toInt()
                        ?.let { cloudiness ->
                            WeatherDetailItemDisplayModel(
                                WeatherItemType.Cloudiness,
                                "$cloudiness%"
                            )
                        }

                    // Both moon values must be present: the text shows the moon description, and
                    // the icon name picks the MoonStatus.
                    WeatherPlaceholder.MoonPhase -> {
                        val dayMoon = day.moon
                        val dayMoonIcon = day.moonIcon
                        val validFields = listOf(dayMoon, dayMoonIcon)
                        // The !! below rely on this check passing only when both values are
                        // non-null.
                        if (validFields.allElementsNonNull()) {
                            WeatherDetailItemDisplayModel(
                                WeatherItemType.Moon(
                                    MoonStatus.fromName(day.moonIcon!!) ?: MoonStatus.FULL_MOON
                                ),
                                day.moon!!
                            )
                        } else {
                            null
                        }
                    }

                    // Both precipitation rows receive the same precipitation data; only the
                    // boolean passed to createPrecipitationItem differs.
                    WeatherPlaceholder.Precipitation -> createPrecipitationItem(
                        day.precipitation,
                        false
                    )

                    WeatherPlaceholder.ProbPrecipitation -> createPrecipitationItem(
                        day.precipitation, true
                    )

                    WeatherPlaceholder.Pressure -> day.pressure?.let {
                        WeatherDetailItemDisplayModel(
                            WeatherItemType.Pressure,
                            "$it hPa"
                        )
                    }

                    // Unlike the other optional fields, the UV row is created even when uv is
                    // null, carrying a null text.
                    WeatherPlaceholder.Uv -> WeatherDetailItemDisplayModel(
                        WeatherItemType.UV, day.uv?.toString()
                    )

                    WeatherPlaceholder.Wind -> createWindItem(day.wind)

                    // The water temperature is truncated the same way, so 18.6 becomes "18º".
                    WeatherPlaceholder.WaterTemperature -> day.waterTemperature?.let {
                        WeatherDetailItemDisplayModel(
                            WeatherItemType.WaterTemperature,
                            "${it.toInt()}º"
                        )
                    }

                    WeatherPlaceholder.Waves -> day.waveLevel?.let {
                        WeatherDetailItemDisplayModel(WeatherItemType.WavesLevel, it)
                    }

                    WeatherPlaceholder.ProbStorm -> day.probThunder
                        ?.let { probThunder ->
                            WeatherDetailItemDisplayModel(
                                WeatherItemType.Thunder,
                                "${probThunder.toInt()}%"
                            )
                        }

                    else -> null
                }
            }.filterNotNull()

            //filter allowed warnings
            val currentDay = day.time.toLocalDate()
            // The comparison is by calendar date and inclusive at both ends. A warning from 22:00
            // one day to 06:00 the next is therefore kept for both days. With no warning list,
            // null is passed on to createWarningCta.
            val allowedWarnings = domainModel.warnings?.filter {
                val startHourWarning = it.startAt.toLocalDate()
                val endHourWarning = it.endsAt.toLocalDate()
                currentDay.isEqual(startHourWarning) ||
                        currentDay.isEqual(endHourWarning) ||
                        (currentDay.isAfter(startHourWarning) && currentDay.isBefore(endHourWarning))
            }

            val warning = createWarningCta(
                allowedWarnings,
                day.time,
                domainModel.poiRegion
            )

            // Severity is taken from the day itself, not derived from the filtered warnings.
            return WeatherDetailDisplayModel(
                topStartText = topStartText,
                topEndShadowText = topEndShadowText,
                title = title,
                icon = icon,
                weatherDetailItemList = state,
                ctaHomeData = warning,
                severity = day.severity
            )
        }
    }
}
