package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The pollen level of one pollen type, or the highest of a place or day.
 */
data class PollenLevelInfoEntity(
    @SerializedName("type")
    val type: TypeEntity?,
    @SerializedName("level")
    val level: LevelEntity?
) {
    data class TypeEntity(
        @SerializedName("text")
        val text: String?
    )

    data class LevelEntity(
        @SerializedName("value")
        val value: Int?
    )
}
