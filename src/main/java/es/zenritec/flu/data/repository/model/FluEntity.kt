/*
 * Gson model of one weekly flu report. SerializedName maps the snake_case JSON keys, and the dates
 * stay raw strings until the mapper parses them.
 */
package es.zenritec.flu.data.repository.model

import com.google.gson.annotations.SerializedName

data class FluEntity(
    @SerializedName("date_start")
    val dateStart: String,
    @SerializedName("date_end")
    val dateEnd: String,
    @SerializedName("week_number")
    val weekNumber: Int,
    @SerializedName("regions")
    val regions: List<FluRegionEntity>
)
