/*
 * Holds one month's climatology as parsed by Gson, with JSON keys set by the annotations;
 * temperatures stay nullable strings until the mapper parses them to integers.
 */
package es.zenritec.historic.data.model

import com.google.gson.annotations.SerializedName

data class ClimatologyEntity(
    @SerializedName("monthIndex")
    val monthIndex: Int,
    @SerializedName("monthDays")
    val monthDays: Int,
    @SerializedName("daysOfPrecip")
    val daysOfPrecip: Int?,
    @SerializedName("rain")
    val rain: Int?,
    @SerializedName("temp")
    val temperature: String?,
    @SerializedName("tempMax")
    val temperatureMax: String?,
    @SerializedName("tempMin")
    val temperatureMin: String?,
    @SerializedName("windSpeed")
    val windSpeed: Int?
)
