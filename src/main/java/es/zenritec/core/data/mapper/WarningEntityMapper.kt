/*
 * Converts a warning entity, paired with a list of warning ids, into a domain WarningInfo, and
 * groups WarningInfo lists into a three-day schedule. buildSchedule can first narrow the input to
 * one region, then calls filterByDay once each for today, tomorrow and the day after. filterByDay
 * keeps only the warnings that touch its window, orders areas and regions with a Spanish collator,
 * and moves the selected region to the front. getRegionWarnings gathers one region's warnings from
 * all of its areas into a single list.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.WarningInfoEntity
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Warning
import es.zenritec.core.domain.model.WarningArea
import es.zenritec.core.domain.model.WarningInfo
import es.zenritec.core.domain.model.WarningSchedule

import java.text.Collator
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject

class WarningEntityMapper @Inject constructor() :
    BasePoiEntityMapper<Pair<WarningInfoEntity, List<String>>, WarningInfo>() {

    /**
     * Delegates to toWarningInfo. The pair's second list holds warning ids, and a warning is
     * marked showed when its id is in that list. Nullable text fields become empty strings, and
     * start and end times are parsed with DateHelper.parseIsoDateTime.
     */
    override fun map(dataModel: Pair<WarningInfoEntity, List<String>>) =
        with(dataModel) { toWarningInfo(this) }

        fun buildSchedule(
            warningInfoList: List<WarningInfo>,
            regionId: String? = null,
            selectedRegionId: String? = null
        ): WarningSchedule {
            // A null regionId keeps every WarningInfo. Otherwise an info is kept when any region
            // in its regionList has that id. The same filter is repeated for each of the three
            // days.
            val firstInfoList = if (regionId != null) {
                warningInfoList.filter { it.regionList.any { region -> region.id == regionId } }
            } else warningInfoList
            // The window runs from local midnight to one second before the next midnight, in the
            // zone used by ZonedDateTime.now(). For example, at 14:30 on day D it runs from D
            // 00:00:00 to D 23:59:59.
            val firstDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            val lastDay =
                ZonedDateTime.now().plusDays(1).truncatedTo(ChronoUnit.DAYS).minusSeconds(1)
            val firstFiltered = filterByDay(firstInfoList,
                firstDay, lastDay, selectedRegionId)

            val secondInfoList = if (regionId != null) {
                warningInfoList.filter { it.regionList.any { region -> region.id == regionId } }
            } else warningInfoList
            // This is the same window shifted by one day, and the third window below is shifted by
            // two.
            val secondDay = ZonedDateTime.now().plusDays(1).truncatedTo(ChronoUnit.DAYS)
            val secondLastDay =
                ZonedDateTime.now().plusDays(2).truncatedTo(ChronoUnit.DAYS)
                    .minusSeconds(1)
            val secondFiltered =
                filterByDay(secondInfoList, secondDay,
                    secondLastDay, selectedRegionId)

            val thirdInfoList = if (regionId != null) {
                warningInfoList.filter { it.regionList.any { region -> region.id == regionId } }
            } else warningInfoList
            val thirdDay = ZonedDateTime.now().plusDays(2).truncatedTo(ChronoUnit.DAYS)
            val thirdLastDay = ZonedDateTime.now().plusDays(3).truncatedTo(ChronoUnit.DAYS)
                .minusSeconds(1)
            val thirdFiltered = filterByDay(
                thirdInfoList,
                thirdDay,
                thirdLastDay,
                selectedRegionId
            )

            return WarningSchedule(
                today = firstFiltered,
                tomorrow = secondFiltered,
                pastTomorrow = thirdFiltered
            )
        }

        fun filterByDay(
            warningInfoList: List<WarningInfo>,
            day: ZonedDateTime,
            endDay: ZonedDateTime,
            selectedRegionId: String?,
        ): ArrayList<WarningInfo> {
            // The area list is cleared for each WarningInfo and reused. sortedWith builds a new
            // list before the result is stored, so clearing it for the next info does not change
            // results that were already saved.
            val listInfoFiltered: ArrayList<WarningInfo> = arrayListOf()
            val listWarningAreaFiltered: ArrayList<WarningArea> = arrayListOf()
            warningInfoList.forEach { warningInfo ->
                listWarningAreaFiltered.clear()
                // Both bounds are inclusive. A warning matches if it starts in the window, ends in
                // the window, or starts before it and ends after it. For example, a warning from
                // D-1 10:00 to D+1 08:00 matches day D through the third clause. An area is added
                // even when none of its warnings match.
                warningInfo.areaList.forEach { warningArea ->
                    // Warnings that start or end within the day, or span over it
                    val filtered = warningArea.warning.filter { currentWarn ->
                        (currentWarn.startAt >= day && currentWarn.startAt <= endDay) ||
                                (currentWarn.endsAt >= day && currentWarn.endsAt <= endDay) ||
                                (currentWarn.endsAt > endDay && currentWarn.startAt < day)
                    }.sortedWith(
                        compareBy<Warning> { it.startAt }
                            .thenBy { it.endsAt }
                            .thenByDescending { it.startAt })
                    listWarningAreaFiltered.add(WarningArea(warningArea.area, filtered))
                }
                // Every area is added above, so this is false only when the info has no areas.
                if (listWarningAreaFiltered.isNotEmpty()) {
                    val sortedList = listWarningAreaFiltered.toList().sortedWith {
                            area, secondArea -> Collator.getInstance(Locale("es", "ES")).compare(area.area, secondArea.area)
                    }
                    listInfoFiltered.add(WarningInfo(warningInfo.regionList, sortedList))
                }
            }
            // Only the id of the first region is compared. With a null selectedRegionId, infos
            // whose regionList is empty also match. removeIf drops every match, but only the first
            // match found is put back.
            val selectedWarning: WarningInfo? =
                listInfoFiltered.find { it.regionList.firstOrNull()?.id == selectedRegionId }
            listInfoFiltered.removeIf { it.regionList.firstOrNull()?.id == selectedRegionId }
            val sortInfoFiltered = listInfoFiltered.sortedWith { region, secondRegion ->
                Collator.getInstance(Locale("es", "ES")).compare(
                    region.regionList.firstOrNull()?.name,
                    secondRegion.regionList.firstOrNull()?.name
                )
            }.toMutableList()
            // The selected region goes to index 0, ahead of the regions sorted by name.
            selectedWarning?.let { sortInfoFiltered.add(0, it) }
            return ArrayList(sortInfoFiltered)
        }

        // Obteniendo datos desnormalizados de las alertas de una zona
        fun getRegionWarnings(regionId: String, data: List<WarningInfo>): List<Warning> {
            // Only the first WarningInfo that contains the region is used. A warning listed under
            // several areas appears once, using Warning equality. The result is an empty list when
            // no info matches.
            return data.find { it.regionList.any { region -> region.id == regionId } }
                ?.let {
                    it.areaList.flatMap { warningArea -> warningArea.warning }.distinct()
                }.orEmpty()
        }

        // Helpers de formato de datos
        fun toWarningInfo(dataModel: Pair<WarningInfoEntity, List<String>>) = WarningInfo(
            regionList = dataModel.first.regionList.orEmpty().map { toRegion(it) },
            areaList = dataModel.first.areaList.map { area ->
                WarningArea(
                    area = area.areaId.area,
                    warning = area.warningList.map { item ->
                        Warning(
                            id = item.id,
                            typeId = item.typeId.orEmpty(),
                            type = item.type.orEmpty(),
                            area = area.areaId.area,
                            severity = item.severity,
                            details = item.details.orEmpty(),
                            probability = item.probability.orEmpty(),
                            icon = MetaDataEntityMapper.toIconData(item.icon),
                            startAt = DateHelper.parseIsoDateTime(item.startAt),
                            endsAt = DateHelper.parseIsoDateTime(item.endsAt),
                            showed = dataModel.second.contains(item.id)
                        )
                    }
                )
            }
        )
}
