/*
 * Optional period number, which PSSEntity uses for its start.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSTimeEntity(
    @SerializedName("period")
    val period: Int?
)
