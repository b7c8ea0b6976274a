package es.zenritec.search.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PoiEntity

/**
 * One page of places whose name matches the searched text.
 */
data class SearchEntity(
    @SerializedName(value = "parameters")
    val parameters: SearchParameterEntity,
    @SerializedName(value = "pois")
    val pois: List<PoiEntity>
) {
    /**
     * The text that was searched.
     */
    val name: String get() = parameters.searchPattern.text
}
