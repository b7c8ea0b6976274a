package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel

@Composable
fun DaysListScreen(
    modifier: Modifier = Modifier,
    screenName: String,
    viewModel: DaysListViewModel,
    onEventTrack: ((EventTrackDisplayModel) -> Unit)?,
    onBackClick: (() -> Unit)?,
    showAd: Boolean,
    onNavigateBack: (() -> Unit)?,
    onDayClick: ((String) -> Unit)?,
) {
    // Collection pauses while the lifecycle is below STARTED, so the rows keep the last collected
    // state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    DaysHoursScreen(
        modifier = modifier,
        viewModel = viewModel,
        itemCount = state.value.days?.size,
        heights = state.value.heights,
        onClickAddLocation = onEventTrack,
        onBackClick = onBackClick,
        onDayClick = onDayClick,
        shimmerContent = {
            DaysListShimmer()
        },
        onNavigateBack = onNavigateBack,
        scope = {
            with(state) {
                // Null days render no rows, while itemCount above is passed as null rather than 0.
                val days = value.days.orEmpty()
                itemsIndexed(items = days) { idx, _ ->
                    val day = days[idx]
                    // This shadows the screen-level modifier parameter. The outer one goes to
                    // DaysHoursScreen, while this one only pads each row.
                    val modifier =
                        Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
                    DayWeatherItem(
                        modifier = modifier.clickableSingle {
                            // The tracking event is sent before navigation. A null onEventTrack
                            // skips tracking, but the row still navigates.
                            onEventTrack?.invoke(
                                EventTrackDisplayModel(
                                    interactionAction = "click",
                                    interactionDetail = "access",
                                    interactionElement = "access_detail_info",
                                    interactionElementPosition = "home_14days",
                                    productView = "forecast",
                                    productCategory = "forecast",
                                    productName = "14Days",
                                    interactionProfileType = "14Days",
                                    informationType = "detail",
                                    interactionActionDetail = "access_detail_info_14Days",
                                    interactionDestination = "home_14days_detail"
                                )
                            )
                            // Navigation goes through the view model's screenFlow, not onDayClick.
                            // Null latitude or longitude stays null rather than becoming the
                            // string "null".
                            viewModel.screenFlow.value =
                                ScreenFlowStatus.WeatherFlow.NavigateToDayWeatherDetail(
                                    locationId = viewModel.locationId,
                                    lat = viewModel.latitude?.toString(),
                                    lon = viewModel.longitude?.toString(),
                                    height = viewModel.height,
                                    day = day.day.date.toString()
                                )
                        },
                        day = day.day,
                        false,
                    )
                    // The ad block is placed right after the target day
                    val targetIndex = viewModel.targetIndex
                    // No ad is emitted when targetIndex matches no index, for example when the
                    // list is shorter than the target. Otherwise the ad sits inside the target
                    // day's lazy item, so it shows at most once.
                    if (targetIndex == idx) {
                        showDaysHoursAd(
                            showAd = showAd,
                            hoursMap = emptyMap<String, Any>(),
                            hour = 0,
                            ads = value.ads?.map { it.ads },
                            trackScreenName = screenName,
                            conditionsData = viewModel.conditionsData,
                            onDayClick = onDayClick,
                        )
                    }
                }
            }
        },
    )
}
