/*
 * Builds the display items for today's weather boxes from a list of requested box type names and
 * one CurrentConditions snapshot. Names that match an EnumTodayBoxTypeDisplayModel entry are kept
 * in input order, and unknown names are dropped. Each kept type then reads its own fields from the
 * wind, marine, beach, precipitation, UV, cloudiness or ski data. Missing values mostly become a
 * "-" placeholder or a null title rather than raising an error. The builder lives in the companion
 * of an abstract mapper, so subclasses and other callers can use it without an instance.
 */
package es.zenritec.layoutcurrentconditions.presentation.mapper

import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.EnumTodayBoxTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

/**
 * Subclasses keep the generic domain and display types of WeatherBaseDisplayMapper; this class
 * itself only adds the shared static builder.
 */
abstract class ComponentsInfoDisplayMapper<DomainModel, DisplayModel> : WeatherBaseDisplayMapper<DomainModel, DisplayModel>() {
    companion object {
        /**
         * Returns a fresh ArrayList with one item per recognised name. Duplicate names give
         * duplicate items, and an empty or fully unrecognised list gives an empty result.
         */
        fun buildInfoDisplayModels(
            domainModel: List<String>,
            currentConditions: CurrentConditions,
        ): ArrayList<IconTextDetailsDisplayModel> {
            // Only the input is upper-cased, so "wind" and "Wind" both match WIND. A name with
            // surrounding spaces or a different spelling finds no entry and is silently skipped by
            // mapNotNull.
            return domainModel.mapNotNull { type ->
                EnumTodayBoxTypeDisplayModel.entries.firstOrNull { it.name == type.uppercase() }
            }.map { todayBoxType ->
                when (todayBoxType) {
                    // The title is the speed, a space, then the unit label. With no wind data it
                    // reads "-" followed by whatever toWindUnitLabel returns for a null unit.
                    // Direction is parsed only when present and stays null otherwise.
                    EnumTodayBoxTypeDisplayModel.WIND -> {
                        val windData = currentConditions.windData
                        IconTextDetailsDisplayModel(
                            windDirection = windData?.direction?.let { WindDisplayModel.parseDirection(it) },
                            title = "${windData?.speed ?: "-"} ${WeatherBaseDisplayMapper.toWindUnitLabel(windData?.unit)}",
                            type = WeatherItemType.Wind,
                        )
                    }
                    EnumTodayBoxTypeDisplayModel.WAVES -> {
                        // The title is null unless a swell height exists. When present it is the
                        // height, a space and swellHeightUnits, for example 1.5 and "m" give "1.5
                        // m".
                        val totals = currentConditions.marine?.totals
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.WavesHeight,
                            title = totals?.swellHeight?.let { "$it ${totals.swellHeightUnits}" },
                        )
                    }
                    // A water temperature of 18 becomes "18º". A missing beach block or
                    // temperature leaves the title null.
                    EnumTodayBoxTypeDisplayModel.WATER_TEMPERATURE -> {
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.WaterTemperature,
                            title = currentConditions.beach?.waterTemperature?.let { "${it}º" },
                        )
                    }
                    // A swell period of 8 becomes "8 s", and a missing period leaves the title
                    // null.
                    EnumTodayBoxTypeDisplayModel.WAVES_PERIOD -> {
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.WavesPeriod,
                            title = currentConditions.marine?.totals?.swellPeriod?.let { "$it s" },
                        )
                    }
                    EnumTodayBoxTypeDisplayModel.WAVES_LEVEL -> {
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.WavesLevel,
                            title = currentConditions.beach?.wavesInfo?.textShort,
                        )
                    }
                    // Cloudiness is interpolated as it stands with a percent sign, so 40 gives
                    // "40%".
                    EnumTodayBoxTypeDisplayModel.CLOUDINESS -> {
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.Cloudiness,
                            title = "${currentConditions.cloudiness}%",
                        )
                    }
                    EnumTodayBoxTypeDisplayModel.UV -> {
                        // toInt drops any fraction, so a UV of 6.8 yields the title "6" and the
                        // value "6 " with a trailing space. A missing UV leaves both null.
                        val uvValue = currentConditions.uv?.toInt()
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            type = WeatherItemType.UV,
                            title = uvValue?.toString(),
                            value = uvValue?.let { "$it " },
                        )
                    }
                    // Built the same way as WIND, but the title shows the gust instead of the
                    // speed, for example "-" plus the unit label when gust data is absent.
                    EnumTodayBoxTypeDisplayModel.GUSTS -> {
                        val windData = currentConditions.windData
                        IconTextDetailsDisplayModel(
                            windDirection = windData?.direction?.let { WindDisplayModel.parseDirection(it) },
                            type = WeatherItemType.Gusts,
                            title = "${windData?.gust ?: "-"} ${WeatherBaseDisplayMapper.toWindUnitLabel(windData?.unit)}",
                        )
                    }
                    EnumTodayBoxTypeDisplayModel.PRECIPITATION -> {
                        val precipitationData = currentConditions.precipitation
                        val rain = precipitationData?.rain
                        val snow = precipitationData?.snow
                        // A total appears only when both rain and snow are present. For example,
                        // rain 1.2 and snow 0.5 sum to 1.7 before one-decimal formatting. If
                        // either one is null, or formatting returns null, the value is "-", and
                        // the title then reads "- cm".
                        val precipitation = if (rain.isNotNull() && snow.isNotNull()) {
                            (snow!! + rain!!).formatOneDecimal() ?: "-"
                        } else {
                            "-"
                        }
                        // The precipitation type is picked by ordinal, and any ordinal above 3
                        // throws NoWhenBranchMatchedException. Adding an entry to the parsed enum
                        // therefore needs a matching branch here. Probability becomes the
                        // subtitle, or "-" when missing.
                        IconTextDetailsDisplayModel(
                            windDirection = null,
                            // Branches follow the declaration order of the precipitation type enum
                            type = when (WeatherBaseDisplayMapper.parsePrecipitationType(precipitationData?.kind?.type).ordinal) {
                                0 -> WeatherItemType.NoPrecipitation(null)
                                1 -> WeatherItemType.RainPrecipitation(null)
                                2 -> WeatherItemType.MixedPrecipitation(null)
                                3 -> WeatherItemType.SnowPrecipitation(null)
                                else -> throw NoWhenBranchMatchedException()
                            },
                            title = "$precipitation cm",
                            subtitle = precipitationData?.probability?.toString() ?: "-",
                        )
                    }
                    // The closed variant is chosen whenever isOpen is not exactly true, which
                    // includes missing ski or station data.
                    EnumTodayBoxTypeDisplayModel.SKI_SEASON -> {
                        val ski = currentConditions.ski
                        val station = ski?.station
                        IconTextDetailsDisplayModel(
                            type = if (station?.isOpen == true) {
                                WeatherItemType.SkiStationOpened
                            } else {
                                WeatherItemType.SkiStationClosed
                            },
                        )
                    }
                    // Only typeId "alpine" maps to the mountain type, and every other id maps to
                    // cross-country. When typeId is null the item is still built, but with hide
                    // set so it can be left out of the view.
                    EnumTodayBoxTypeDisplayModel.SKI_TYPE_ORG -> {
                        val ski = currentConditions.ski
                        val station = ski?.station
                        IconTextDetailsDisplayModel(
                            type = if (station?.typeId == "alpine") {
                                WeatherItemType.SkiTypeMountain
                            } else {
                                WeatherItemType.SkiTypeCross
                            },
                            hide = station?.typeId == null,
                        )
                    }
                    // Lifts, pistes and kilometres all share an "open/total" title. Each side is
                    // formatted to one decimal or replaced by "-", so a missing total with 3 open
                    // lifts gives "3" formatted, then "/-".
                    EnumTodayBoxTypeDisplayModel.SKI_LIFTS -> {
                        val ski = currentConditions.ski
                        val lifts = ski?.lifts
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SkiLifts,
                            title = "${lifts?.numOpen?.formatOneDecimal() ?: "-"}/${lifts?.total?.formatOneDecimal() ?: "-"}",
                        )
                    }
                    // Same open/total layout as the lifts box, read from the pistes block.
                    EnumTodayBoxTypeDisplayModel.SKI_PISTES -> {
                        val ski = currentConditions.ski
                        val pistes = ski?.pistes
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SkiPistes,
                            title = "${pistes?.numOpen?.formatOneDecimal() ?: "-"}/${pistes?.total?.formatOneDecimal() ?: "-"}",
                        )
                    }
                    // Same open/total layout as the lifts box, read from the km block.
                    EnumTodayBoxTypeDisplayModel.SKI_KM -> {
                        val ski = currentConditions.ski
                        val kilometers = ski?.km
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SkiKmOpened,
                            title = "${kilometers?.numOpen?.formatOneDecimal() ?: "-"}/${kilometers?.total?.formatOneDecimal() ?: "-"}",
                        )
                    }
                    // A level of -1 is treated like missing data, showing "-". So is a null
                    // avalanche block or a null risk text; otherwise the risk text is shown.
                    EnumTodayBoxTypeDisplayModel.AVALANCHE_RISK -> {
                        val ski = currentConditions.ski
                        val avalancheRisk = ski?.avalancheRisk
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.AvalancheRisk,
                            title = if (avalancheRisk == null || avalancheRisk.level == -1) "-" else avalancheRisk.text ?: "-",
                        )
                    }
                    // Minimum snow thickness is formatted to one decimal, falling back to "-" when
                    // the ski, snow or value is absent.
                    EnumTodayBoxTypeDisplayModel.SNOW_MIN_THICKNESS -> {
                        val ski = currentConditions.ski
                        val snow = ski?.snow

                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SnowMinThickness,
                            title = snow?.minThickness?.formatOneDecimal() ?: "-",
                        )
                    }
                    // Same rule as the minimum thickness box, applied to maxThickness.
                    EnumTodayBoxTypeDisplayModel.SNOW_MAX_THICKNESS -> {
                        val ski = currentConditions.ski
                        val snow = ski?.snow
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SnowMaxThickness,
                            title = snow?.maxThickness?.formatOneDecimal() ?: "-",
                        )
                    }
                    // The snow type text passes through unchanged, so the title is null whenever
                    // any part of the ski, snow or text chain is missing.
                    EnumTodayBoxTypeDisplayModel.SNOW_TYPE -> {
                        val ski = currentConditions.ski
                        val snow = ski?.snow
                        IconTextDetailsDisplayModel(
                            type = WeatherItemType.SnowType,
                            title = snow?.typeText,
                        )
                    }
                }
            }.let { ArrayList(it) }
        }
    }
}
