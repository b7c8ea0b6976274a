/*
 * Gson-mapped layer type that groups the layers, optional legend and particle sets shown together
 * under one selectable, icon-labelled option.
 */
package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.IconEntity

/**
 * Only legend is declared nullable, so callers must allow for a missing legend.
 */
data class LayerTypeEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("icon")
    val icon: IconEntity,

    @SerializedName("layers")
    val layers: List<LayerEntity>,

    @SerializedName("legend")
    val legend: List<LegendEntity>?,

    @SerializedName("particles")
    val particles: List<ParticlesEntity>
)
