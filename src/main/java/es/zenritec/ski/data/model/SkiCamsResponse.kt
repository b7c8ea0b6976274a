/*
 * Gson shapes of a station's webcam response: the place under poi and the list of cams.
 */
package es.zenritec.ski.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PoiEntity

/**
 * data is the station the webcams belong to.
 */
data class SkiCamsResponse(
    @SerializedName("poi")
    val data: PoiEntity,
    @SerializedName("cams")
    val cams: List<SkiCamsEntity>
)

/**
 * region is the only nullable field. SkiCamsEntityMapper uses the station id when region is null,
 * and it parses updated as an ISO date-time.
 */
data class SkiCamsEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("region")
    val region: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("updated")
    val updated: String
)
