package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Rain and snow amounts, their probability, the thunderstorm probability and the kind of
 * precipitation.
 */
data class PrecipitationEntity(
    @SerializedName("rain")
    val rain: AmountEntity?,
    @SerializedName("snow")
    val snow: AmountEntity?,
    @SerializedName("probability")
    val probability: PercentEntity?,
    @SerializedName("thunderstorm")
    val thunderstorm: PercentEntity?,
    @SerializedName("kind")
    val kind: KindEntity?
) {
    /** An amount in mm (rain) or cm (snow). */
    data class AmountEntity(
        @SerializedName("amount")
        val amount: Float?
    )
}
