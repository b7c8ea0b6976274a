package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** Rain and snow amounts, the chances of precipitation and thunderstorm, and its kind. */
data class PrecipitationEntity(
    @SerializedName("rain")
    val rain: PrecipitationAmountEntity?,
    @SerializedName("snow")
    val snow: PrecipitationAmountEntity?,
    @SerializedName("probability")
    val probability: PercentEntity?,
    @SerializedName("thunderstorm")
    val thunderstorm: PercentEntity?,
    @SerializedName("kind")
    val kind: KindEntity?
)

/** An amount of rain (mm) or snow (cm). */
data class PrecipitationAmountEntity(
    @SerializedName("amount")
    val amount: Float?
)
