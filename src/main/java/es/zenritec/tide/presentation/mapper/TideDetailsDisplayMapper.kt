/*
 * Groups tide records into one list of tides per day, both for the line data and for the point
 * data. Only the point data yields the day tab items. `buildDisplayModels` runs `fillTideDetails`
 * once per data set, then makes sure a tab is selected. `fillTideDetails` walks the records in
 * order and starts a new group each time the weekday-day label changes. It appends to the lists
 * passed in rather than returning new ones.
 */
package es.zenritec.tide.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.TideData
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.tide.domain.model.TideDetailsAllInfo
import es.zenritec.tide.presentation.model.TideDetailsAllInfoDisplayModel
import es.zenritec.tide.presentation.model.TideDetailsDisplayModel
import es.zenritec.tide.presentation.model.TideDisplayModel
import javax.inject.Inject

/**
 * Maps the tide detail information into the day tab items and the tides of
 * each day, for both the point data and the line data.
 * - One tab item per day of the point data; the one matching the given date
 *   is selected, or the first one if none matches.
 */
class TideDetailsDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Pair<TideDetailsAllInfo, String>, Pair<List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>, TideDetailsAllInfoDisplayModel>>() {

    companion object {
        fun buildDisplayModels(
            domainModel: Pair<TideDetailsAllInfo, String>,
        ): Pair<List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>, TideDetailsAllInfoDisplayModel> {
            val listTabItems: ArrayList<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem> = arrayListOf()
            val listTideDetailsPoi: ArrayList<TideDetailsDisplayModel> = arrayListOf()
            val listTideDetailsLine: ArrayList<TideDetailsDisplayModel> = arrayListOf()
            val fecha = domainModel.second
            // The line pass gets a fresh list that is then discarded, so only the point pass adds
            // tab items.
            fillTideDetails(domainModel.first.lineData,arrayListOf(),fecha,listTideDetailsLine,true)
            fillTideDetails(domainModel.first.pointData,listTabItems,fecha,listTideDetailsPoi,false)

            val selectedTabItems = listTabItems.filter { it.selected }
            // If no day matched `fecha`, the first tab is selected instead; with no tabs,
            // `firstOrNull` is null and nothing happens.
            if (selectedTabItems.isEmpty()) {
                listTabItems.firstOrNull()?.selected = true
            }
            return Pair(listTabItems, TideDetailsAllInfoDisplayModel(listTideDetailsPoi, listTideDetailsLine))
        }

        fun fillTideDetails(
            listData: ArrayList<TideData>,
            listTabItems: ArrayList<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>,
            fecha: String,
            listTideDetails: ArrayList<TideDetailsDisplayModel>,
            isLine: Boolean
        ) {
            // `listData` must not be empty, since `first()` throws on an empty list. Records must
            // be sorted by date, because a day that appears again after another day starts a
            // second group and a second tab.
            var previousDate = DateHelper.formatWeekdayDay(listData.first().date)
            // Holds the ISO date of the open group; its tab is selected only when this string
            // equals `fecha` exactly.
            var previodeDay = DateHelper.formatIsoDate(listData.first().date)
            var listTide: MutableList<TideDisplayModel> = mutableListOf()
            // The first record's zone is applied to every group, including groups for later days.
            val zoneId = listData.first().date.zone
            listData.forEach { tideData ->
                val actualDate = DateHelper.formatWeekdayDay(tideData.date)
                // Example: records Mon 03:00, Mon 09:00, Tue 02:00. At Tue 02:00 the label
                // changes, so the Mon tab is added and the Mon group is closed with 2 tides. For
                // line data it gets 3 tides, because Tue 02:00 is added there too.
                if (previousDate != actualDate) {
                    listTabItems.add(
                        AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                            index = listTabItems.size,
                            text = previousDate,
                            selected = fecha == previodeDay
                        )
                    )
                    // The line data also closes the previous day with the first tide of the new one.
                    if (isLine) {
                        // Any type other than "low" is shown as a high tide.
                        listTide.add(TideDisplayModel(DateHelper.formatHourMinute(tideData.date),if (tideData.type=="low") WeatherItemType.LowTideDetails else WeatherItemType.HighTideDetails, tideData.date.toEpochSecond(),tideData.height))
                    }
                    listTideDetails.add(
                        TideDetailsDisplayModel(
                            listTide,
                            zoneId
                        )
                    )
                    // A new list is made instead of clearing the old one, because the old list is
                    // still held by the model just added.
                    listTide = mutableListOf()
                    previousDate = actualDate
                    previodeDay = DateHelper.formatIsoDate(tideData.date)
                }
                listTide.add(TideDisplayModel(DateHelper.formatHourMinute(tideData.date),if (tideData.type=="low") WeatherItemType.LowTideDetails else WeatherItemType.HighTideDetails, tideData.date.toEpochSecond(),tideData.height))
            }
            // For non-empty input this always holds, since the last record was just added; it
            // closes the final day.
            if (listTide.isNotEmpty()) { // last day
                listTabItems.add(
                    AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                        index = listTabItems.size,
                        text = DateHelper.formatWeekdayDay(listData.last().date),
                        selected = fecha == previodeDay,
                    )
                )
                listTideDetails.add(
                    TideDetailsDisplayModel(
                        listTide,
                        zoneId
                    )
                )
            }
        }
    }

    /**
     * Delegates to the companion so the same mapping can be called without an injected instance.
     */
    override fun toDisplayModel(domainModel: Pair<TideDetailsAllInfo, String>): Pair<List<AnimatedTabItemDisplayModel.DefaultAnimatedTabItem>, TideDetailsAllInfoDisplayModel> =
        buildDisplayModels(domainModel)


}
