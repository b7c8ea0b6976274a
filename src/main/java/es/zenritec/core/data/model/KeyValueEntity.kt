/*
 * Gson model of one string key/value pair, both required.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class KeyValueEntity(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
