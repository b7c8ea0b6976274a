/*
 * Gson model for one layout entry: an optional type and id, plus a weather list payload.
 */
package es.zenritec.weather.data.model

import com.google.gson.annotations.SerializedName

internal data class StructureEntity(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("payload") val payload: WeatherListEntity
)
