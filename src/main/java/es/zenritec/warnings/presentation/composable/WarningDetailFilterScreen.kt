/*
 * Shows the warnings filter screen by handing a shimmer placeholder and a per-row builder to
 * BaseWarningScreen, with divider and title hidden. Each row looks up its warning's position in
 * the view model's first warning list and passes that index, paired with a one-item list, to
 * WarningFilterDetailCta. Tapping a row does three things in this order: it reports a fixed
 * analytics event, sets screenFlow to open the warning detail, and then sets isFilterActive.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.warnings.presentation.viewmodel.WarningDetailFilterViewModel

/**
 * Every callback is nullable. onBack, onDayClick and onFilterChange go straight to
 * BaseWarningScreen, with onBack used as its empty-data handler. onWarningSelected is called
 * through ?.invoke, so when it is null the analytics step is skipped but navigation still happens.
 */
@Composable
fun WarningDetailFilterScreen(
    viewModel: WarningDetailFilterViewModel,
    onBack: ((String?) -> Unit)?,
    onDayClick: ((Int) -> Unit)?,
    onFilterChange: ((Int) -> Unit)?,
    onWarningSelected: ((EventTrackDisplayModel) -> Unit)?
) {
    EltScreen {
        // The row index comes from indexOf, which matches by equality. A warning that is not in
        // the list gets -1, so it has no heading and takes the medium top padding. A warning equal
        // to the first element gets index 0, so it shows the heading too. For the tab date, a null
        // currentTab becomes -1. That index, or any index past the end such as 5 with three tabs,
        // makes getOrNull return null, which falls back to ScheduleDay.DefaultWithInfo. A null
        // formatted date is then passed on as an empty string.
        BaseWarningScreen(
            viewModel = viewModel,
            showDivider = false,
            showTitle = false,
            onEmptyDataMessage = onBack,
            onTabSelected = onDayClick,
            onAction = onFilterChange,
            onLoading = { WarningDetailFilterShimmer() },
            listContent = { filter ->
                // The base screen hands one warning per row; the heading goes above the first.
                val index = viewModel.uiState.value.warningList.first.indexOf(filter)
                if (index == 0) headingXS(R.string.warning_filters_text)
                val pair = index to listOf(filter)
                    WarningFilterDetailCta(
                        modifier = Modifier
                            .padding(
                                top = if (index == 0) dimensionResource(R.dimen.default_large_dim)
                                else dimensionResource(R.dimen.default_med_dim)
                            ),
                        warningDisplayModel = pair,
                        onWarningSelected = { selected ->
                            val warning = selected.second.first()
                            onWarningSelected?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "select",
                                    interactionAction = "select_filter_option",
                                    interactionLocation = "warnings_filter",
                                    productView = "forecast",
                                    profileType = "alerts",
                                    interactionActionDetail = "select_filter_option_warnings",
                                    interactionDestination = "warnings_detail"
                                )
                            )

                            viewModel.screenFlow.value =
                                ScreenFlowStatus.WarningsFlow.NavigateToWarningDetailComplete(
                                    regionId = warning.regionId,
                                    warningId = warning.id,
                                    selectedTab = BaseWarningViewModel.formatDayDate(
                                        viewModel.uiState.value.tabs.getOrNull(
                                            viewModel.uiState.value.currentTab ?: -1
                                        ) ?: ScheduleDay.DefaultWithInfo
                                    ).orEmpty(),
                                    severity = warning.severity
                                )

                            viewModel.isFilterActive = true
                        }
                    )
            }
        )
    }
}
