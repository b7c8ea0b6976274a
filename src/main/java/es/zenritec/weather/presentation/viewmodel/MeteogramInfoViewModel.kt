/*
 * Turns hourly forecast data for a place into meteogram rows plus the temperature range, and
 * publishes them through a `StateFlow`. `applyArguments` stores the screen arguments and starts
 * the hour request. It also starts a point-of-interest lookup whose name becomes the toolbar
 * title. Requests report back through subscribers built around `MeteogramInfoResultHandler`
 * instances, each tagged with its own code. `buildUiState` replaces the state, republishes the
 * toolbar with the legend icon and hides the loader. The arguments must be stored before
 * `getHours` runs.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.weather.domain.interactor.GetHoursUseCase
import es.zenritec.weather.presentation.mapper.MeteogramDisplayMapper
import es.zenritec.weather.presentation.model.MeteogramArgumentsDisplayModel
import es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for the meteogram screen.
 */
@HiltViewModel
class MeteogramInfoViewModel @Inject constructor(
    private val getHoursUseCase: GetHoursUseCase,
    private val meteogramDisplayMapper: MeteogramDisplayMapper,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    var toolbarTitle: String? = null

    /**
     * `getHours` reads this, so calling it before `applyArguments` has received a
     * `MeteogramArgumentsDisplayModel` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var arguments: MeteogramArgumentsDisplayModel

    /**
     * `hourData` holds the rows, the maximum temperature and the minimum temperature, in that
     * order.
     */
    data class UiState(
        val hourData: Triple<ArrayList<MeteogramDetailsDisplayModel>, Int, Int>?,
        val error: BaseError? = null,
    )

    /**
     * A null `hourData` means no hours have arrived yet. Both `getHours` and the info action test
     * for this.
     */
    private val _uiState = MutableStateFlow(UiState(hourData = null))

    /**
     * The current UI state.
     */
    val state: StateFlow<UiState> = _uiState.asStateFlow()

    fun buildUiState(hours48H: HourHeightDomain) {
        /**
         * Entries of other types in the list are dropped before any row is built.
         */
        val hours = hours48H.hour.filterIsInstance<Hour>()
        /**
         * A missing temperature counts as 0, so [null, 5] gives max 5 and min 0. An empty list
         * makes `maxOf` throw `NoSuchElementException`.
         */
        val maxTemp = hours.maxOf { it.temperature?.temperature ?: 0 }
        val minTemp = hours.minOf { it.temperature?.temperature ?: 0 }
        val hourList = hours.map { hour48H ->
            val metadata = hour48H.metadata
            // The hour is a two-digit 24-hour string, so 23:00 gives "23" and midnight gives "00",
            // which marks a new day.
            val hour = metadata.dateTime.format(DateTimeFormatter.ofPattern("HH"))
            val isNewDay = hour == "00"
            val isToday = DateHelper.isToday(metadata.dateTime)
            val isTomorrow = DateHelper.isYesterday(metadata.dateTime)
            val isDayAfterTomorrow = DateHelper.isTwoDaysAgo(metadata.dateTime)
            val formattedDayMonth = "${DateHelper.capitalizedDayName(metadata.dateTime)} ${metadata.dateTime.dayOfMonth}"

            // The first index is 0, 1 or 2, from the first `DateHelper` check that matches in this
            // order, else 3. The label is always the day name followed by the day of month.
            val dayInfo: Pair<Int, String> = when {
                isToday -> Pair(0, formattedDayMonth)
                isTomorrow -> Pair(1, formattedDayMonth)
                isDayAfterTomorrow -> Pair(2, formattedDayMonth)
                else -> Pair(3, formattedDayMonth)
            }
            val temperature = WeatherBaseDisplayMapper.mapTemperature(hour48H.temperature).actual.toString()
            // The icon list is narrowed to `IconData` entries; a null list stays null.
            val icon = IconDisplayModel.fromSmallOrMedium(metadata.iconList?.filterIsInstance<IconData>())
            val wind = WeatherBaseDisplayMapper.mapWind(hour48H.wind)
            val precipitation = WeatherBaseDisplayMapper.mapPrecipitation(hour48H.precipitation)
            MeteogramDetailsDisplayModel(
                isNewDay = isNewDay,
                date = dayInfo,
                hour = hour,
                temperature = temperature,
                iconInfo = icon,
                wind = wind,
                precipitation = precipitation,
            )
        }

        val dailyTripleHourList = Triple(ArrayList(hourList), maxTemp, minTemp)
        /**
         * A fresh `UiState` also resets `error` to null.
         */
        _uiState.value = UiState(hourData = dailyTripleHourList)
        /**
         * The toolbar is republished so that the info icon appears now that data exists.
         */
        updateToolbar(visible = true)
        hideLoader()
    }

    override fun applyArguments(arguments: Any?) {

        super.applyArguments(arguments)
        if (arguments is MeteogramArgumentsDisplayModel) {
            this@MeteogramInfoViewModel.arguments = arguments
            // The arguments are stored before this call because `getHours` reads them. The hour
            // request and the lookup below run as separate coroutines.
            getHours()
            viewModelScope.launch {
                // When latitude is null or empty, the lookup goes by `poiId` with handler code 4.
                // Otherwise it uses the coordinates with code 5, and unparseable values become
                // 0.0.
                if (!arguments.latitude.isNotNullOrEmpty()) {
                    getPoiInfoUseCase.getPoiInfo(
                        arguments.poiId.orEmpty(),
                        createSubscriber(MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 4)),
                    )
                } else {
                    getPoiInfoUseCase.getPoiInfo(
                        arguments.latitude?.toDoubleOrNull() ?: 0.0,
                        arguments.longitude?.toDoubleOrNull() ?: 0.0,
                        createSubscriber(MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 5)),
                    )
                }
            }
        }
    }

    /**
     * This only reacts to a `MeteogramArgumentsDisplayModel`. It publishes the current title with
     * a back icon (code 1) and no info icon.
     */
    override fun handleSponsorResult(result: Any?) {
        if (result is MeteogramArgumentsDisplayModel) {
            publishToolbarState(
                type = ToolbarType.Custom(toolbarTitle.orEmpty()),
                navIconType = ToolbarIconType.Back(MeteogramInfoActionHandler(this, 1)),
                title = "home_chart",
            )
        }
    }

    /**
     * Passing false omits the info icon; the back icon always uses handler code 2.
     */
    fun updateToolbar(visible: Boolean) {
        publishToolbarState(
            type = ToolbarType.Custom(toolbarTitle.orEmpty()),
            navIconType = ToolbarIconType.Back(MeteogramInfoActionHandler(this, 2)),
            secondaryIconType = if (visible) ToolbarIconType.Info(
                action = {
                    if (state.value.hourData != null) {
                        // Tapping the info icon does nothing until hour data has loaded.
                        MeteogramInfoActionHandler(this, 3).invoke()
                    }
                },
                analyticsAction = EventTrackDisplayModel(
                    event = "click",
                    name = "access",
                    interactionAction = "access_legend",
                    interactionLocation = "home_chart",
                    productView = "forecast",
                    interactionProductView = "48Hours",
                    interactionActionDetail = "access_legend_48Hours",
                ),
            ) else null,
        )
    }

    /**
     * This is private and nothing in this class calls it directly. It stores the place name and
     * region as the title, then redraws the toolbar.
     */
    private fun onPoiLoaded(poi: Poi) {
        toolbarTitle = poi.getNameWithRegion()
        updateToolbar(true)
    }

    /**
     * A null error is ignored. Otherwise the error is posted under "home_chart" with the flag set
     * and a handler with code 0.
     */
    private fun handleHoursError(error: BaseError?) {
        error?.let {
            postError("home_chart", it, true, MeteogramInfoActionHandler(this, 0))
        }
    }

    fun getHours() {
        viewModelScope.launch {
            showLoaderDefault()
            // On a reload, with rows already shown, it waits 100 ms after showing the loader. The
            // first load requests at once.
            if (state.value.hourData != null) {
                delay(100)
            }
            // The request goes by place when `heightId` is non-empty or either coordinate fails
            // `isNotNullOrEmpty`. Coordinates are used only when `heightId` is empty and both
            // coordinates are present. Each path registers two handlers with its own pair of
            // codes.
            if (!arguments.heightId.isNullOrEmpty() || !arguments.latitude.isNotNullOrEmpty() || !arguments.longitude.isNotNullOrEmpty()) {
                getHoursUseCase.invokeByPlace(
                    arguments.poiId.orEmpty(),
                    arguments.heightId.orEmpty(),
                    createSubscriber(MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 0), MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 1)),
                )
            } else {
                getHoursUseCase.invokeByCoordinates(
                    arguments.latitude?.toDoubleOrNull() ?: 0.0,
                    arguments.longitude?.toDoubleOrNull() ?: 0.0,
                    createSubscriber(MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 2), MeteogramInfoResultHandler(this@MeteogramInfoViewModel, 3)),
                )
            }
        }
    }
}
