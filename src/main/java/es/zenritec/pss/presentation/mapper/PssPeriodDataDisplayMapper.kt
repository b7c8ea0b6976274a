/*
 * Turns a list of hours plus a flag into the precipitation chart model. The list is padded with
 * placeholder hours, and consecutive hours that share a label are folded into one bar. Each bar
 * gets a kind, an intensity and info rows. Axis ticks are built separately for rain and snow, and
 * when both series have bars the snow values are rescaled to the top of the rain axis so both
 * share one vertical scale. A legend is produced only for a series that has data.
 */
package es.zenritec.pss.presentation.mapper

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.pss.presentation.model.PssBarInfoDisplayModel
import es.zenritec.pss.presentation.model.PssChartDisplayModel
import es.zenritec.pss.presentation.model.PssChartItemType
import es.zenritec.pss.presentation.model.PssChartLegend
import es.zenritec.pss.presentation.model.PssInfoType
import es.zenritec.pss.presentation.model.PssLegendUnits
import es.zenritec.pss.presentation.model.PssPrecipitationIntensity
import es.zenritec.pss.presentation.model.PssPrecipitationType
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil

class PssPeriodDataDisplayMapper @Inject constructor(): WeatherBaseDisplayMapper<Pair<List<Hour>, Boolean>, PssChartDisplayModel>() {

    override fun toDisplayModel(domainModel: Pair<List<Hour>, Boolean>): PssChartDisplayModel {
        return toChartModel(domainModel)
    }

    companion object {
        private const val DAYS_OF_WEEK = 9
        private const val DAYS = 7
        private const val DAYS_TITLE = "h"

        fun toChartModel(domainModel: Pair<List<Hour>, Boolean>): PssChartDisplayModel {
            // This is reassigned once padded; an empty list gets no padding and yields no bars and
            // no legends.
            var weatherHours = domainModel.first
            val hasDaysOfWeek = domainModel.second

            // Añade horas vacías tras la última hora para completar el gráfico
            weatherHours.lastOrNull()?.metadata?.dateTime?.let { startDateTime ->
                val filledHours = mutableListOf<Hour>()
                filledHours.addAll(weatherHours)
                // The flag picks 9 placeholder hours, otherwise 7; because the loop below skips
                // the final element, 8 or 6 of them are processed.
                val additionalHoursCount = if (hasDaysOfWeek) DAYS_OF_WEEK else DAYS

                for (i in 0 until additionalHoursCount) {
                    // Placeholders start one hour after the last real hour, so a last hour of
                    // 23:00 gives 00:00, 01:00 and so on.
                    val nextDateTime = startDateTime.plusHours(i.toLong() + 1)
                    // Rain and snow of -1 mark a placeholder as having no data, and its kind type
                    // is empty.
                    val emptyHour = Hour(
                        MetaData(emptyList(), nextDateTime),
                        TemperatureData(null, null, null, null, ""),
                        0,
                        null,
                        Precipitation(-1.0f, -1.0f, 0, 0, PrecipitationKind("", "", "")),
                        null,
                        null,
                        null
                    )
                    filledHours.add(emptyHour)
                }
                weatherHours = filledHours
            }

            // Builds the bars in one pass, holding the bar being filled in lastBarInfoModel and
            // adding it only when the label changes or the pass ends.
            var sortedWeatherDataByHour: List<PssBarInfoDisplayModel> = mutableListOf<PssBarInfoDisplayModel>().apply {
                var lastChartDate: String? = null
                var lastBarInfoModel: PssBarInfoDisplayModel? = null

                // Every hour except the last is processed, because each needs its successor for
                // precipitationKindOf; the padding above keeps the real last hour from being
                // dropped.
                weatherHours.forEachIndexed { index, pssHour ->
                    if (index < (weatherHours.size - 1)) {
                        val nextPssHour = weatherHours[index + 1]
                        val precipKindStr = pssHour.precipitation?.kind?.type
                        val precipKind = parsePrecipitationType(precipKindStr)

                        // NONE gives -1 for a placeholder and 0 otherwise, RAIN and SNOW take
                        // their own field, and RAIN_SNOW sums both (rain 1.2 with snow 0.5 gives
                        // 1.7); missing precipitation or a null field gives -1.
                        val rainAmount = pssHour.precipitation?.let {
                            val rain = it.rain
                            val snow = it.snow

                            when (precipKind) {
                                PrecipitationType.NONE -> {
                                    if (rain == -1.0f && snow == -1.0f) -1.0f else 0f
                                }
                                PrecipitationType.RAIN -> rain
                                PrecipitationType.RAIN_SNOW -> {
                                    if (rain.isNotNull() && snow.isNotNull()) {
                                        snow!! + rain!!
                                    } else {
                                        -1.0f
                                    }
                                }
                                PrecipitationType.SNOW -> snow
                            } ?: -1.0f
                        } ?: -1.0f

                        val currentChartDate: String
                        val currentChartHour: String
                        val isNewChartItem: Boolean
                        // The pair holds the hour label and a flag; when the flag is set, the bar
                        // is keyed by the upper-case short day name instead of the hour.
                        val pair = DateHelper.hourMinuteWithMidnightFlag(pssHour.metadata.dateTime)

                        pair.apply {
                            isNewChartItem = second
                            val chartHour = first
                            currentChartDate = if (isNewChartItem) {
                                DateHelper.shortDayName(pssHour.metadata.dateTime).uppercase(Locale.ROOT)
                            } else {
                                chartHour
                            }
                            currentChartHour = chartHour
                        }
                        // A new label starts a new bar; hours repeating the previous label are
                        // folded into the pending bar through withValue with this hour's amount.
                        if (currentChartDate != lastChartDate) {
                            lastBarInfoModel?.let { add(it) }
                            lastChartDate = currentChartDate

                            // Unknown or null kinds map to NONE here but to NODATA in the info row
                            // below, so a placeholder, whose kind is "", draws as NONE yet reports
                            // no data.
                            val precipitationDisplayModel = when (precipitationKindOf(pssHour, nextPssHour, rainAmount)) {
                                "mixed" -> PssChartItemType.MIXED
                                "snow" -> PssChartItemType.SNOW
                                "rain" -> PssChartItemType.RAIN
                                else -> PssChartItemType.NONE
                            }
                            val clockDataModel = "$currentChartHour $DAYS_TITLE"

                            val precipitationType = when (precipitationKindOf(pssHour, nextPssHour, rainAmount)) {
                                "none" -> PssPrecipitationType.NONE
                                "rain" -> PssPrecipitationType.RAIN
                                "snow" -> PssPrecipitationType.SNOW
                                "mixed" -> PssPrecipitationType.MIXED
                                else -> PssPrecipitationType.NODATA
                            }

                            // The level uses the hour's own kind string, not precipitationKindOf.
                            // Snow is graded on a finer scale: 3.0 is moderate for both, but 5.0
                            // is moderate rain and heavy snow. Zero and the -1 placeholder amount
                            // are "none".
                            val intensityLevel = if (pssHour.precipitation?.kind?.type != "snow") {
                                when {
                                    rainAmount >= 60.0f -> "torrential"
                                    rainAmount >= 30.0f -> "very-heavy"
                                    rainAmount >= 15.0f -> "heavy"
                                    rainAmount >= 2.0f -> "moderate"
                                    rainAmount > 0f -> "light"
                                    else -> "none"
                                }
                            } else {
                                when {
                                    rainAmount >= 4.0f -> "heavy"
                                    rainAmount >= 0.5f -> "moderate"
                                    rainAmount > 0f -> "light"
                                    else -> "none"
                                }
                            }

                            // When the kind is "snow" but the level came from the rain scale,
                            // levels such as "torrential" or "very-heavy" have no snow match and
                            // give NODATA.
                            val intensity = when (precipitationKindOf(pssHour, nextPssHour, rainAmount)) {
                                "snow" -> when (intensityLevel) {
                                    "moderate" -> PssPrecipitationIntensity.MODERATESNOW
                                    "none" -> PssPrecipitationIntensity.NONE
                                    "heavy" -> PssPrecipitationIntensity.HEAVYSNOW
                                    "light" -> PssPrecipitationIntensity.LIGHTSNOW
                                    else -> PssPrecipitationIntensity.NODATA
                                }
                                "rain", "mixed" -> when (intensityLevel) {
                                    "very-heavy" -> PssPrecipitationIntensity.VERYHEAVYRAIN
                                    "moderate" -> PssPrecipitationIntensity.MODERATERAIN
                                    "none" -> PssPrecipitationIntensity.NONE
                                    "heavy" -> PssPrecipitationIntensity.HEAVYRAIN
                                    "light" -> PssPrecipitationIntensity.LIGHTRAIN
                                    "torrential" -> PssPrecipitationIntensity.TORRENTIALRAIN
                                    else -> PssPrecipitationIntensity.NODATA
                                }
                                "none" -> PssPrecipitationIntensity.NONE
                                else -> PssPrecipitationIntensity.NODATA
                            }

                            val infoDisplayModel = listOf(
                                PssInfoType.Clock(hour = clockDataModel),
                                PssInfoType.PrecipitationType(precipitationType),
                                PssInfoType.IntensityType(intensity)
                            )

                            // The bar takes its type and info rows from the first hour of its
                            // label group; later hours in the group only pass their amount through
                            // withValue.
                            lastBarInfoModel = PssBarInfoDisplayModel(currentChartDate, rainAmount, precipitationDisplayModel, infoDisplayModel)
                        } else {
                            lastBarInfoModel = lastBarInfoModel?.let { PssBarInfoDisplayModel.withValue(it, rainAmount) }
                        }
                    }
                }

                // Adds the last pending bar, which no label change would otherwise flush.
                lastBarInfoModel?.let { add(it) }
            }

            val rainData = sortedWeatherDataByHour.filter { it.type == PssChartItemType.RAIN || it.type == PssChartItemType.MIXED }
            var snowData = sortedWeatherDataByHour.filter { it.type == PssChartItemType.SNOW }

            // Ticks exist only for a non-empty series; a null result leaves that series without a
            // legend and skips the rescaling below.
            val rainAxisTicks = rainData.takeIf { it.isNotEmpty() }?.axisTicks(PssChartItemType.RAIN)
            val snowAxisTicks = snowData.takeIf { it.isNotEmpty() }?.axisTicks(PssChartItemType.SNOW)

            if (rainData.isNotEmpty() && snowData.isNotEmpty()) {
                val snowMaximum = snowData.maxOfOrNull { it.value } ?: 0f
                // Rain is taken at its top tick rather than its largest value, so a snow bar at
                // the snow axis top reaches the rain axis top.
                val rainMaximum = rainAxisTicks?.lastOrNull() ?: 0f

                // Escala los valores de nieve al eje de la lluvia
                if (snowMaximum > 0f && snowMaximum <= (snowAxisTicks?.lastOrNull() ?: 0f)) {
                    // For example, a snow maximum of 3 gives snow ticks up to 5, and a rain
                    // maximum of 10 gives rain ticks up to 15, so a snow value of 3 becomes 3 / 5
                    // × 15 = 9.
                    snowData = snowData.map { item ->
                        PssBarInfoDisplayModel.withValue(item, (item.value / (snowAxisTicks?.lastOrNull() ?: 1f)) * rainMaximum)
                    }
                }

                val snowIterator = snowData.iterator()
                // Writes the rescaled snow values back in place; when no rescale happened,
                // snowData still holds the original items and the values stay as they were.
                sortedWeatherDataByHour = sortedWeatherDataByHour.map { item ->
                    if (item.type == PssChartItemType.SNOW) {
                        // Rescaled values are taken in order, so each snow bar gets the value
                        // rescaled from its own position.
                        val bySnow = if (snowIterator.hasNext()) snowIterator.next() else null
                        PssBarInfoDisplayModel.withValue(item, bySnow?.value ?: item.value)
                    } else {
                        item
                    }
                }
            }

            // All three item types are always listed, whatever the data contains.
            val chartItemsType = listOf(PssChartItemType.RAIN, PssChartItemType.SNOW, PssChartItemType.MIXED)

            val legends = listOfNotNull(
                rainAxisTicks?.let {
                    // A legend is marked with decimals when any tick is fractional, which only
                    // snow steps such as 1.6 produce, since rain steps are whole.
                    PssChartLegend(PssLegendUnits.RAIN, values = it, isWithDecimals = it.any { tick -> tick != tick.toInt().toFloat() })
                },
                snowAxisTicks?.let {
                    PssChartLegend(PssLegendUnits.SNOW, values = it, isWithDecimals = it.any { tick -> tick != tick.toInt().toFloat() })
                }
            )

            return PssChartDisplayModel(chartItemsType, legends, values = sortedWeatherDataByHour)
        }

        /**
         * Largest bar value, or 0 for an empty list; -1 placeholder amounts count, so an
         * all-placeholder series falls into the lowest range.
         */
        private val List<PssBarInfoDisplayModel>.maximumValue: Float
            get() = maxOfOrNull { it.value } ?: DEFAULT_MAX_VALUE

        private const val DEFAULT_MAX_VALUE = 0f

        private fun List<PssBarInfoDisplayModel>.axisTicks(type: PssChartItemType): List<Float> {
            val maximumValueInAxis = maximumValue
            val stepInTicks = when {
                // Snow above 5 uses a fifth of the rounded-up maximum, kept to one decimal: 7.3
                // gives top 8 and step 1.6.
                type == PssChartItemType.SNOW -> {
                    when {
                        maximumValueInAxis <= 5.0f -> 1.0f
                        else -> {
                            val top = ceil(maximumValueInAxis)
                            (((top - 5.0f).toInt() + 5.0f) / 5).toBigDecimal().setScale(1, RoundingMode.HALF_UP).toFloat()
                        }
                    }
                }
                // Rain steps double with each range: 3 up to 15, 6 up to 30 and 12 up to 60.
                maximumValueInAxis <= 15.0f -> 3.0f
                maximumValueInAxis <= 30.0f -> 6.0f
                else -> {
                    // Por encima de 60, el paso aumenta en 2 por cada 10 extra
                    when {
                        maximumValueInAxis <= 60.0f -> 12.0f
                        else -> {
                            // Above 60 the step grows by 2 for each 10 the threshold must climb to
                            // reach the maximum: 75 climbs to 80 and gives 16.
                            var step = 12.0f
                            var threshold = 60.0f
                            while (threshold < maximumValueInAxis) {
                                threshold += 10.0f
                                step += 2f
                            }
                            step
                        }
                    }
                }
            }

            val maxInTicks = if (type == PssChartItemType.SNOW) {
                when {
                    maximumValueInAxis <= 5.0f -> 5f
                    else -> ceil(maximumValueInAxis)
                }
            } else {
                // Rain tops are 15, 30 or 60, then the next multiple of 10 strictly above the
                // maximum, so exactly 70 gives 80.
                when {
                    maximumValueInAxis <= 15.0f -> 15f
                    maximumValueInAxis <= 30.0f -> 30f
                    maximumValueInAxis <= 60.0f -> 60f
                    else -> {
                        // Redondea hacia arriba al siguiente múltiplo de 10
                        (((maximumValueInAxis / 10).toInt() + 1) * 10).toFloat()
                    }
                }
            }
            // Ticks run up from 0 while not above the top, so the last tick can fall short of it:
            // a maximum of 70 gives step 14, top 80 and last tick 70.
            val ticksSequence = generateSequence(0.0f) { it + stepInTicks }
                .takeWhile { it <= maxInTicks }
                .toList()

            return ticksSequence
        }

        /**
         * Returns null without precipitation data. When the hour says "none" yet the amount is
         * positive and its rain and snow fields sum to 0, it returns the next hour's kind. It
         * returns "none" for a zero amount, and otherwise the hour's own kind, which is "" for a
         * placeholder.
         */
        private fun precipitationKindOf(pssHour: Hour, nextPssHour: Hour, rain: Float): String? {
            val precipitation = pssHour.precipitation ?: return null
            val kind = precipitation.kind?.type
            val snowAndRainKind = if (precipitation.rain.isNotNull() && precipitation.snow.isNotNull()) {
                precipitation.snow!! + precipitation.rain!!
            } else {
                0f
            }
            return if (kind == "none" && snowAndRainKind == 0f && rain > 0f) {
                nextPssHour.precipitation?.kind?.type
            } else if (rain == 0f) {
                "none"
            } else {
                precipitation.kind?.type
            }
        }
    }
}
