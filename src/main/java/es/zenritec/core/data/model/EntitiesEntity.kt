/*
 * Gson model holding id, name and url, where url is read from the JSON key "urlized".
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class EntitiesEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("urlized")
    val url: String,
    @SerializedName("name")
    val name: String
)
