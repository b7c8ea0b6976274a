/*
 * Holds the shared state of the warning screens: a schedule of warnings grouped by day becomes day
 * tabs, a severity filter and the list shown for the chosen day. Data flows from onSuccess or
 * applyFilter through filterWarnings, which derives warningsByDay from allWarningsByDay. It then
 * goes to updateTabs, which derives the tab list and index, and to selectDay, which publishes that
 * day's list or an info state. updateTabs and selectDay read warningsByDay, so filterWarnings must
 * run first after the data or the filter changes; subclasses provide the back and filter actions.
 */
package es.zenritec.warnings.presentation.viewmodel

import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.domain.model.WarningSchedule
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.filter.SelectedWarningDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.ZonedDateTime

abstract class BaseWarningViewModel(
    val warningDisplayMapper: WarningDisplayMapper,
    configurationUseCase: ConfigurationUseCase
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Starts with an empty list, no tabs and isLoading true; this class only copies the other
     * fields and never changes isLoading itself.
     */
    val mutableUiState = MutableStateFlow(
        UiState(
            warningList = Triple(emptyList(), null, false),
            infoType = null,
            tabs = emptyList(),
            currentTab = null,
            warningType = null,
            goTop = false,
            isLoading = true
        )
    )
    val uiState = mutableUiState.asStateFlow()

    var toolbarTitle: String? = null
    var isFilterActive = false
    /**
     * Severity, as text, whose first matching warning selectDay scrolls to once; it is cleared
     * after the next non-empty day list is shown.
     */
    var pendingWarningType: String? = null
    /**
     * Every day of the last loaded schedule, unfiltered, in the order the mapper returned them;
     * null until onSuccess gets a WarningSchedule.
     */
    var allWarningsByDay: LinkedHashMap<ScheduleDay, List<WarningDisplayModel>>? = null
    /**
     * allWarningsByDay after the warningType filter; a day keeps its key even when the filter
     * empties its list.
     */
    var warningsByDay: Map<ScheduleDay, List<WarningDisplayModel>>? = null
    /**
     * Text paired with the image type in every info state.
     */
    var infoText: String? = null


    /**
     * Republishes the toolbar with a back icon only when toolbarEnabled is false, always a filter
     * icon, and toolbarTitle; modifier is not read.
     */
    override fun handleSponsorResult(modifier: Any?) {
        publishToolbarState(
            type = ToolbarType.Warning,
            navIconType = if (!toolbarEnabled) ToolbarIconType.Back { backActionClick() } else null,
            secondaryIconType = ToolbarIconType.Filter { filterActionClick() },
            title = toolbarTitle
        )
    }

    /**
     * A loaded schedule becomes the day lists (all of them and the ones the warning type keeps),
     * then the tabs and the day are chosen again as after a filter.
     */
    protected fun onSuccess(data: Any?, day: ScheduleDay) {
        // Anything other than a WarningSchedule, null included, ends in the info state and leaves
        // the previous day lists as they were.
        val schedule = data as? WarningSchedule ?: return showInfoState()
        allWarningsByDay = LinkedHashMap(warningDisplayMapper.mapSchedule(schedule))
        filterWarnings()
        updateTabs(day)
        // Shows the tab updateTabs settled on; with no tabs, day itself is passed on, so
        // DefaultWithInfo still gets its own rule.
        selectDay(uiState.value.tabs.getOrNull(uiState.value.currentTab ?: 0) ?: day)
    }

    abstract fun backActionClick()
    abstract fun filterActionClick()

    /**
     * Builds tabs in the fixed order Today, Tomorrow, PastTomorrow from the days that have
     * warnings, and keeps previousDate selected while it is still a tab, else the first tab. With
     * no tabs the old currentTab stays; with warningsByDay null nothing changes.
     */
    fun updateTabs(previousDate: ScheduleDay) {
        warningsByDay?.let {
            val tabs = mutableListOf<ScheduleDay>()

            if (!it[ScheduleDay.Today].isNullOrEmpty()) tabs.add(ScheduleDay.Today)
            if (!it[ScheduleDay.Tomorrow].isNullOrEmpty()) tabs.add(ScheduleDay.Tomorrow)
            if (!it[ScheduleDay.PastTomorrow].isNullOrEmpty()) tabs.add(ScheduleDay.PastTomorrow)


            // Tomorrow goes back between Today and PastTomorrow so no day is skipped: Today with 2
            // warnings, Tomorrow with 0 and PastTomorrow with 1 gives [Today, Tomorrow,
            // PastTomorrow], and choosing that Tomorrow then shows the info state.
            if (!tabs.contains(ScheduleDay.Tomorrow) && tabs.contains(ScheduleDay.Today) && (tabs.contains(
                    ScheduleDay.PastTomorrow
                ))
            ) {
                tabs.add(1, ScheduleDay.Tomorrow)
            }

            val currentTab = if (tabs.isNotEmpty()) {
                // Buscar pestaña que coincida con el anterior
                tabs.indexOfFirstOrNull { tab -> tab == previousDate } ?: 0
            } else {
                uiState.value.currentTab
            }

            mutableUiState.update { state ->
                state.copy(
                    tabs = tabs,
                    currentTab = currentTab
                )
            }
        }
    }

    fun selectDay(day: ScheduleDay) {
        // DefaultWithInfo means no day was chosen yet: the first day with warnings is used, or
        // Today when that day is no tab; if neither is a tab, onTabSelected gets -1 and shows the
        // info state.
        if (day is ScheduleDay.DefaultWithInfo) {
            // Primer día que tiene alertas
            val firstDayWithWarnings =
                warningsByDay?.filter { it.value.isNotEmpty() }?.keys?.firstOrNull()
            val tabPosition =
                uiState.value.tabs.indexOfFirstOrNull { tab -> tab == firstDayWithWarnings }
                    ?: uiState.value.tabs.indexOfFirst { tab -> tab == ScheduleDay.Today }
            onTabSelected(tabPosition)
            return
        }

        // A day missing from the map gives the info state at once; a day with an empty list also
        // does, but only after currentTab points at it.
        val warnings = warningsByDay?.get(day)
        if (warnings == null) {
            showInfoState()
            return
        }

        // indexOfFirst yields -1 when the day is not a tab, and that -1 is stored as currentTab.
        val tabPosition = uiState.value.tabs.indexOfFirst { tab -> tab == day }
        mutableUiState.update { state ->
            state.copy(currentTab = tabPosition)
        }

        if (warnings.isNotEmpty()) {
            mutableUiState.update { state ->
                // Posición de la alerta pendiente de mostrar, si la hay
                val scrollPosition = if (pendingWarningType.isNotNull()) {
                    // The first warning whose severity text equals pendingWarningType, or 0 when
                    // none does; for example "3" with severities 1, 3, 3 gives 1.
                    var position =
                        warnings.indexOfFirst { warning -> warning.severity.toString() == pendingWarningType }
                    if (position == -1) position = 0
                    pendingWarningType = null
                    position
                } else {
                    null
                }
                // true in the third slot marks the list as shown, and infoType is cleared so the
                // list replaces any info state.
                state.copy(
                    warningList = Triple(warnings, scrollPosition, true),
                    infoType = null
                )
            }
            hideLoader()
        } else {
            showInfoState()
        }
    }

    /**
     * warningType 1, 2 or 3 gives the empty-data image; null, 0 or any other value gives the error
     * image, and the list is emptied either way.
     */
    fun showInfoState() {
        mutableUiState.update { state ->
            state.copy(
                infoType = when (state.warningType) {
                    1, 2, 3 -> ImageInfoType.EmptyData to infoText
                    else -> ImageInfoType.ErrorData to infoText
                },
                warningList = Triple(emptyList(), null, false)
            )
        }
        hideLoader()
    }

    /**
     * -1 or an empty tab list ends in the info state; otherwise the tab is stored with goTop set
     * and, once day data exists, its day is shown through selectDay.
     */
    fun onTabSelected(tabPosition: Int) {
        if (tabPosition != -1 && uiState.value.tabs.isNotEmpty()) {
            val previousDate = uiState.value.tabs[tabPosition]

            mutableUiState.update { state ->
                state.copy(
                    currentTab = tabPosition,
                    goTop = true
                )
            }

            if (warningsByDay != null) {
                selectDay(previousDate)
            }
        } else {
            // Error
            showInfoState()
        }
    }

    fun applyFilter(selectedWarningDisplayModel: SelectedWarningDisplayModel) {
        // The day on screen is remembered before the filter changes so updateTabs can keep it;
        // with no tab it is DefaultWithInfo, which matches no tab and so lands on the first one.
        val previousDate =
            uiState.value.tabs.getOrNull(uiState.value.currentTab ?: 0) ?: ScheduleDay.DefaultWithInfo
        mutableUiState.update { state ->
            state.copy(warningType = selectedWarningDisplayModel.warningType)
        }

        filterWarnings()
        updateTabs(previousDate)

        val finalPosition = uiState.value.currentTab ?: 0
        // With no tabs left the remembered day is passed on, and selectDay then shows the info
        // state or runs the DefaultWithInfo rule.
        val finalDate = uiState.value.tabs.getOrNull(finalPosition) ?: previousDate

        if (warningsByDay != null) {
            selectDay(finalDate)
        }
    }

    /**
     * null or 0 keeps every warning and reuses allWarningsByDay itself; any other value keeps only
     * that severity per day, so 2 turns Today [1, 2, 2] into Today [2, 2]. No schedule leaves
     * warningsByDay null.
     */
    fun filterWarnings() {
        val targetSeverity = uiState.value.warningType
        warningsByDay = allWarningsByDay?.let { all ->
            when {
                // Caso "all": sin targetSeverity o == 0
                !targetSeverity.isNotNull() || targetSeverity == 0 -> allWarningsByDay
                else -> all.mapValues { (_, warnings) ->
                    warnings.filter { it.severity == targetSeverity }
                }
            }
        }
    }

    // State que representa cualquier cosa a renderizar en la UI
    data class UiState(
        val warningList: Triple<List<WarningDisplayModel>, Int?, Boolean>,
        val currentTab: Int?,
        val tabs: List<ScheduleDay>,
        val infoType: Pair<ImageInfoType, String?>?,
        val warningType: Int?,
        val goTop: Boolean,
        val isLoading: Boolean
    )

    companion object {
        /**
         * Midnight, in the system zone, of the day the value stands for: 0, 1 or 2 days from now
         * for Today, Tomorrow and PastTomorrow, and yesterday for any other value, formatted by
         * DateHelper.formatIsoOffset.
         */
        fun formatDayDate(day: ScheduleDay): String? {
            val offset = when (day) {
                ScheduleDay.Today -> 0
                ScheduleDay.Tomorrow -> 1
                ScheduleDay.PastTomorrow -> 2
                else -> -1 // Para Default, restamos 1 día
            }
            val dateToFormat =
                (if (offset == -1) ZonedDateTime.now().minusDays(1) else ZonedDateTime.now().plusDays(
                    offset.toLong()
                ))
                    .withHour(0)
                    .withMinute(0)
                    .withSecond(0)
                    .withNano(0)
            return DateHelper.formatIsoOffset(dateToFormat)
        }
    }

}
