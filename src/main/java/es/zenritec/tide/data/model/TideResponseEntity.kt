package es.zenritec.tide.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.data.model.TideEntity

data class TideResponseEntity(
    @SerializedName("poi")
    val poi: PoiEntity?,
    @SerializedName("data")
    val data: TideDataEntity
)

/**
 * tidePoint holds the high and low waters; tideLine the heights along the day, for the curve.
 */
data class TideDataEntity(
    @SerializedName("tide_point")
    val tidePoint: List<TideEntity>,
    @SerializedName("tide_line")
    val tideLine: List<TideEntity>
)
