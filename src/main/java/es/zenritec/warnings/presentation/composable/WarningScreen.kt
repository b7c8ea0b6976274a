/*
 * Renders the warnings list inside EltScreen, handing layout, loading and tab handling to
 * BaseWarningScreen and drawing each entry as a WarningViewItem. Each item's two boundary flags
 * come from isGroupBoundary, which compares the item's region with the previous and next entries
 * of the view model's current warning list. Tapping an item sends an analytics event, then writes
 * a navigation status into the view model's screenFlow, built from the selected tab's day and the
 * current warning type.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import es.zenritec.warnings.presentation.viewmodel.WarningViewModel

/**
 * The callbacks are nullable; a null eventValue only skips the analytics call, and the tap still
 * navigates through the view model.
 */
@Composable
internal fun WarningScreen(
    fragmentViewModel: WarningViewModel,
    onDayMapUrlChange: ((String?) -> Unit)?,
    clickItemBottom: ((Int) -> Unit)?,
    clickRetry: (() -> Unit)?,
    eventValue: ((EventTrackDisplayModel) -> Unit)?
) {
    val viewModel = fragmentViewModel

    EltScreen {
        BaseWarningScreen(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            viewModel = viewModel,
            onEmptyDataMessage = onDayMapUrlChange,
            onTabSelected = clickItemBottom,
            onAction = null,
            onLoading = { WarningsShimmer() },
            listContent = { warning ->
                val index = viewModel.uiState.value.warningList.first.indexOf(warning)
                    WarningViewItem(
                        Modifier,
                        warning,
                        isGroupBoundary(
                            index = index,
                            isEndReverse = true,
                            viewModel = viewModel
                        ),
                        isGroupBoundary(
                            index = index,
                            isEndReverse = false,
                            viewModel = viewModel
                        )
                    ) {
                        // The analytics event is sent before the date is worked out and before
                        // screenFlow is written.
                        eventValue?.invoke(
                            EventTrackDisplayModel(
                                "click",
                                "access",
                                "access_detail_info",
                                "warnings_list",
                                productView = "forecast",
                                profileType = "alerts",
                                interactionActionDetail = "access_detail_info_alerts",
                                interactionDestination = "warnings_detail"
                            )
                        )
                        val state = viewModel.uiState
                        // A null currentTab becomes -1, and getOrNull also returns null for an
                        // index past the tab list, so both cases use ScheduleDay.DefaultWithInfo;
                        // for example, currentTab 4 with 3 tabs uses the default day.
                        val date =
                            BaseWarningViewModel.formatDayDate(state.value.tabs.getOrNull(state.value.currentTab ?: -1) ?: ScheduleDay.DefaultWithInfo)
                        // A null formatted date is sent as an empty string, and a null warningType
                        // is sent as 0.
                        viewModel.screenFlow.value = ScreenFlowStatus.WarningsFlow.NavigateToOldWarningDetailComplete(
                            warning.regionId,
                            warning.id,
                            date.orEmpty(),
                            state.value.warningType ?: 0
                        )
                        viewModel.isFilterActive = true
                    }
            },
        )
    }

}

/**
 * Returns true when the neighbouring warning (previous one if [isEndReverse], else the next one)
 * is missing or belongs to a different region.
 */
internal fun isGroupBoundary(index: Int, isEndReverse: Boolean, viewModel: WarningViewModel): Boolean {
    val list = viewModel.uiState.value.warningList.first
    // The index must lie inside the list, or this indexing throws.
    val currentRegion = list[index].regionName
    // At index 0 with isEndReverse the lookup is at index -1, which gives null, so the first item
    // always counts as a boundary; the last item does the same when looking at the next neighbour.
    val neighbour = list.getOrNull(if (isEndReverse) index - 1 else index + 1)
    if (neighbour != null) {
        val nextRegion = neighbour.regionName
        // A neighbour whose region name fails isNotNull is treated like one from the same region,
        // so it never creates a boundary.
        if (!nextRegion.isNotNull() || nextRegion == currentRegion) {
            return false
        }
    }
    return true
}
