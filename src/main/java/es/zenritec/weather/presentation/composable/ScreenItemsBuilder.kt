package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * One builder serves two list screens. Each public constructor fixes mode (0 = hours, 1 = days)
 * together with the matching UiState and view model type, so the casts in invoke line up with the
 * mode.
 */
internal class ScreenItemsBuilder private constructor(
    private val mode: Int,
    private val uiState: State<Any>,
    private val viewModel: DaysHourViewModel,
    private val onDayClick: (Int) -> Unit,
    private val enabled: Boolean,
    private val regionName: String,
    private val onHourClick: (String) -> Unit
) : (LazyListScope, Map<String, AdBlock>) -> Unit {

    // Constructor 1 — Hours Mode (mode == 0)
    constructor(
        uiState: State<HourListViewModel.UiState>,
        viewModel: HourListViewModel,
        onDayClick: (Int) -> Unit,
        enabled: Boolean,
        regionName: String,
        onHourClick: (String) -> Unit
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
        onDayClick: (String) -> Unit,
        viewModel: DaysListViewModel,
        enabled: Boolean,
        regionName: String,
        onHourClick: (String) -> Unit
    ) : this(
        mode = 1,
        uiState = uiState as State<Any>,
        viewModel = viewModel as DaysHourViewModel,
        onDayClick = onDayClick as (Int) -> Unit,
        enabled = enabled,
        regionName = regionName,
        onHourClick = onHourClick
    )

    override fun invoke(scope: LazyListScope, ads: Map<String, AdBlock>) {
        if (mode == 0) {
            // Hours mode
            val hours = (uiState.value as HourListViewModel.UiState).hours
            // A null hours list emits no items at all.
            if (hours != null) {
                // groupBy keeps first-seen order, so days appear in the same order as their hours
                // in the list.
                val hoursByDay = hours.groupBy { it.hour.dateTime.dayOfMonth }

                // Each day emits a sticky header, one row per hour, then a single trailing item
                // that receives the ads map and the whole grouping.
                hoursByDay.forEach { (dayOfMonth, hoursForDay) ->
                    val vm = viewModel as HourListViewModel
                    scope.stickyHeader(
                        content = HoursHeaderLambda(hoursForDay, vm)
                    )
                    scope.items(
                        count = hoursForDay.size,
                        contentType = HoursItemContentType(hoursForDay),
                        itemContent = HoursItemContent(hoursForDay, onDayClick, vm)
                    )
                    scope.item(
                        content = HoursItemsLambda(
                            hoursByDay, dayOfMonth,
                            vm, enabled, ads, regionName, onHourClick, uiState
                        )
                    )
                    // keys.last() is the last day in insertion order, so the closing item is added
                    // once, after the final day only.
                    if (hoursByDay.keys.last() == dayOfMonth) {
                        scope.item(content = HoursEndLambda(onDayClick, vm))
                    }
                }
            }
        } else {
            // Days mode
            val days = (uiState.value as DaysListViewModel.UiState).days
            if (days != null) {
                // The ad slot index is 2 when heights has more than one entry, otherwise 3.
                val adPosition = if ((uiState.value as DaysListViewModel.UiState).heights.size > 1) 2 else 3
                scope.items(
                    count = days.size,
                    contentType = DaysItemsIndexedContentType(days),
                    itemContent = DaysItemsIndexedContent(
                        days, onDayClick, viewModel as DaysListViewModel,
                        adPosition, enabled, ads, regionName, onHourClick, uiState
                    )
                )
            }
        }
    }
}
