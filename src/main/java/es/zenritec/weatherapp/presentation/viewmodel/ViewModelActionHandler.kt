/*
 * Acts as one callback whose behaviour is chosen by kind, casting the view model, the stored
 * payload and the received value to the types that branch expects. Branch 0 checks a search
 * incentive status against elapsed calendar months. Branch 1 saves a location from the splash
 * screen and branch 2 saves widget weather data. Branch 3 builds the ski station warning list,
 * branches 4 to 6 hand a minimal Poi display model to a callback, and branch 7 applies a favourite
 * change to the detail boxes. Any other kind fills the widget's current conditions. A mismatched
 * kind, view model or payload makes a cast throw ClassCastException.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import android.location.Location
import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.SearchIncentiveStatus
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.weatherapp.domain.model.WidgetConfig
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * payload depends on kind: a String for 0, a Pair for 1, a WidgetConfig for 2, a ViewModelCallback
 * for 4 to 6, a PoiDisplayModel for 7 and a WidgetPoiCallback otherwise; kind 3 ignores it.
 */
class ViewModelActionHandler(
    val viewModel: BaseViewModel,
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Lets the function come first and stores it as the payload.
     */
    constructor(
        function: Function1<*, *>,
        viewModel: HomePagerViewModel,
        kind: Int,
    ) : this(viewModel, function, kind)

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val status = value as SearchIncentiveStatus
                val lastDate = Calendar.getInstance()
                lastDate.timeInMillis = status.timestamp
                val now = Calendar.getInstance()
                now.timeInMillis = Date().time
                // Months are counted by calendar fields: from 20 March to 10 May the year and
                // month difference is 2, lowered to 1 below because day 20 has not yet been
                // reached in May.
                val monthDiff = (now.get(Calendar.MONTH) - lastDate.get(Calendar.MONTH)).toLong()
                val totalMonths = (now.get(Calendar.YEAR) - lastDate.get(Calendar.YEAR)) * 12L + monthDiff
                // The current month only counts once its day of the month has been reached
                val monthsElapsed = if (lastDate.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH)) {
                    totalMonths - 1L
                } else {
                    totalMonths
                }
                // With status.months of 1 the example above passes, and the reminder is checked
                // with the stored search count and limit.
                if (status.months <= monthsElapsed.toInt()) {
                    (viewModel as HomePagerViewModel).checkSearchReminder(
                        payload as String,
                        status.searchCount,
                        status.searchLimit
                    )
                }
            }

            1 -> {
                val splashViewModel = viewModel as SplashViewModel
                val location = payload as Pair<*, *>
                // saveLocation runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                splashViewModel.viewModelScope.launch {
                    splashViewModel.saveLocation(location)
                }
            }

            2 -> {
                (viewModel as WidgetConfigViewModel)
                    .saveWidgetMeteoData((payload as WidgetConfig).widgetId)
            }

            3 -> {
                val pair = value as Pair<*, *>
                viewModel as BaseWeatherViewModel
                val poiLocation = viewModel.currentPoi?.location
                // With a current location, the distance to the first station decides which end of
                // the list loses one element. Without one, only stations whose isForeign is set
                // are kept.
                val orderedList: List<WeatherPoi> = if (poiLocation.isNotNull()) {
                    val sourceList = pair.first as List<WeatherPoi>
                    val poiGeo = sourceList.first().geoPosition
                    val startLatitude = viewModel.currentPoi?.location?.latitude!!.toDouble()
                    val startLongitude = viewModel.currentPoi?.location?.longitude!!.toDouble()
                    val endLatitude = poiGeo?.latitude?.toDouble()
                    val endLongitude = poiGeo?.longitude?.toDouble()
                    val elements = listOf(
                        startLatitude,
                        startLongitude,
                        endLatitude,
                        endLongitude
                    )
                    // The null check guards the later !! on the end coordinates; if any coordinate
                    // is null the distance is null and the last station is dropped.
                    val distance = if (elements.allElementsNonNull()) {
                        Location("START").apply {
                            latitude = startLatitude
                            longitude = startLongitude
                        }.distanceTo(
                            Location("END").apply {
                                latitude = endLatitude!!
                                longitude = endLongitude!!
                            }
                        )
                    } else {
                        null
                    }
                    // The first station is left out when it lies within 1 km of the current location
                    distance?.let { if (it <= 1000f) sourceList.drop(1) else sourceList.dropLast(1) }
                        ?: sourceList.dropLast(1)
                } else {
                    (pair.first as Iterable<WeatherPoi>)
                        .filter { it.isForeign.isNotNull() }
                }

                // With a location the list keeps its order and is cut to 10. Without one, stations
                // are grouped by isForeign in first-seen order, foreign ones ranked by open
                // slopes, lifts, skiable km and snow depths descending with name as tie-break, the
                // others by name, and the first 10 are kept.
                val warningsValue = if (viewModel.currentPoi?.location.isNotNull()) {
                    orderedList.take(10)
                } else {
                    orderedList
                        .groupBy { it.isForeign }
                        .flatMap { (isForeign, stations) ->
                            if (isForeign == true) {
                                stations.sortedWith(
                                    compareByDescending<WeatherPoi> { it.openSlopes }
                                        .thenByDescending { it.openLifts }
                                        .thenByDescending { it.skiableKm }
                                        .thenByDescending { it.snowDepthMax }
                                        .thenByDescending { it.snowDepthMin }
                                        .thenBy { it.name }
                                )
                            } else {
                                stations.sortedBy { it.name }
                            }
                        }
                        .take(10)
                }
                viewModel.warningsData.value =
                    WrapHelper.getModelWrapper(viewModel.skiWeatherPoiDisplayMapper.map(warningsValue))
            }

            4 -> {
                // Only the third element is used; a null Poi passes null to the callback.
                val triple = value as Triple<*, *, *>
                (payload as ViewModelCallback).invoke(
                    (triple.third as Poi?)
                        ?.let { (viewModel as HomePagerViewModel).homePagerDisplayMapper.toMinimalPoiDisplayModel(it) }
                )
            }

            // Kinds 5 and 6 do the same work.
            5 -> (payload as ViewModelCallback).invoke(
                (viewModel as HomePagerViewModel)
                    .homePagerDisplayMapper
                    .toMinimalPoiDisplayModel(value as Poi)
            )

            6 -> (payload as ViewModelCallback).invoke(
                (viewModel as HomePagerViewModel)
                    .homePagerDisplayMapper
                    .toMinimalPoiDisplayModel(value as Poi)
            )

            7 -> {
                val booleanValue = value as Boolean
                // The new favourite state is the opposite of the payload's and is applied only
                // when value is true.
                val representationValue = !(payload as PoiDisplayModel).isFavorite
                viewModel as PoiDetailsViewModel
                if (booleanValue) {
                    // Each WeatherPoi box is rebuilt with its id and a copy carrying the new flag;
                    // other boxes pass through unchanged.
                    viewModel.boxes =
                        viewModel.boxes.map { boxDisplayModel ->
                            if (boxDisplayModel is BoxDisplayModel.WeatherPoi) {
                                BoxDisplayModel.WeatherPoi(
                                    boxDisplayModel.id,
                                    boxDisplayModel.weatherPoiBoxDisplayModel
                                        .copy(
                                            isFavorite = representationValue
                                        )
                                )
                            } else {
                                boxDisplayModel
                            }
                        }
                    viewModel.currentPoi = viewModel.currentPoi?.copy(isFavorite = representationValue)
                    val liveData = viewModel.hasStarted
                    val triple = viewModel.hasStarted.value
                    // hasStarted is set again with the new boxes as its first element so observers
                    // get the change; a null value stays null.
                    liveData.value = triple?.copy(
                        first = viewModel.boxes,
                        second = triple.second,
                        third = triple.third
                    )
                }
            }

            else -> {
                value as Pair<*, *>
                // Both elements must be non-null; otherwise the model is untouched and the
                // callback is not called.
                if (value.first.isNotNull() && value.second.isNotNull()) {
                    viewModel as WidgetConfigViewModel
                    // Region name and region id fall back to empty strings when the region list or
                    // region is missing, and the model is set before the Poi goes to the callback.
                    viewModel.currentWeatherModel =
                        viewModel.currentWeatherMapper.mapWidgetData(
                            CurrentWidgetDataType(
                                value.first as CurrentConditions,
                                (value.second as Poi).id,
                                (value.second as Poi).regionList
                                    ?.findRegionName()
                                    .orEmpty(),
                                (value.second as Poi).regionList
                                    ?.findRegion()
                                    ?.id
                                    .orEmpty()
                            )
                        )
                    (payload as WidgetPoiCallback)
                        .invoke(value.second as Poi)
                }
            }
        }
    }
}
