package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The request parameters an API response echoes back; the location is the one asked for.
 */
data class ApiParametersResponseEntity(
    @SerializedName("location")
    val location: String? = null
)
