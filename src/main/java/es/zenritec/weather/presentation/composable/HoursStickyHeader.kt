/*
 * Draws the sticky day header of the hours list inside a full-width Surface. The date title and
 * the relative-day index both come from the time of the first Hour in hours. ItemHourHeader
 * receives the title and the index, with medium padding on the start, top and end and none at the
 * bottom.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel

/**
 * Renders the sticky "[day name] [day number] [month name]" header for a day group, built
 * from the first of the [hours] of the group, together with a relative-day index resolved
 * through [DateHelper].
 */
internal class HoursStickyHeader(
    private val hours: List<HoursDayDisplayModel.Hour>,
    private val viewModel: HourListViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val modifier = Modifier.fillMaxWidth()
        Surface(modifier = modifier) {
            // An empty hours list, or a first hour with no time, leaves the Surface empty with no
            // header.
            hours.firstOrNull()?.hour?.time?.let { day ->
                val isToday = DateHelper.isToday(day)
                val isTomorrow = DateHelper.isYesterday(day)
                val isDayAfterTomorrow = DateHelper.isTwoDaysAgo(day)

                // For a time on the 7th, the title is the capitalised weekday name, then 7, then
                // the capitalised month name, separated by single spaces.
                val headerDate = "${DateHelper.capitalizedDayName(day)} ${day.dayOfMonth} " +
                    DateHelper.capitalizedMonthName(day)
                // Relative-day index shown by the header; 3 for any other day
                val dayDateNumber = when {
                    // The checks run in order, so a day that matches more than one check takes the
                    // lowest index.
                    isToday -> 0
                    isTomorrow -> 1
                    isDayAfterTomorrow -> 2
                    else -> 3
                }

                ItemHourHeader(
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.default_med_dim),
                            top = dimensionResource(R.dimen.default_med_dim),
                            end = dimensionResource(R.dimen.default_med_dim),
                            bottom = 0.dp
                        ),
                    dayTitle = headerDate,
                    dayWeekPos = dayDateNumber
                )
            }
        }
    }
}
