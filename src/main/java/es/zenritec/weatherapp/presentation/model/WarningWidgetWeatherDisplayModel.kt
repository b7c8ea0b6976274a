/*
 * Warning summary a widget shows: severity, totals, and an optional date that may be null.
 */
package es.zenritec.weatherapp.presentation.model

import java.time.ZonedDateTime

data class WarningWidgetWeatherDisplayModel(
    val warningSeverity: Int,
    val warningsCount: Int,
    val warningsTypeCount: Int,
    val warningDate: ZonedDateTime?,
)
