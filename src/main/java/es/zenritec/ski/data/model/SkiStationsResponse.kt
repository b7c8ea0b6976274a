/*
 * Gson shapes of the station list: each station's place and its optional conditions, plus the
 * total and the page position.
 */
package es.zenritec.ski.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * Neither stations nor pagination is nullable in Kotlin, but Gson fills fields by reflection and
 * can leave them null when the JSON omits them.
 */
data class SkiStationsResponse(
    @SerializedName("stations")
    val stations: List<SkiStationResponseEntity>,
    @SerializedName("pagination")
    val pagination: SkiPaginationEntity
)

/**
 * One station of the list: the place and its current conditions (with the ski data).
 */
data class SkiStationResponseEntity(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("current_conditions")
    val currentConditions: CurrentConditionsEntity?
)

/**
 * total and page are read from the pagination object of the response.
 */
data class SkiPaginationEntity(
    @SerializedName("total")
    val total: Int,
    @SerializedName("page")
    val page: SkiPageEntity
)

/**
 * offset and last are read from the page object. SkiApi sends an offset only when loadApiAllData
 * is true.
 */
data class SkiPageEntity(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("last")
    val last: Boolean
)
