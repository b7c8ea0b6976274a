/*
 * Holds the deferred, per-section content of a home screen as a closed set of variants. Each
 * variant pairs a nullable position and a wrapped display model with its own delay information;
 * some also carry a view holder, and the hour and day variants carry a height string. Callers
 * build an instance from defaults and then assign the mutable fields. Because these are data
 * classes, equality and hash codes follow those fields and change as they are assigned.
 */
package es.zenritec.weatherapp.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.adapter.holder.DaysBoxHolder
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder

/**
 * Because the class is sealed, a when expression over its subclasses can be exhaustive without an
 * else branch, so adding a variant requires each such when to handle it.
 */
sealed class HomeOnDemandData {

    @StabilityInferred(parameters = 0)
    data class HourOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var hourHolder: HoursBoxHolder? = null,
        var height: String? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    @StabilityInferred(parameters = 0)
    data class EditorialOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    @StabilityInferred(parameters = 0)
    data class DayOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var dayHolder: DaysBoxHolder? = null,
        var height: String? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    /**
     * This variant, like the historic, ski nearby stations and moon variants, types its holder as
     * HoursBoxHolder; only DayOnDemand uses DaysBoxHolder.
     */
    @StabilityInferred(parameters = 0)
    data class WeatherSegmentsOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var historicHolder: HoursBoxHolder? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    @StabilityInferred(parameters = 0)
    data class HistoricOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var historicHolder: HoursBoxHolder? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    @StabilityInferred(parameters = 0)
    data class SkiNearbyStationsOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var skiNearbyStationsHolder: HoursBoxHolder? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()

    @StabilityInferred(parameters = 0)
    data class MoonOnDemand(
        var index: Int? = null,
        var infoData: WrapDisplayModel<*>? = null,
        var moonHolder: HoursBoxHolder? = null,
        val delayInfo: DelayHolderDisplayModel = DelayHolderDisplayModel()
    ) : HomeOnDemandData()
}
