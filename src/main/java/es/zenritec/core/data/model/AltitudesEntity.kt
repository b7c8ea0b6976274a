/*
 * Gson model pairing an altitude string with its station id and a selection flag from JSON.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class AltitudesEntity(
    @SerializedName("altitude")
    val altitude: String,
    @SerializedName("station_id")
    val stationId: String,
    @SerializedName("is_selected")
    val isSelected: Boolean
)
