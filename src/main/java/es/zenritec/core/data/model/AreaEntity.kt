/*
 * Gson model of an area with id, name and count; severity is read from the JSON key max_severity.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class AreaEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("max_severity")
    val severity: Int,

    @SerializedName("count")
    val count: Int
)
