/*
 * Gson reads the warning count and the maximum severity; each is null when absent.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class CurrentWarningEntity(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("max_severity")
    val maxSeverity: Int?
)
