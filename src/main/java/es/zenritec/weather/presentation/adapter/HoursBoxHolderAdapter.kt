/*
 * Flattens a per-day map of hourly weather into one list of day headers and hour rows, and draws
 * each entry with Compose inside a recycler adapter. The list is built once in init by walking the
 * map. Because the map is a LinkedHashMap, the days come out in the order the caller inserted
 * them. getItem and getItemCount read that list. bindItem draws a header or an hour row depending
 * on the entry's type.
 */
package es.zenritec.weather.presentation.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LifecycleOwner
import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.presentation.compose.ComposeAdapter
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.weather.presentation.composable.HourWeatherVerticalItem
import es.zenritec.weather.presentation.composable.ItemHourHeader
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import java.time.ZonedDateTime

class HoursBoxHolderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    headers: LinkedHashMap<ZonedDateTime, MutableList<HoursDayDisplayModel.Hour>>
) : ComposeAdapter<HoursDayDisplayModel>() {
    /**
     * This must stay above the init block, because Kotlin runs property initializers and init
     * blocks in source order; moved below it, init would add to a list that does not exist yet.
     */
    private val items = mutableListOf<HoursDayDisplayModel>()

    override fun bindItem(item: HoursDayDisplayModel, holder: ComposeViewHolder) {
        val model = item
        holder.bindContent {
            EltScreen {
                // Day headers get a top padding from default_med_dim, while hour rows get the
                // click handler instead.
                when (model) {
                    is HoursDayDisplayModel.DayInfo -> {
                        val modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.default_med_dim))
                        ItemHourHeader(modifier = modifier, dayTitle = model.dayTitle, dayWeekPos = model.dayValue)
                    }
                    is HoursDayDisplayModel.Hour -> {
                        val modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .clickableSingle(onClick = { onHourClicked(model) })
                        HourWeatherVerticalItem(modifier = modifier, hour = model.hour)
                    }
                    else -> Unit
                }
            }
        }
    }

    init {
        // Each day adds one DayInfo followed by its hours; for example, two days with 3 and 2
        // hours give 7 items, with headers at positions 0 and 4.
        headers.forEach { entry ->
            val isToday = DateHelper.isToday(entry.key)
            val isYesterday = DateHelper.isYesterday(entry.key)
            val isTwoDaysAgo = DateHelper.isTwoDaysAgo(entry.key)
            val dayLabelKey = DateHelper.capitalizedDayName(entry.key) + " " + entry.key.dayOfMonth + " " + DateHelper.capitalizedMonthName(entry.key)
            // 0..2 mark the first three days, 3 any later one
            val dayValue = when {
                isToday -> 0
                isYesterday -> 1
                isTwoDaysAgo -> 2
                else -> 3
            }
            items.add(HoursDayDisplayModel.DayInfo(dayTitle = dayLabelKey, dayValue = dayValue))
            // Only the hour field is copied into each new Hour entry.
            entry.value.forEach { items.add(HoursDayDisplayModel.Hour(hour = it.hour)) }
        }
    }

    override fun getItem(position: Int): HoursDayDisplayModel {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    private fun onHourClicked(model: HoursDayDisplayModel) {
    }
}
