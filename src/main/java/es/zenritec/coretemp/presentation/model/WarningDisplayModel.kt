package es.zenritec.coretemp.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

/**
 * All texts arrive preformatted as strings. Only regionName and regionUrlized may be null, and the
 * secondary constructor fills every field except icon and severity with fixed text.
 */
data class WarningDisplayModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: IconDisplayModel,
    val severity: Int,
    val regionId: String,
    val description: String,
    val from: String,
    val to: String,
    val probability: String,
    val regionName: String?,
    val regionUrlized: String?,
) {
    // Sample warning with fixed placeholder values
    constructor(icon: IconDisplayModel, severity: Int) : this(
        id = "id",
        title = "Costero",
        subtitle = "Costa - Ampurdán",
        icon = icon,
        severity = severity,
        regionId = "regionId",
        description = "Viento del norte y nordeste de 50 a 60 kmhh",
        from = "15 Feb 21:00",
        to = "16 Feb 08:59",
        probability = "40%-70%",
        regionName = "Girona",
        regionUrlized = null,
    )
}
