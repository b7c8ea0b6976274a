/*
 * Category of an article as Gson reads it from JSON: an id and name, and a slug that may be null.
 */
package es.zenritec.editorialcontent.data.model

import com.google.gson.annotations.SerializedName

data class EditorialContentCategoryEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String?
)
