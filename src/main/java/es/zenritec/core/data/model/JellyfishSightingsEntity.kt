/*
 * Gson model of a jellyfish sighting as two integer codes, type and sting_level.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class JellyfishSightingsEntity(
    @SerializedName("type")
    val type: Int,
    @SerializedName("sting_level")
    val stingLevel: Int
)
