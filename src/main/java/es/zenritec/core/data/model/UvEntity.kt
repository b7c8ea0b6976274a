package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The UV index. */
data class UvEntity(
    @SerializedName("value")
    val value: Int?
)
