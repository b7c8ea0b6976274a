package es.zenritec.db.data.model

import es.zenritec.core.domain.model.ConfigurationSettings

/**
 * Day forecast rows together with the height rows they reference.
 */
data class DayEntityModel(
    val daysDb: List<DayForecastDB>,
    val heightsDB: List<HeightsDB>,
    val configurationSettings: ConfigurationSettings,
)
