/*
 * Gson models of one article of the contents API, each field read from the JSON key named in its
 * SerializedName. The article nests its category and may carry an author and a sponsor.
 */
package es.zenritec.editorialcontent.data.model

import com.google.gson.annotations.SerializedName

/**
 * One article of the contents API. thumbnail wins over image when both are present.
 */
data class EditorialContentEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("category")
    val category: EditorialContentCategoryEntity,
    @SerializedName("date")
    val date: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("author")
    val author: EditorialContentAuthorEntity?,
    @SerializedName("sponsor")
    val sponsor: EditorialContentSponsorEntity?
)

/**
 * Every field is nullable, so an author object with some keys missing still reads.
 */
data class EditorialContentAuthorEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("user")
    val user: String?
)

/**
 * Sponsor block of an article, read from the name, logo, color and size keys. The article holds it
 * as nullable, so it may be absent altogether.
 */
data class EditorialContentSponsorEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("size")
    val size: Int
)
