package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The pollen level at a place now; enabled is false out of season.
 */
data class PollenEntity(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("level_info")
    val levelInfo: PollenLevelInfoEntity?
)
