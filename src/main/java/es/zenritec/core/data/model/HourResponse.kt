package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The hourly forecast of a place. */
data class HourResponse(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("hours")
    val hours: List<HourEntity>
)
