package es.zenritec.db.data.model

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi

/**
 * Hour forecast rows with their height rows. The poi may be null.
 */
data class HourEntityModel(

    val hoursDb: List<HourForecastDB>,
    val heightsDB: List<HeightsDB>,
    val poi: Poi?,
    val configurationSettings: ConfigurationSettings,
)
