package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Wind direction (compass point), speed and gust.
 */
data class WindEntity(
    @SerializedName("direction")
    val direction: String?,
    @SerializedName("speed")
    val speed: WindUnitValues?,
    @SerializedName("gust")
    val gust: WindUnitValues?
)
