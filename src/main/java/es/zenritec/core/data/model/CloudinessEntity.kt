/*
 * Gson reads the cloud cover percentage from "percent"; a missing key keeps the default 0.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class CloudinessEntity(
    @SerializedName("percent")
    val percent : Int? = 0
)
