/*
 * Draws one hour row of the hours list and wires its click. The row shows the Hour at itemIndex
 * through HourWeatherVerticalItem, with medium horizontal padding and the surface colour. A click
 * first reports a fixed 48-hour access-detail tracking event. It then writes a
 * NavigateToHourWeatherDetail status into the view model's screenFlow, carrying the location
 * fields and the hour's time, so navigation happens wherever screenFlow is observed.
 */
package es.zenritec.weather.presentation.composable

import java.time.format.DateTimeFormatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Renders one hour row inside the hours list. A click tracks the event through [onClick]
 * and emits the HourWeatherDetail navigation through [HourListViewModel.screenFlow].
 */
internal class HoursItemContent(
    private val hours: List<HoursDayDisplayModel.Hour>,
    private val onClick: ((EventTrackDisplayModel?) -> Unit)?,
    private val viewModel: HourListViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) = with(scope) {
        // itemIndex must lie within hours, because the list lookup throws for any other index.
        val hour = hours[itemIndex]

        val modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.default_med_dim)
            )
            .background(MaterialTheme.colors.surface)

        // hour is also a key, so a row that later shows another hour gets a new handler that
        // navigates to that hour's time.
        val onItemClick = remember(onClick, viewModel, hour) {
            {
                onClick?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        name = "access",
                        interactionAction = "access_detail_info",
                        interactionLocation = "home_48hours",
                        productView = "forecast",
                        interactionProductView = "forecast",
                        profileType = "48Hours",
                        interactionProfileType = "48Hours",
                        informationType = "detail",
                        interactionActionDetail = "access_detail_info_48Hours",
                        interactionDestination = "home_48hours_detail"
                    )
                )
                // The time is sent as one ISO offset date-time string holding the date, time and
                // UTC offset. ISO_OFFSET_DATE_TIME needs the value to carry an offset and fails to
                // format one without it.
                val day = hour.hour.time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                // Latitude and longitude are passed as strings, and each stays null when the view
                // model has no value for it.
                viewModel.screenFlow.value =
                    ScreenFlowStatus.WeatherFlow.NavigateToHourWeatherDetail(
                        poiId = viewModel.locationId,
                        latitude = viewModel.latitude?.toString(),
                        longitude = viewModel.longitude?.toString(),
                        height = viewModel.height,
                        time = day
                    )
                Unit
            }
        }
        HourWeatherVerticalItem(
            modifier.clickableSingle(onItemClick),
            hour.hour
        )
    }
}
