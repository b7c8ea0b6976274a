/*
 * Gson model holding the payload's weatherItems, a list of strings.
 */
package es.zenritec.weather.data.model

import com.google.gson.annotations.SerializedName

internal data class WeatherListEntity(
    @SerializedName("weatherItems") val weatherItems: List<String>
)
