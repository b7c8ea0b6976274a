package es.zenritec.seasports.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.MarineEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * A coastal spot and its marine forecast, hour by hour.
 */
data class SeaSpotLocationEntityResponse(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("marine_forecast")
    val marine: List<MarineEntity>
)
