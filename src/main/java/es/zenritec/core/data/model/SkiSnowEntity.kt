package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of snow and its least and greatest depth in cm.
 */
data class SkiSnowEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("type_text")
    val typeText: String,
    @SerializedName("thickness")
    val thickness: ThicknessEntity
) {
    data class ThicknessEntity(
        @SerializedName("min")
        val min: ValueEntity,
        @SerializedName("max")
        val max: ValueEntity
    )

    data class ValueEntity(
        @SerializedName("value")
        val value: Float?
    )
}
