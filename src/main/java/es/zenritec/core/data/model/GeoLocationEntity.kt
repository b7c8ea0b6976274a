/*
 * Gson model of coordinates and time zone, with latitude and longitude kept as unparsed strings.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class GeoLocationEntity(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("timezone")
    val timeZone: String
)
