package es.zenritec.coretemp.presentation.model.filter

/**
 * A legend of a map layer: its title and colour steps.
 */
data class LegendDisplayModel(
    val title: String,
    val steps: List<LegendColorsDisplayModel>
)
