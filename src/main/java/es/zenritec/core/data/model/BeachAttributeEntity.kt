/*
 * Gson model holding a single beach attribute name from JSON.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachAttributeEntity(
    @SerializedName("name")
    val name: String
)
