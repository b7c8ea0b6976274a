/*
 * Gson model pairing a PoiEntity with its layout, which is a list of StructureEntity entries.
 */
package es.zenritec.weather.data.model

import com.google.gson.annotations.SerializedName

import es.zenritec.core.data.model.PoiEntity

internal data class WeatherStructureEntity(
    @SerializedName("poi") val poi: PoiEntity,
    @SerializedName("layout") val layout: List<StructureEntity>
)
