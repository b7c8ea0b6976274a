/*
 * Gson model of current beach data: a level plus full and short texts, all nullable.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachCurrentDataEntity(
    @SerializedName("level")
    val level: String?,
    @SerializedName("text")
    val text: String?,

    @SerializedName("text_short")
    val textShort: String?
)
