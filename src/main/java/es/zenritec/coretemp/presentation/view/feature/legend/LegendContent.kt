/*
 * Each legend composable turns its scale into (colour, label, description) triples and hands them
 * to LegendRows, which draws one row per triple. Labels are read with stringResource inside
 * composition, so they follow the current resources. A null colour leaves out the dot, and a null
 * description leaves out the second text line.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.core.presentation.theme.WarningLevel1
import es.zenritec.core.presentation.theme.WarningLevel2
import es.zenritec.core.presentation.theme.WarningLevel3
import es.zenritec.core.presentation.theme.WarningLevelNone
import es.zenritec.flu.presentation.model.FluLevelType

/** The legend screen's rows: an optional colour dot, a label and an optional description. */
@Composable
internal fun LegendRows(rows: List<Triple<Color?, String, String?>>) {
    // The rows sit in a full-width column with 16 dp padding and 12 dp between rows.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        rows.forEach { (color, label, description) ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Without a colour, no dot is drawn and the text starts at the row's left edge.
                color?.let { Spacer(it) }
                Column {
                    Text(label, style = MaterialTheme.typography.h3, color = MaterialTheme.colors.onSurface)
                    // The description, when present, sits under the label in the smaller body
                    // style.
                    description?.let { Text(it, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.onSurface) }
                }
            }
        }
    }
}

/**
 * This private helper takes the name Spacer, so the Compose layout Spacer below is not imported
 * and must be called by its full name.
 */
@Composable
private fun Spacer(color: Color) {
    // Draws a 12 dp circle filled with the given colour.
    androidx.compose.foundation.layout.Spacer(Modifier.size(12.dp).background(color, CircleShape))
}

/** Sea temperature layer: the temperature scale steps. */
@Composable
fun SeaLegend() {
    // These are the sixteen temperature steps, in the order they are listed.
    val steps = listOf(
        R.string.main_legend_temperature_1, R.string.main_legend_temperature_2, R.string.main_legend_temperature_3,
        R.string.main_legend_temperature_4, R.string.main_legend_temperature_5, R.string.main_legend_temperature_6,
        R.string.main_legend_temperature_7, R.string.main_legend_temperature_8, R.string.main_legend_temperature_9,
        R.string.main_legend_temperature_10, R.string.main_legend_temperature_11, R.string.main_legend_temperature_12,
        R.string.main_legend_temperature_13, R.string.main_legend_temperature_14, R.string.main_legend_temperature_15,
        R.string.main_legend_temperature_16,
    )
    // The rows have labels only, with neither a dot nor a description.
    LegendRows(steps.map { Triple(null, stringResource(it), null) })
}

/** Wave height layer: up to, between and more than. */
@Composable
fun WaveLegend() {
    // Three text rows with no dots or descriptions.
    LegendRows(
        listOf(R.string.today_legend_and_waves_until, R.string.today_legend_and_waves_from_to, R.string.today_legend_and_waves_more_than)
            .map { Triple(null, stringResource(it), null) }
    )
}

/** Wind layer: the six wind bands in km/h, from calm to hurricane force. */
@Composable
fun WindLegend() {
    // The header row puts the speed label first and the unit column text as its second line.
    val header = Triple(null, stringResource(R.string.maps_legend_velocity), stringResource(R.string.legend_speed_unit_column))
    LegendRows(listOf(header) + (1..6).map { band ->
        val value = ConvertorHelper.getWindLegendValue(band, "kmh")
        // listOfNotNull drops a missing upper bound. A band with from 5 and to 10 reads "5 - 10 "
        // plus the units, and one with no to reads "5 " plus the units.
        Triple(null, listOfNotNull(value.from.toString(), value.to?.toString()).joinToString(" - ") + " " + value.units, null)
    })
}

/** Warning levels, from none to red. */
@Composable
fun WarningLegend(isOldVersion: Boolean) {
    // Each pair links a theme colour to its warning name, running yellow, orange, red.
    val levels = listOf(
        WarningLevel1 to R.string.warning_type_yellow,
        WarningLevel2 to R.string.warning_type_orange,
        WarningLevel3 to R.string.warning_type_red,
    )
    // Every warning row gets a dot and a label but no description. In the older legend, the "-"
    // row is placed before these.
    val rows = levels.map { (color, label) -> Triple<Color?, String, String?>(color, stringResource(label), null) }
    // The older legend also lists the level without warnings.
    LegendRows(if (isOldVersion) listOf(Triple<Color?, String, String?>(WarningLevelNone, "-", null)) + rows else rows)
}

/** Flu incidence bands with the colour of their dots. */
@Composable
fun FluLegend() {
    // FluLevelType's declaration order sets the row order. Each label is the constant's name in
    // lower case with its first letter capitalised, so a constant HIGH reads "High".
    LegendRows(FluLevelType.entries.map { Triple(it.color, it.name.lowercase().replaceFirstChar(Char::uppercase), null) })
}

/** Meteogram icons: the weather kinds it draws. */
@Composable
fun MeteogramLegend() {
    // Each weather kind pairs its label with a description string.
    val items = listOf(
        R.string.main_legend_light to R.string.main_legend_light_desc,
        R.string.main_legend_overcast to R.string.main_legend_overcast_desc,
        R.string.main_legend_rain to R.string.main_legend_rain_desc,
        R.string.main_legend_storm to R.string.main_legend_storm_desc,
        R.string.main_legend_snow to R.string.main_legend_snow_desc,
        R.string.main_legend_sleet to R.string.main_legend_sleet_desc,
    )
    // Every meteogram row shows both the label and its description, with no dot.
    LegendRows(items.map { (label, desc) -> Triple(null, stringResource(label), stringResource(desc)) })
}
