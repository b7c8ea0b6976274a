package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The pollen level at a place. */
data class PollenEntity(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("level_info")
    val levelInfo: PollenLevelInfoEntity?
)

data class PollenLevelInfoEntity(
    @SerializedName("level")
    val level: PollenLevelEntity?
)

data class PollenLevelEntity(
    @SerializedName("value")
    val value: Int?
)
