/*
 * Describes one map point of interest as Gson-mapped data, with only id, coords and
 * contentPopupHTML required. Every key is given by SerializedName, so the JSON names stay fixed
 * even if a property is renamed.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

/**
 * icon and icaText are nullable and default to null, while the other optional strings default to
 * empty text. minZoom defaults to 1.
 */
data class MapPoiDisplayModel(

    @SerializedName("minZoom")
    val minZoom: Int = 1,

    @SerializedName("id")
    val id: String,

    @SerializedName("coords")
    val coords: PoiCoords,

    @SerializedName("icon")
    val icon: PoiIcon? = null,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("region")
    val region: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("temperature")
    val temperature: String = "",

    @SerializedName("weatherIcon")
    val weatherIcon: String = "",

    @SerializedName("icaText")
    val icaText: Int? = null,

    @SerializedName("appPath")
    val appPath: String = "",

    @SerializedName("iconBubble")
    val iconBubble: String = "",

    @SerializedName("contentPopupHTML")
    val contentPopupHTML: String,

    @SerializedName("contentHTML")
    val contentHTML: String = "",

    @SerializedName("defaultContentHTML")
    val defaultContentHTML: String = "",
)
