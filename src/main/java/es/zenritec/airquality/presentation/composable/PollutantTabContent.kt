/*
 * Shows the AQI for one hourly model as a static gauge with a caption under it. The content is a
 * composable function of ColumnScope, so it can be passed straight to a Column-based slot. If the
 * model has no AQI, nothing is emitted.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.core.presentation.theme.robotoCondensedTypography

internal class PollutantTabContent(
    private val hourlyModel: AirQualityHourlyDisplayModel
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null AQI leaves the tab content empty, with no gauge and no label.
        hourlyModel.aqi?.let {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The gauge is drawn without animation, filled to the AQI value in the status
                // colour. Its scale top comes from the worst pollutant's maxChartValue, or 500
                // when there is no worst pollutant or it has no AQI.
                CustomGauge(
                    modifier = Modifier.size(dimensionResource(R.dimen.air_quality_min_gauge_width)),
                    secondColor = it.status.color,
                    targetValue = it.value,
                    animated = false,
                    maxValue = hourlyModel.worsePollutant?.aqi?.maxChartValue ?: 500
                )

                Text(
                    text = stringResource(R.string.widget_ica_label),
                    style = robotoCondensedTypography.body1
                )
            }
        }
    }
}
