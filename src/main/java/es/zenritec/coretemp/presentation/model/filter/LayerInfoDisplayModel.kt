package es.zenritec.coretemp.presentation.model.filter

import es.zenritec.core.presentation.model.IconTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.LayerDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ParticlesDisplayModel

/**
 * A layer the map's layer filter offers: its tile layers, legends and wind particles.
 */
data class LayerInfoDisplayModel(
    val id: String,
    val label: String,
    val selected: Boolean,
    val icon: IconTypeDisplayModel,
    val layers: List<LayerDisplayModel>,
    val legend: List<LegendDisplayModel>,
    val particles: List<ParticlesDisplayModel>
)
