/*
 * Gson model of the map response: a list of beaches, each reduced to a name, a position and
 * optional information.
 */
package es.zenritec.beaches.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.BeachInformationEntity

/**
 * Every matching beach with its position only (the map).
 */
data class MinimalBeachResponseEntity(
    @SerializedName("beaches")
    val beaches: List<MinimalBeachEntity>
)

/**
 * The JSON key beach is read into location. Information is null when the key is absent.
 */
data class MinimalBeachEntity(
    @SerializedName("beach")
    val location: MinimalBeachLocationEntity,
    @SerializedName("information")
    val information: BeachInformationEntity?
)

/**
 * Reuses BeachMapEntity, so the coordinates arrive as strings.
 */
data class MinimalBeachLocationEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("geoposition")
    val geoPosition: BeachMapEntity
)
