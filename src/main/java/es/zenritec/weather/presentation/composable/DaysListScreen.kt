/*
 * Renders a scrollable daily forecast list by feeding DaysHoursScreen with state collected from
 * DaysListViewModel. Picking a height tab writes that height back into the view model. Each day
 * row reports a tracking event and then pushes a navigation status into the view model's
 * screenFlow. One ad slot is inserted after a chosen row, and ad lifecycle events from the host's
 * ad map are passed on to onAdEvent.
 */
package es.zenritec.weather.presentation.composable

import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.compose.component.shimmer.DayListShimmer
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weather.presentation.viewmodel.DaysListViewModel

/**
 * The nullable callbacks are called with safe calls, so passing null just skips that notification.
 */
@Composable
fun DaysListScreen(
    modifier: Modifier = Modifier,
    screenName: String,
    viewModel: DaysListViewModel,
    onEventTrack: ((EventTrackDisplayModel) -> Unit)?,
    onBackClick: (() -> Unit)?,
    showAd: Boolean,
    onNavigateBack: (() -> Unit)?,
    onAdEvent: ((AdsInfo) -> Unit)?,
) {
    // Lambdas below read state.value when they run, so each recomposition uses the latest days,
    // heights and ads.
    val state = viewModel.daysUiState.collectAsStateWithLifecycle()
    // dayCount stays null rather than zero while days is null.
    DaysHoursScreen(
        modifier = modifier,
        viewModel = viewModel,
        dayCount = state.value.days?.size,
        heights = state.value.heights,
        onLifecycleEvent = { adsMap -> adsMap.values.forEach { onAdEvent?.invoke(it) } },
        onTabReset = { },
        onTabSelected = { viewModel.setHeight(it.heightValue) },
        onLoading = {
            DayListShimmer(Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)))
        },
        onEnd = onNavigateBack,
        listContent = { adsMap ->
            with(state) {
                // orEmpty turns a null day list into an empty one, so no rows and no ad are
                // emitted.
                val days = value.days.orEmpty()
                // Each element is fetched by index and cast to Day, so the list must hold only Day
                // entries or the cast throws.
                itemsIndexed(items = days) { idx, _ ->
                    val day = days[idx] as DaysInfoDisplayModel.Day
                    // This local modifier shadows the screen's modifier parameter, so rows get
                    // only horizontal padding.
                    val modifier =
                        Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
                    // On click, the event is tracked before navigation is requested. The day's
                    // time is sent as an ISO offset timestamp such as 2030-01-05T00:00:00+01:00,
                    // and null coordinates become null strings.
                    DayWeatherItem(
                        modifier = modifier.clickableSingle(onClick = {
                            onEventTrack?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "access",
                                    interactionAction = "access_detail_info",
                                    interactionLocation = "home_14days",
                                    productView = "forecast",
                                    interactionProductView = "forecast",
                                    profileType = "14Days",
                                    interactionProfileType = "14Days",
                                    informationType = "detail",
                                    interactionActionDetail = "access_detail_info_14Days",
                                    interactionDestination = "home_14days_detail"
                                )
                            )
                            viewModel.screenFlow.value =
                                ScreenFlowStatus.WeatherFlow.NavigateToDayWeatherDetail(
                                    poiId = viewModel.locationId,
                                    latitude = viewModel.latitude?.toString(),
                                    longitude = viewModel.longitude?.toString(),
                                    height = viewModel.height,
                                    time = day.day.time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                                )
                        }),
                        dayDisplayModel = day.day,
                        selected = false,
                    )
                    // The ad block is placed right after the target day
                    val targetIndex = if (value.heights.size > 1) 2 else 3
                    // With two or more heights the target is index 2, so the ad follows the third
                    // row. Otherwise it follows the fourth row. Lists shorter than target plus one
                    // show no ad.
                    if (targetIndex == idx) {
                        // Every ads entry is cast to Ad and its ads value is copied into an
                        // ArrayList; null ads stay null.
                        ShowDaysHoursAd(
                            adEnabled = showAd,
                            adsMap = adsMap,
                            position = 0,
                            days = value.ads?.map { (it as DaysInfoDisplayModel.Ad).ads }?.let { ArrayList(it) },
                            screenName = screenName,
                            adTargeting = viewModel.conditionsData as Map<String, String>?,
                            onAdEvent = { onAdEvent?.invoke(it) },
                        )
                    }
                }
            }
        },
    )
}
