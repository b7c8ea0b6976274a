/*
 * Holds a legend title with its steps, which Gson parses into a list of LegendStepData.
 */
package es.zenritec.maps.domain.model

import com.google.gson.annotations.SerializedName

data class LegendData(
    @SerializedName("title")
    val title: String,
    @SerializedName("steps")
    val steps: List<LegendStepData>,
)
