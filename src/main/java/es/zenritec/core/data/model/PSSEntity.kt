/*
 * Pairs an optional text description with an optional start period read from JSON.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSEntity(
    @SerializedName("description")
    val description: String?,
    @SerializedName("start")
    val start: PSSTimeEntity?
)
