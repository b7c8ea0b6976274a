package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName

/**
 * A layer's legend: a title and its colour steps.
 */
data class LegendEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("steps")
    val steps: List<LegendStepEntity>
)
