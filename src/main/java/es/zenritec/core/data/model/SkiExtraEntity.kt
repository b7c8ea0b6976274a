package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A ski resort's other activities and its sectors, each open or closed.
 */
data class SkiExtraEntity(
    @SerializedName("activities")
    val activities: List<ItemEntity>?,
    @SerializedName("sectors")
    val sectors: List<ItemEntity>?
) {
    data class ItemEntity(
        @SerializedName("name")
        val name: String,
        @SerializedName("is_opened")
        val isOpened: Boolean
    )
}
