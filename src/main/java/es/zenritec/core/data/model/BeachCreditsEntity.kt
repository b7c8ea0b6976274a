/*
 * Gson model naming one beach credit by its type and source.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachCreditsEntity(
    @SerializedName("type")
    val type: String,

    @SerializedName("source")
    val source: String
)
