package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** Wind: compass direction, degrees, and speed and gust in every unit. */
data class WindEntity(
    @SerializedName("direction")
    val direction: String?,
    @SerializedName("degrees")
    val degrees: Int?,
    @SerializedName("speed")
    val speed: WindUnitValues?,
    @SerializedName("gust")
    val gust: WindUnitValues?
)
