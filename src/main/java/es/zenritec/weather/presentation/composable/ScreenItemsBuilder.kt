/*
 * Fills a lazy list with weather rows in one of two layouts, chosen by which public constructor
 * built the instance: the hours constructor sets mode 0 and the days constructor sets mode 1. Both
 * delegate to the private constructor, which stores the UI state with its type erased. Because the
 * class is itself a function of a LazyListScope and a mutable ad map, a caller runs it inside lazy
 * list content, and that same ad map reaches every ad composable it emits.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel
import androidx.compose.runtime.State
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

internal class ScreenItemsBuilder private constructor(
    private val mode: Int,
    private val uiState: State<Any>,
    private val viewModel: DaysHourViewModel,
    private val onDayClick: ((EventTrackDisplayModel?) -> Unit)?,
    private val enabled: Boolean,
    private val regionName: String,
    private val onHourClick: ((AdsInfo) -> Unit)?
) : (LazyListScope, MutableMap<Int, AdsInfo>) -> Unit {

    // Constructor 1 — Hours Mode (mode == 0)
    constructor(
        uiState: State<HourListViewModel.UiState>,
        viewModel: HourListViewModel,
        onDayClick: ((EventTrackDisplayModel?) -> Unit)?,
        enabled: Boolean,
        regionName: String,
        onHourClick: ((AdsInfo) -> Unit)?
    ) : this(
        mode = 0,
        uiState = uiState as State<Any>,
        viewModel = viewModel,
        onDayClick = onDayClick,
        enabled = enabled,
        regionName = regionName,
        onHourClick = onHourClick
    )

    // Constructor 2 — Days Mode (mode == 1)
    constructor(
        uiState: State<DaysListViewModel.UiState>,
        onDayClick: ((EventTrackDisplayModel?) -> Unit)?,
        viewModel: DaysListViewModel,
        enabled: Boolean,
        regionName: String,
        onHourClick: ((AdsInfo) -> Unit)?
    ) : this(
        mode = 1,
        uiState = uiState as State<Any>,
        viewModel = viewModel as DaysHourViewModel,
        onDayClick = onDayClick,
        enabled = enabled,
        regionName = regionName,
        onHourClick = onHourClick
    )

    override fun invoke(scope: LazyListScope, ads: MutableMap<Int, AdsInfo>) {
        // Mode 0 reads the state as the hours UI state. A state of any other type would fail the
        // cast, so mode and state type must stay paired exactly as the constructors set them.
        if (mode == 0) {
            // Hours mode
            val hours = (uiState.value as HourListViewModel.UiState).hours
            if (hours != null) {
                // groupBy keeps first-appearance order, so hours from the 14th followed by hours
                // from the 15th give two groups in that order. Only the day of month is used, so
                // hours from different months that share a day number land in one group.
                val hoursByDay = hours.groupBy { it.hour.time.dayOfMonth }

                hoursByDay.forEach { (dayOfMonth, hoursForDay) ->
                    val vm = viewModel as HourListViewModel
                    scope.stickyHeader { index -> HoursStickyHeader(hoursForDay, vm)(this, index) }
                    scope.items(
                        count = hoursForDay.size,
                        itemContent = { index -> HoursItemContent(hoursForDay, onDayClick, vm)(this, index) }
                    )
                    // Every day group gets one ad item after its hours. It is passed all the
                    // grouping keys, each mapped to null, plus the current day of month.
                    scope.item {
                        HoursAdsItem(
                            LinkedHashMap(hoursByDay.keys.associateWith { null }), dayOfMonth,
                            vm, enabled, ads, regionName, onHourClick, uiState as State<HourListViewModel.UiState>
                        )(this)
                    }
                    // The CTA item follows only the group whose key is the last grouping key (the
                    // 15th in the example above), so it closes the list.
                    if (hoursByDay.keys.last() == dayOfMonth) {
                        scope.item { HoursCtaItem(onDayClick, vm)(this) }
                    }
                }
            }
        } else {
            // Days mode
            val days = (uiState.value as DaysListViewModel.UiState).days
            if (days != null) {
                // When heights has more than one entry the ad goes at index 2, otherwise at index
                // 3.
                val adPosition = if ((uiState.value as DaysListViewModel.UiState).heights.size > 1) 2 else 3
                // Every entry in days must be a Day, or the cast throws.
                scope.items(count = days.size) { index ->
                    DayWeatherItem(
                        Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
                        (days[index] as DaysInfoDisplayModel.Day).day,
                        false
                    )
                    // The ad is emitted inside the same item as the day at adPosition, after that
                    // day. With fewer than adPosition + 1 days no ad appears at all. Ad entries
                    // are unwrapped into an ArrayList, or passed as null when the state holds no
                    // ads.
                    if (index == adPosition) {
                        ShowDaysHoursAd(
                            enabled, ads, 0,
                            (uiState.value as DaysListViewModel.UiState).ads?.map { (it as DaysInfoDisplayModel.Ad).ads }?.let { ArrayList(it) },
                            regionName, viewModel.conditionsData as Map<String, String>?, { onHourClick?.invoke(it) }
                        )
                    }
                }
            }
        }
    }
}
