package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A point in time as the API sends it: ISO-8601 with the place's offset, and the same instant in
 * UTC.
 */
data class TimeStampEntity(
    @SerializedName("value")
    val value: String,
    @SerializedName("utc")
    val utc: String? = null
)
