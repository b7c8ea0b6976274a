/*
 * Groups everything shown for one selectable layer type (its label, icon, selected flag, layers,
 * legends and particle sets) as Gson builds it from JSON keys of the same names.
 */
package es.zenritec.maps.domain.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.domain.model.IconData

data class LayerTypeData(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("icon")
    val icon: IconData,
    @SerializedName("layers")
    val layers: List<LayerData>,
    @SerializedName("legend")
    val legend: List<LegendData>,
    @SerializedName("particles")
    val particles: List<ParticlesData>,
)
