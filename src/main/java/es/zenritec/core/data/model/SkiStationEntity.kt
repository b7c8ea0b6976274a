package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A ski resort: its name, area, kind, whether it is open, its map and its season (yyyy-MM-dd).
 */
data class SkiStationEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("is_open")
    val isOpen: Boolean,
    @SerializedName("map")
    val map: String,
    @SerializedName("opening_date")
    val openingDate: String?,
    @SerializedName("closing_date")
    val closingDate: String?
)
