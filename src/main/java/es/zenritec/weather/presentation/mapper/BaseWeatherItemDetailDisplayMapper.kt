/*
 * Builds weather detail items and a warning call-to-action through companion functions, which any
 * mapper extending this base can call without an instance. The precipitation and wind builders
 * each turn a display model into a detail item that pairs an item type with text. The warning
 * builder reduces a list of warnings to a single CTA, or to null.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.domain.model.CtaHomeData
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel
import java.time.ZonedDateTime

abstract class BaseWeatherItemDetailDisplayMapper<DomainModel, DisplayModel> : BaseDisplayMapper<DomainModel, DisplayModel>() {

    companion object {
        /**
         * Creates a Precipitation detail item.
         */
        fun createPrecipitationItem(domainModel: PrecipitationDisplayModel, isRain: Boolean): WeatherDetailItemDisplayModel {
            // The precipitation type picks the item variant, and isRain is passed unchanged into
            // each variant.
            val weatherItemType = when (domainModel.type) {
                PrecipitationType.RAIN -> WeatherItemType.RainPrecipitation(isRain)
                PrecipitationType.SNOW -> WeatherItemType.SnowPrecipitation(isRain)
                PrecipitationType.RAIN_SNOW -> WeatherItemType.MixedPrecipitation(isRain)
                PrecipitationType.NONE -> WeatherItemType.NoPrecipitation(isRain)
            }
            // isRain also picks the text: the probability when true, the descriptive text
            // otherwise.
            val text = if (isRain) domainModel.prob else domainModel.text
            return WeatherDetailItemDisplayModel(weatherItemType, text)
        }

        /**
         * Creates Wind detail item.
         */
        fun createWindItem(wind: WindDisplayModel): WeatherDetailItemDisplayModel {
            // The arrow carries the wind direction, and the label joins title and units with one
            // space.
            return WeatherDetailItemDisplayModel(WeatherItemType.WindArrow(wind.direction), "${wind.title} ${wind.units}")
        }

        /**
         * Builds a Warning CTA data object based on domain warning data.
         *
         * @param domainWarnings List of domain warnings.
         * @param date The reference date for the warnings.
         * @param poiRegion The POI region identifier.
         * @return A CtaHomeData object representing the warning CTA, or null.
         */
        fun createWarningCta(
            domainWarnings: List<Warning>?,
            date: ZonedDateTime,
            poiRegion: String
        ): CtaHomeData? {
            if (domainWarnings.isNullOrEmpty()) return null
            // The !! cannot fail here because the list was already checked to be non-empty.
            val maxSeverity = domainWarnings.maxByOrNull { it.severity }!!.severity
            val formattedDate = DateHelper.formatIsoOffset(date)
            // A top severity of 1 or lower gives no CTA, even when warnings exist.
            if (maxSeverity <= 1) return null
            val filteredWarnings = domainWarnings.filter { it.severity == maxSeverity }
            val uniqueWarningsTypes = filteredWarnings.distinctBy { it.type }
            // A warning type is attached only when there is exactly one warning, or when every
            // top-severity warning shares one type. For example, severities 2,3,3 with types A,B,B
            // give max 3 and the single type B, so B is used. Types A and B both at severity 3
            // give null.
            val warningDetail = if (domainWarnings.size == 1) {
                domainWarnings.single()
            } else if (uniqueWarningsTypes.size == 1) {
                domainWarnings.find { it.severity == maxSeverity }
            } else null
            // For example, region X and max severity 3 give newwarnings/region/X/date/<formatted
            // date>/severity/3.
            val url = "newwarnings/region/$poiRegion/date/$formattedDate/severity/$maxSeverity"
            return CtaHomeData("access_detail_info_warnings_alert", url, maxSeverity, warningDetail?.type)
        }
    }
}
