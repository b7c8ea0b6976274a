/*
 * Gson-mapped legend entry holding a position, a numeric value with its unit, a color string and
 * an optional point.
 */
package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName

data class LegendStepEntity(
    @SerializedName("pos")
    val pos: Int,
    @SerializedName("value")
    val value: Double,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("point")
    val point: Float?
)
