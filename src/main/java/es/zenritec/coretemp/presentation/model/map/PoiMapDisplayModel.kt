/*
 * Top-level map payload: a POI list, empty by default, and an autoCenter flag that defaults to
 * true.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

data class PoiMapDisplayModel(

    @SerializedName("autoCenter")
    val autoCenter: Boolean = true,

    @SerializedName("pois")
    val pois: List<MapPoiDisplayModel> = emptyList(),
)
