package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The daily forecast of a place. */
data class DayResponse(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("days")
    val days: List<DayEntity>
)
