package es.zenritec.ski.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.data.model.SkiInfoEntity

/**
 * A station's ski information (pistes, lifts, snow, calendar) with its place.
 */
data class SkiInfoResponse(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("ski")
    val ski: SkiInfoEntity,
    @SerializedName("current_conditions")
    val currentConditions: CurrentConditionsEntity?
)
