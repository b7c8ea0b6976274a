/*
 * Turns an HourPlaceHolder into the hour detail screen model, following the same shape as the day
 * detail mapping. It produces header texts, one row per requested placeholder in order, and a
 * warning call-to-action. Unlike the day version, warnings are matched against the hour's exact
 * time rather than its calendar date. Each warning window includes its start and excludes its end.
 * A placeholder with missing data, or one no branch handles, yields null and is removed by
 * filterNotNull. toDisplayModel forwards to the companion mapHourDetail, so both paths return the
 * same model.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.extensions.formatAltText
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.weather.domain.model.HourPlaceHolder
import es.zenritec.weather.domain.model.WeatherPlaceholder
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class HourItemDetailDisplayMapper @Inject constructor() :
    BaseWeatherItemDetailDisplayMapper<HourPlaceHolder, WeatherDetailDisplayModel>() {

    override fun toDisplayModel(domainModel: HourPlaceHolder) =
        mapHourDetail(domainModel)

    companion object {
        // The hour's time drives both the header date and the warning filter, so the two always
        // refer to the same instant.
        fun mapHourDetail(domainModel: HourPlaceHolder): WeatherDetailDisplayModel {

            val hour = domainModel.hour
            val hourTime = hour.time

            // The pattern gives a two-digit day followed by the full month name in
            // DateHelper.locale, and the result is then uppercased.
            val topStartText = DateTimeFormatter.ofPattern("dd MMMM")
                .withLocale(DateHelper.locale).format(hourTime).uppercase()
            // A height string such as "850" becomes "850 m"; a null height keeps the shadow text
            // null.
            val topEndShadowText = domainModel.shownHeight?.plus(" m")

            val title = hour.icon?.altText?.formatAltText()
            val icon = hour.icon?.url

            val state = domainModel.weatherPlaceholders.map {
                when (it) {
                    // Actual and feels-like temperatures are not null-checked, so these rows
                    // always appear when requested.
                    WeatherPlaceholder.Temperature -> WeatherDetailItemDisplayModel(
                        WeatherItemType.Temperature,
                        "${hour.temperature.actual}º"
                    )

                    WeatherPlaceholder.FeelsLike -> WeatherDetailItemDisplayModel(
                        WeatherItemType.FeelsLike,
                        "${hour.temperature.feelsLike}º"
                    )

                    // Cloudiness and humidity are truncated, not rounded, so 64.9 is shown as
                    // "64%".
                    WeatherPlaceholder.Cloudiness -> hour.cloudiness?.toInt()
                        ?.let { cloudiness ->
                            WeatherDetailItemDisplayModel(
                                WeatherItemType.Cloudiness,
                                "$cloudiness%"
                            )
                        }

                    WeatherPlaceholder.Humidity -> hour.humidity?.toInt()
                        ?.let { humidity ->
                            WeatherDetailItemDisplayModel(
                                WeatherItemType.Humidity,
                                "$humidity%"
                            )
                        }

                    WeatherPlaceholder.Pressure -> hour.pressure?.let {
                        WeatherDetailItemDisplayModel(
                            WeatherItemType.Pressure,
                            "$it hPa"
                        )
                    }

                    // The UV row is built even when uv is null, in which case its text is null.
                    WeatherPlaceholder.Uv -> WeatherDetailItemDisplayModel(
                        WeatherItemType.UV, hour.uv?.toString()
                    )

                    WeatherPlaceholder.Wind -> createWindItem(hour.wind)

                    // The gust is printed with the wind's units, so a gust of 45 with units "km/h"
                    // reads "45 km/h".
                    WeatherPlaceholder.Gust -> WeatherDetailItemDisplayModel(
                        WeatherItemType.GustWind,
                        "${hour.gust} ${hour.wind.units}"
                    )

                    WeatherPlaceholder.ProbStorm -> hour.probThunder?.let { prob ->
                        WeatherDetailItemDisplayModel(
                            WeatherItemType.Thunder,
                            "${prob.toInt()}%"
                        )
                    }

                    // Both precipitation rows receive the same data and differ only in the boolean
                    // given to createPrecipitationItem.
                    WeatherPlaceholder.Precipitation -> createPrecipitationItem(
                        hour.precipitation,
                        false
                    )

                    WeatherPlaceholder.ProbPrecipitation -> createPrecipitationItem(
                        hour.precipitation,
                        true
                    )

                    else -> null
                }
            }.filterNotNull()

            //filter allowed warnings
            val allowedWarnings =
                domainModel.warnings?.filter {
                    (hourTime.isAfter(it.startAt) || hourTime.isEqual(it.startAt)) && hourTime.isBefore(it.endsAt)
                }

            // Any matching warnings are passed with the hour's time and region; a null warning
            // list is passed through as null.
            val warning = createWarningCta(
                allowedWarnings,
                hourTime,
                domainModel.poiRegion
            )

            // Severity comes from the hour itself, not from the filtered warnings.
            return WeatherDetailDisplayModel(
                topStartText = topStartText,
                topEndShadowText = topEndShadowText,
                title = title,
                icon = icon,
                weatherDetailItemList = state,
                ctaHomeData = warning,
                severity = hour.severity
            )
        }
    }

}
