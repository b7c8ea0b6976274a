package es.zenritec.layoutcurrentconditions.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * Body of the current-conditions calls (by location or by coordinates): the place and its
 * conditions.
 */
data class WeatherPoiEntity(
    @SerializedName("poi")
    val poi: PoiEntity,
    @SerializedName("current_conditions")
    val currentConditions: CurrentConditionsEntity
)
