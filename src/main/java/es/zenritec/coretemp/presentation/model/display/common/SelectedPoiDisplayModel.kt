/*
 * Gson-serialized selection of a point, with private fields read through getters.
 */
package es.zenritec.coretemp.presentation.model.display.common

import com.google.gson.annotations.SerializedName

data class SelectedPoiDisplayModel(
    @SerializedName("code") private val code: String,
    @SerializedName("name") private val name: String,
    @SerializedName("location") private val location: LocationDisplayModel?,
    @SerializedName("geoLocation") private val geoLocation: Pair<Double, Double>?,
) {
    fun getCode(): String = code

    fun getGeoLocation(): Pair<Double, Double>? = geoLocation

    fun getLocation() = location

    fun getName() = name
}
