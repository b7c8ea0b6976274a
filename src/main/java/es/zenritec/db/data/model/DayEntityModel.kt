/*
 * Groups day forecast rows with their height rows and the configuration settings.
 */
package es.zenritec.db.data.model

import es.zenritec.core.domain.model.ConfigurationSettings

data class DayEntityModel(
    val days: List<DayForecastDB>,
    val heights: List<HeightsDB>,
    val configuration: ConfigurationSettings,
)
