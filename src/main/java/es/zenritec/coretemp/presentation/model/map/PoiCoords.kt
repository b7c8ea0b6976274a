/*
 * A POI position, with latitude and longitude both required and kept as strings.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

data class PoiCoords(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
)
