/*
 * Renders the tabs for one hourly air-quality reading: a leading summary tab followed by one gauge
 * tab per pollutant. PollutantTabsContent holds the selected index, the selection callback and the
 * hourly model. Its composable invoke() emits the tabs in order, so the object is called like a
 * function during composition. A tab is selected when the held index equals its position. A click
 * passes the held index, and for pollutant tabs also the tab's position, to action objects built
 * with onSelect.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.core.presentation.theme.fallbackColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography

internal class PollutantTabsContent(
    private val index: Int,
    private val onSelect: (index: Int) -> Unit,
    private val hourly: AirQualityHourlyDisplayModel
) {

    /**
     * Selection comes entirely from the constructor index and nothing is remembered here. To move
     * the highlight, the caller must recompose with a new index.
     */
    @Composable
    operator fun invoke() {
        // Tab 0 is the summary; each pollutant tab sits at its list position + 1
        Tab(
            selected = index == 0,
            onClick = { SelectIndexAction(index, onSelect).invoke() },
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .height(height = dimensionResource(R.dimen.air_quality_tab_height)),
            content = { PollutantTabContent(hourlyModel = hourly)(this) }
        )

        // Example: with three pollutants and index 2, the pollutant tabs sit at positions 1, 2 and
        // 3, and only the second pollutant's tab is selected.
        hourly.pollutants.forEachIndexed { idx, hourlyPollutant ->
            Tab(
                selected = index == idx + 1,
                onClick = { ValueChangedAction(index, idx + 1, onSelect).invoke() },
                modifier = Modifier
                    .background(color = MaterialTheme.colors.surface)
                    .height(height = dimensionResource(R.dimen.air_quality_tab_height)),
                content = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A pollutant without an AQI gets the fallback colour and a target of -1.
                        // The gauge is enabled only when the pollutant's name matches
                        // worsePollutant's name, so no gauge is enabled when worsePollutant is
                        // null.
                        CustomGauge(
                            modifier = Modifier.size(
                                dimensionResource(R.dimen.air_quality_min_gauge_width)
                            ),
                            secondColor = hourlyPollutant.aqi?.status?.color
                                ?: fallbackColor,
                            targetValue = hourlyPollutant.aqi?.value ?: -1,
                            animated = false,
                            enabled = hourly.worsePollutant?.name == hourlyPollutant.name,
                            maxValue = hourlyPollutant.maxValue,
                        )
                        // The name uses the theme's onPrimary colour over the surface-coloured tab
                        // background.
                        Text(
                            text = hourlyPollutant.name,
                            color = MaterialTheme.colors.onPrimary,
                            style = if (hourly.worsePollutant?.name == hourlyPollutant.name) {
                                // Bold marks the same worst pollutant whose gauge is enabled,
                                // matched by name.
                                robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold)
                            } else {
                                robotoCondensedTypography.body1
                            }
                        )
                    }
                }
            )
        }
    }
}
