package es.zenritec.seasports.presentation.model

import es.zenritec.coretemp.presentation.model.customview.MarineDisplayModel

/**
 * A coastal point's marine forecast as its info tab shows it: the location name, the tab it is
 * shown in and the rows, grouped by day.
 */
data class SeaSpotLocationDisplayModel(
    val locationName: String?,
    val viewName: String? = null,
    val marineSpots: List<MarineDisplayModel>
)
