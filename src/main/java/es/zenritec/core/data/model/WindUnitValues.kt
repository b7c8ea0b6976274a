package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One wind speed in each unit the app can show; base is km/h.
 */
data class WindUnitValues(
    @SerializedName("base")
    val base: String,
    @SerializedName("meters_per_second")
    val metersPerSecond: String,
    @SerializedName("mph")
    val mph: String,
    @SerializedName("knots")
    val knots: String
)
