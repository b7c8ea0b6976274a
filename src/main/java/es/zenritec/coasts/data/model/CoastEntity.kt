/*
 * Gson model in which each JSON key holds a list, and the four lists are matched by position.
 */
package es.zenritec.coasts.data.model

import com.google.gson.annotations.SerializedName

data class CoastEntity(
    @SerializedName("id")
    val id: MutableList<Int>,
    @SerializedName("rows")
    val rows: MutableList<String>,
    @SerializedName("urlizeds")
    val urlizeds: MutableList<String>,
    @SerializedName("has_wavemap")
    val hasWavemap: MutableList<Boolean>
)
