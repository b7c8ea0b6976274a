package es.zenritec.layoutcurrentconditions.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.BoxEntity
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.PoiEntity

/**
 * Body of the layout calls: the page's boxes with the place and its current conditions. Gson
 * leaves any absent part null.
 */
data class LocationDataEntity(
    @SerializedName("poi")
    val poi: PoiEntity?,
    @SerializedName("current_conditions")
    val currentConditions: CurrentConditionsEntity?,
    @SerializedName("layout")
    val boxes: List<BoxEntity>?
)
