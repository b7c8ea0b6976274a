/*
 * Handles a tab selection for the air-quality detail view as an `(Int) -> Unit` callback. Tab 0
 * stands for the overall index, and tab N for the pollutant at position N-1 of
 * `pollutantsModel.pollutants`. The tab index is first stored, then used to rebuild the per-hour
 * table rows and the legend levels. `pairHourWithPollutant` is then applied to update the selected
 * hour and summary, and an analytics event is reported when a tracker is given.
 */
package es.zenritec.airquality.presentation.composable

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.airquality.presentation.model.AmericanPollutantType
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.AirQualityLevel

class AirQualityTabHandler(
    private val selectedTabState: MutableIntState,
    private val hours: List<AirQualityHourlyDisplayModel>,
    private val onTrackEvent: ((EventTrackDisplayModel) -> Unit)?,
    private val pollutantsModel: AirQualityHourlyDisplayModel,
    private val context: Context,
    private val tableRows: MutableState<List<Triple<AirQualitySummaryDisplayModel?, Boolean, Boolean>>>,
    private val pollutantTypes: MutableState<List<AirQualityLevel>>,
    private val selectedPollutantIndex: MutableIntState,
    private val selectedHour: MutableState<AirQualityHourlyDisplayModel?>,
    private val selectedSummary: MutableState<AirQualitySummaryDisplayModel?>
) : (Int) -> Unit {

    override fun invoke(tabIndex: Int) {
        // This is set first because `pairHourWithPollutant` below reads
        // `selectedTabState.intValue` and so sees the new tab.
        selectedTabState.intValue = tabIndex
        tableRows.value = hours.map { hour ->
            if (tabIndex == 0) {
                val airQualityHour = hour
                val pollutantSummary = airQualityHour.aqi
                Triple(pollutantSummary, airQualityHour.isNewDay, airQualityHour.isNow)
            } else {
                val airQualityHourlyRow = hour
                // Tab N shows the pollutant named at position N-1 of the legend, so tab 1 maps to
                // pollutants[0]; tab 0 shows the overall index.
                val pollutantForType = airQualityHourlyRow.pollutants.firstOrNull {
                    // `tabIndex` must be at most the size of `pollutantsModel.pollutants`, or this
                    // indexing throws. An hour that lacks a pollutant with that name yields a null
                    // summary in its row.
                    it.name == pollutantsModel.pollutants[tabIndex - 1].name
                }
                val summary = pollutantForType?.aqi
                Triple(summary, airQualityHourlyRow.isNewDay, airQualityHourlyRow.isNow)
            }
        }
        val newPollutantsLegend =
            pollutantsModel.pollutants
        // For pollutant tabs, the legend levels come from the first hour's matching pollutant.
        // They fall back to the generic levels when `hours` is empty, no name matches, or that
        // pollutant's legend levels are null.
        pollutantTypes.value = if (tabIndex == 0) {
            AmericanPollutantType.Generic.levels
        } else {
            hours.firstOrNull()?.pollutants?.let { pollutants ->
                val pollutant = pollutants.firstOrNull {
                    it.name == newPollutantsLegend[tabIndex - 1].name
                }
                val pollutantTypeLevels = pollutant?.legend?.levels
                pollutantTypeLevels
            } ?: AmericanPollutantType.Generic.levels
        }
        // The result replaces the selected hour and summary only when it is non-null; otherwise
        // the previous selection stays.
        pairHourWithPollutant(hours, selectedPollutantIndex.intValue, selectedTabState.intValue)
            ?.let { pair ->
                selectedHour.value = pair.first
                selectedSummary.value = pair.second
            }

        // For tab 0, `getOrNull(-1)` returns null, so the event detail uses the `widget_ica_label`
        // string. For tab 2, it uses the name of `pollutants[1]`.
        onTrackEvent?.let { track ->
            val name =
                newPollutantsLegend.getOrNull(tabIndex-1)?.name
                    ?: context.getString(R.string.widget_ica_label)
            track(
                EventTrackDisplayModel(
                    event = "click",
                    name = "select",
                    interactionAction = "select_tab",
                    interactionActionDetail = name,
                    interactionLocation = "detail"
                )
            )
        }
    }
}
