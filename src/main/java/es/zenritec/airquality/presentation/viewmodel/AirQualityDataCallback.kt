/*
 * Turns a data result into view-model updates; each constructor fixes the type (0, 1 or 2) and
 * decides what arg and extra hold. Types 0 and 1 take AirQualityMapData for a Poi, build a map
 * item through the map or POI view model, and pass it to the callback held in extra. Type 2 takes
 * a WarningSchedule and loads it into a BaseWarningViewModel, with arg as the warning type and
 * extra as the day to select.
 */
package es.zenritec.airquality.presentation.viewmodel

import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.domain.model.WarningSchedule
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel

class AirQualityDataCallback : (Any?) -> Unit {
    private val type: Int
    private val viewModel: BaseToolbarViewModel
    private val arg: Any?
    private val flag: Boolean
    private val extra: Any?

    constructor(viewModel: AirQualityMapViewModel, poi: Poi, flag: Boolean, callback: Function1<*, *>) {
        type = 0
        this.viewModel = viewModel
        arg = poi
        this.flag = flag
        extra = callback
    }

    /**
     * Type 1: like type 0, but for the POI view model's cache and toMapPoi conversion.
     */
    constructor(flag: Boolean, poi: Poi, viewModel: AirQualityPoiViewModel, callback: Function1<*, *>) {
        type = 1
        this.flag = flag
        arg = poi
        this.viewModel = viewModel
        extra = callback
    }

    /**
     * Type 2: warningType may be null, and day is used both to update the tabs and to pick the
     * selected day.
     */
    constructor(flag: Boolean, viewModel: BaseWarningViewModel, warningType: String?, day: ScheduleDay) {
        type = 2
        this.flag = flag
        this.viewModel = viewModel
        arg = warningType
        extra = day
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
            val airQualityMapData = value as AirQualityMapData
            val poi = arg as Poi
            (viewModel as AirQualityMapViewModel).let {
                val displayModel = it.buildPoiDisplayModel(poi, airQualityMapData)
                // The poi and data pair is queued in pendingPois only when flag is false; the
                // callback is still invoked either way.
                if (!flag) {
                    it.pendingPois.add(Pair(poi, airQualityMapData))
                }
                (extra as (Any?) -> Any?).invoke(displayModel)
            }
            }
            1 -> {
        val mapData = value as AirQualityMapData
        val poi = arg as Poi
        (viewModel as AirQualityPoiViewModel).let { vm ->
            if (!flag) {
                // As in type 0, the pair is cached only when flag is false.
                vm.cachePois.add(Pair(poi, mapData))
            }
            (extra as (Any?) -> Any?).invoke(vm.toMapPoi(poi, mapData))
        }
            }
            else -> {
        val schedule = value as WarningSchedule
        (viewModel as BaseWarningViewModel).let { vm ->
            if (flag) {
                // Region name of the first warning of the first day that has warnings
                vm.infoText = when {
                    // Days are checked in order, and the first non-empty one wins. For example, if
                    // today is empty and tomorrow has warnings, tomorrow's first region name is
                    // used. If that warning has no regions, the result is null and later days are
                    // not checked.
                    schedule.today.isNotEmpty() ->
                        schedule.today.firstOrNull()?.regionList?.firstOrNull()?.name
                    schedule.tomorrow.isNotEmpty() ->
                        schedule.tomorrow.firstOrNull()?.regionList?.firstOrNull()?.name
                    schedule.pastTomorrow.isNotEmpty() ->
                        schedule.pastTomorrow.firstOrNull()?.regionList?.firstOrNull()?.name
                    else -> null
                }
            }
            // Copying into a LinkedHashMap keeps the order of the days as the mapper returned
            // them.
            vm.allWarningsByDay = LinkedHashMap(vm.warningDisplayMapper.mapSchedule(schedule))
            // Filtering runs before the tabs are updated. The pending warning type is set before
            // selectDay runs.
            vm.filterWarnings()
            vm.updateTabs(extra as ScheduleDay)
            vm.pendingWarningType = arg as String?
            vm.hideLoader()
            vm.selectDay(extra as ScheduleDay)
            vm.hideLoader()
        }
            }
        }
    }
}
