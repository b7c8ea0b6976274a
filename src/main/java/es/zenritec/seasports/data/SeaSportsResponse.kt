package es.zenritec.seasports.data

import com.google.gson.annotations.SerializedName
import es.zenritec.seasports.data.model.PoiSeaSportDataEntity

/**
 * A page of spots for a sport: data holds the spots, meta the total and the page.
 */
data class SeaSportsResponse(
    @SerializedName("data")
    val data: List<PoiSeaSportDataEntity>,
    @SerializedName("meta")
    val meta: SeaSportsMetaEntity
)

data class SeaSportsMetaEntity(
    @SerializedName("total")
    val total: Int,
    @SerializedName("pagination")
    val pagination: SeaSportsPaginationEntity
)

/**
 * current is the offset of the page; total tells whether it is the last one.
 */
data class SeaSportsPaginationEntity(
    @SerializedName("current")
    val current: Int,
    @SerializedName("last")
    val total: Boolean
)
