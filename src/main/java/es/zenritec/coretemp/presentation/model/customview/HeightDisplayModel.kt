package es.zenritec.coretemp.presentation.model.customview

/**
 * One altitude (station height) a forecast can be shown for.
 */
data class HeightDisplayModel(
    val heightValue: String,
    val stationId: String,
    val isSelected: Boolean
)
