/*
 * Groups hour forecast rows with height rows, an optional poi and configuration settings.
 */
package es.zenritec.db.data.model

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi

data class HourEntityModel(

    val hours: List<HourForecastDB>,
    val heights: List<HeightsDB>,
    val poi: Poi?,
    val configuration: ConfigurationSettings,
)
