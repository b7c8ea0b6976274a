/*
 * Gson model of a typed box with an id and a nullable payload.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BoxEntity(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("payload")
    val payload: BoxPayload?
)
