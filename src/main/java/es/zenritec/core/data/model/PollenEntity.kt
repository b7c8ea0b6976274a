/*
 * Gson model of pollen at a place: an enabled flag, plus level info with a numeric level and an
 * optional PollenTypeEntity taken from the pollen module.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.pollen.data.model.PollenTypeEntity

/** The pollen level at a place. */
data class PollenEntity(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("level_info")
    val levelInfo: PollenLevelInfoEntity?
)

data class PollenLevelInfoEntity(
    @SerializedName("level")
    val level: PollenLevelEntity?,
    @SerializedName("type")
    val type: PollenTypeEntity? = null
)

data class PollenLevelEntity(
    @SerializedName("value")
    val value: Int?
)
