/*
 * Shared view-model logic for the warning detail screens: it reads WarningDetailsParams, picks the
 * warning type and the day to show, loads the region's warnings, and builds the toolbar and the
 * shared image. applyArguments is the entry point. It updates uiState.warningType and then calls
 * loadDataFromTab, which fetches the region only while warningsByDay is null and otherwise selects
 * a day from the data already held. Back, legend, filter and share events are published through
 * _screenFlow. Subclasses change only the toolbar title and whether the legend uses the old
 * layout, and handleSponsorResult reads both.
 */
package es.zenritec.warnings.presentation.viewmodel

import android.net.Uri
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.presentation.extensions.displayScale
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.view.customview.ShareWarningLayout
import es.zenritec.warnings.domain.GetWarningDetailUseCase
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import es.zenritec.warnings.presentation.model.WarningDetailsParams
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
abstract class WarningDetailBaseViewModel(
    protected val getWarningDetailUseCase: GetWarningDetailUseCase,
    private val shareHelper: ShareHelper,
    warningDisplayMapper: WarningDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
) : BaseWarningViewModel(
    warningDisplayMapper = warningDisplayMapper,
    configurationUseCase = configurationUseCase,
) {
    /**
     * Final, so every subclass shares the same argument handling: the base applyArguments runs
     * first, then the params decide the warning type, then the day, and then the final severity.
     */
    final override fun applyArguments(data: Any?) {
        super.applyArguments(data)

        val params = data as? WarningDetailsParams
        when {
            // Any argument that is not a WarningDetailsParams, null included, shows the info state
            // and loads nothing.
            data == null || params == null -> showInfoState()
            else -> {
                // A pending filter result wins: warningType comes from params.severity (0 when
                // absent) and the flag is cleared. Without a filter, warningType is set only while
                // it is still null, to 0, so a later call keeps an existing value.
                if (isFilterActive) {
                    updateUiState(params, true)
                } else if (uiState.value.warningType == null) {
                    updateUiState(params, false)
                }

                // With an empty regionId nothing is loaded, but the severity step below still
                // runs.
                if (params.regionId.isNotEmpty()) {
                    val date = params.date
                    // A selected tab overrides the date. The day is the tab at currentTab (index 0
                    // when none is selected), else the day parsed from params.selectedTab, else
                    // ScheduleDay.DefaultWithInfo.
                    if (date.isNullOrEmpty() || uiState.value.currentTab.isNotNull()) {
                        val selectedTabIndex = uiState.value.currentTab ?: 0
                        val warningDay =
                            uiState.value.tabs.getOrNull(selectedTabIndex)
                                ?: params.selectedTab?.let {
                                    val parsedTime = DateHelper.parseIsoDateTime(it)
                                    getScheduleDay(parsedTime)
                                } ?: ScheduleDay.DefaultWithInfo

                        loadDataFromTab(params.regionId, params.warningId, warningDay)
                    } else {
                        // Reached only with a date and no selected tab; warningId is not passed,
                        // so loadDataFromTab uses its null default.
                        val parsedDate = DateHelper.parseIsoDateTime(date)
                        val warningDay = getScheduleDay(parsedDate)

                        loadDataFromTab(params.regionId, day = warningDay)
                    }
                }

                val severity = params.severity
                // A severity of zero keeps the warningType set above, while a null severity clears
                // it to null; for example, severity 2 sets warningType to 2.
                if (severity == null || severity.toInt() != 0) {
                    mutableUiState.update {
                        it.copy(warningType = severity?.toInt())
                    }
                }
            }
        }
    }

    /**
     * Passed to the legend navigation as isOldVersion; WarningOldDetailViewModel overrides it to
     * return legacyLayout.
     */
    open fun usesOldLayout(): Boolean = false

    /**
     * Subclasses assign toolbarTitle before calling this, because the title is read when the
     * toolbar state is published here.
     */
    override fun handleSponsorResult(sponsor: Any?) {
        publishToolbarState(
            type = ToolbarType.Warning,
            navIconType = if (toolbarEnabled.not()) {
                ToolbarIconType.Back(action = {
                    backActionClick()
                })
            } else {
                null
            },
            secondaryIconType = ToolbarIconType.Info(
                analyticsAction = EventTrackDisplayModel(
                    "click",
                    "access",
                    "access_legend",
                    "warnings_detail",
                    null,
                    null,
                    null,
                    null,
                    "forecast",
                    null,
                    "alerts",
                    null,
                    null,
                    "access_legend_alerts",
                ),
            ) {
                // A legend click navigates with the fixed key "warning" and the layout flag from
                // usesOldLayout.
                _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToLegend("warning", isOldVersion = usesOldLayout())
            },
            title = toolbarTitle,
        )
    }

    override fun backActionClick() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }

    /** Opens the warning-type filter with the type now shown (0 for all). */
    override fun filterActionClick() {
        _screenFlow.value = ScreenFlowStatus.FilterFlow.WarningFilters(
            FilterWarningBundleParam((uiState.value.warningType ?: 0).toString())
        )
    }

    /**
     * While warningsByDay is null, the region is fetched and onSuccess receives the requested day.
     * Once it is set, calls only select the day, so regionId and warningId are then ignored.
     */
    fun loadDataFromTab(
        regionId: String?,
        warningId: String? = null,
        day: ScheduleDay,
    ) {
        if (warningsByDay == null) {
            viewModelScope.launch {
                getWarningDetailUseCase.getWarningDataByRegion(
                    place = regionId.orEmpty(),
                    subscriber = createSubscriber(
                        {
                            // The region's schedule becomes the day lists, then the day is selected.
                            onSuccess(it, day)
                        },
                        {
                            // On failure the error is posted with a retry action that repeats this
                            // call with the same region, warning and day.
                            postError("warnings_detail", it, true) {
                                loadDataFromTab(regionId, warningId, day)
                            }
                        },
                        true,
                    ),
                )
            }
        } else {
            selectDay(day)
        }
    }

    /**
     * With useParams, the type comes from params.severity (0 when absent) and isFilterActive is
     * reset so a later applyArguments does not take this branch again. Otherwise an existing type
     * is kept and null becomes 0.
     */
    private fun updateUiState(params: WarningDetailsParams, useParams: Boolean) {
        mutableUiState.update {
            it.copy(
                warningType = if (useParams) params.severity?.toInt() ?: 0 else it.warningType ?: 0,
            )
        }

        if (useParams) {
            isFilterActive = false
        }
    }

    /**
     * Renders a ShareWarningLayout for the warning to a bitmap and saves it, then emits a
     * ShareBitmap event with the Uri and the region name; a null bitmap emits nothing.
     */
    fun shareWarning(warning: WarningDisplayModel) {
        val onShareReady: (Uri) -> Unit = { uri ->
            _screenFlow.value = ScreenFlowStatus.CommonFlow.ShareBitmap(
                BitmapTypeShare.Warning(uri, warning.regionName.orEmpty())
            )
        }

        // Severity 1 gives the yellow label, 2 the orange label, and any other value the red
        // label.
        val warningType = when (warning.severity) {
            COLOR_YELLOW -> R.string.warning_type_yellow
            COLOR_ORANGE -> R.string.warning_type_orange
            else -> R.string.warning_type_red
        }

        val title: String = shareHelper.context.getString(
            R.string.warning_share_title,
            shareHelper.context.getString(warningType),
        ) + " - " + shareHelper.context.getString(
            when (warning.severity) {
                COLOR_YELLOW -> R.string.warnings_severity_risk_title
                COLOR_ORANGE -> R.string.warnings_severity_important_title
                COLOR_RED -> R.string.warnings_severity_extreme_title
                else -> R.string.warnings_severity_no_risk_title
            },
        )

        val shareView = ShareWarningLayout(shareHelper.context)
        // The logo comes from the current app flavor and is drawn into the shared image.
        val logoRes = shareHelper.flavorProvider.getFlavor().flavorInfo.logo
        val onBitmapReady = { bitmap: android.graphics.Bitmap? ->
            bitmap?.let { shareHelper.saveBitmap(it) }?.let(onShareReady)
            Unit
        }

        // Estimate the height of the shared image from the number of lines of the description.
        val layoutContext = shareView.context
        val text = warning.description
        val scale = layoutContext.displayScale()
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 14f * scale
        // Text size and wrap width are multiplied by the display scale; for example, at scale 2
        // the text is 28 px and the width 476 px.
        val textLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, (238 * scale).toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(21 * scale, 1f)
            .setIncludePad(false)
            .build()

        // The height passed is 21 per line plus 209; for example, a description that wraps to 3
        // lines gives 272.
        shareView.shareContent(warning, title, logoRes, textLayout.lineCount * 21 + 209, onBitmapReady)
    }

    companion object {
        /**
         * Severity codes compared against WarningDisplayModel.severity when the share title is
         * built.
         */
        private const val COLOR_YELLOW = 1
        private const val COLOR_ORANGE = 2
        private const val COLOR_RED = 3

        /**
         * A time that falls today, or whose date plus one day is today's date, maps to Today.
         * Otherwise DateHelper.isYesterday selects Tomorrow, and every remaining time maps to
         * PastTomorrow.
         */
        private fun getScheduleDay(time: ZonedDateTime): ScheduleDay = when {
            DateHelper.isToday(time) || time.plusDays(1).toLocalDate() == LocalDate.now() -> ScheduleDay.Today
            DateHelper.isYesterday(time) -> ScheduleDay.Tomorrow
            else -> ScheduleDay.PastTomorrow
        }
    }
}
