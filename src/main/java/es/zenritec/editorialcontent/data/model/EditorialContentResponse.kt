package es.zenritec.editorialcontent.data.model

import com.google.gson.annotations.SerializedName

/**
 * A page of articles: last is true when no older article is left.
 */
data class EditorialContentResponse(
    @SerializedName("items")
    val items: List<EditorialContentEntity>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("last")
    val last: Boolean
)
