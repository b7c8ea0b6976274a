/*
 * Turns a warning schedule into an ordered map from day to a flat list of display models.
 * mapSchedule calls mapWarnings once per day and keeps the days in insertion order. mapWarnings
 * spreads every warning in every area of a WarningInfo into its own model, and each model is
 * tagged with the first region of that WarningInfo.
 */
package es.zenritec.warnings.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.core.domain.model.WarningInfo
import es.zenritec.core.domain.model.WarningSchedule
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import javax.inject.Inject

class WarningDisplayMapper @Inject constructor() :
    BaseDisplayMapper<WarningSchedule, Map<ScheduleDay, List<WarningDisplayModel>>>() {

    override fun toDisplayModel(model: WarningSchedule): Map<ScheduleDay, List<WarningDisplayModel>> {
        return mapSchedule(model)
    }

    /**
     * The map keeps insertion order, so iterating it gives Today, then Tomorrow, then
     * PastTomorrow. Today and Tomorrow are always present, even when their lists are empty.
     */
    fun mapSchedule(domainModel: WarningSchedule) = linkedMapOf(
        ScheduleDay.Today to mapWarnings(domainModel.today),
        ScheduleDay.Tomorrow to mapWarnings(domainModel.tomorrow),
    ).apply {
        // PastTomorrow is added only when it yields at least one model, so the map holds either
        // two or three entries.
        mapWarnings(domainModel.pastTomorrow).takeIf { it.isNotEmpty() }?.let {
            this[ScheduleDay.PastTomorrow] = it
        }
    }

    /**
     * Maps a list of WarningInfo to a list of WarningDisplayModel.
     *
     * @param list The list of WarningInfo to be mapped
     * @return The list of WarningDisplayModel mapped from the list of WarningInfo
     */
    fun mapWarnings(
        list: ArrayList<WarningInfo>,
    ): ArrayList<WarningDisplayModel> {
        // Each WarningInfo is paired with its first region, or null if regionList is empty, and
        // with the warnings of all its areas. For example, areas holding 2 and 3 warnings give 5
        // models that share one region. Without a region, regionId falls back to an empty string
        // while regionName and regionUrlized stay null.
        return list.map { warningInfo ->
            warningInfo.regionList.firstOrNull() to warningInfo.areaList.flatMap { it.warning }
        }.flatMapTo(ArrayList()) { (region, warnings) ->
            warnings.map { warning ->
                WarningDisplayModel(
                    id = warning.id,
                    title = warning.type,
                    subtitle = warning.area,
                    icon = IconDisplayModel(
                        warning.icon.type,
                        null,
                        warning.icon.url,
                        warning.icon.altText,
                    ),
                    severity = warning.severity,
                    probability = warning.probability,
                    description = warning.details,
                    from = DateHelper.formatDayMonthClock(warning.startAt),
                    to = DateHelper.formatDayMonthClock(warning.endsAt),
                    regionId = region?.id ?: "",
                    regionName = region?.name,
                    regionUrlized = region?.url,
                )
            }
        }
    }
}
