/*
 * Summarises a warning list for a widget. It reports the highest severity, the total count, the
 * number of distinct severities, and the earliest start time among the warnings at the highest
 * severity.
 */
package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.weatherapp.presentation.model.WarningWidgetWeatherDisplayModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WarningWidgetWeatherDisplayMapper @Inject constructor() :
    BaseDisplayMapper<List<Warning>, WarningWidgetWeatherDisplayModel>() {

    override fun toDisplayModel(domainModel: List<Warning>): WarningWidgetWeatherDisplayModel {
        val maxWarningLevelWarning = (domainModel.maxByOrNull { it.severity })?.severity
        val wantedList = domainModel.filter { it.severity == maxWarningLevelWarning }
        // Only warnings at the maximum severity are considered, and the earliest startAt among
        // them is used. For severities 1, 3 and 3, the result is severity 3, count 3 and type
        // count 2. An empty list gives severity 0, both counts 0 and a null date.
        val closestToNow = wantedList.sortedBy { it.startAt }.firstOrNull()

        return WarningWidgetWeatherDisplayModel(
            warningSeverity = maxWarningLevelWarning ?: 0,
            warningsCount = domainModel.size,
            warningsTypeCount = domainModel.takeIf { it.isNotEmpty() }
                ?.distinctBy { it.severity }?.size ?: 0,
            warningDate = closestToNow?.startAt
        )
    }
}
