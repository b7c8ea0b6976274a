package es.zenritec.seasports.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.MarineEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * A spot of a sport with its current conditions and its current sea state.
 */
data class PoiSeaSportDataEntity(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("current_conditions")
    val currentConditions: CurrentConditionsEntity?,
    @SerializedName("marine")
    val marine: MarineEntity
)
