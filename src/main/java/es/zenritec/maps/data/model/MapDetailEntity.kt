/*
 * Gson-mapped map image detail; the JSON keys name and params fill imageName and paramList,
 * alongside time, generation and host.
 */
package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName

data class MapDetailEntity(
    @SerializedName("time")
    val time: Long,
    @SerializedName("name")
    val imageName: String,
    @SerializedName("generation")
    val generation: Int,
    @SerializedName("host")
    val host: String,
    @SerializedName("params")
    val paramList: List<String>
)
