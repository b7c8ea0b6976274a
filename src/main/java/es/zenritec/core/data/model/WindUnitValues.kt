package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** A wind speed as text in each unit; base is the one shown by default. */
data class WindUnitValues(
    @SerializedName("base")
    val base: String,
    @SerializedName("kmh")
    val kmh: String,
    @SerializedName("meters_per_second")
    val metersPerSecond: String,
    @SerializedName("mph")
    val mph: String,
    @SerializedName("knots")
    val knots: String
)
