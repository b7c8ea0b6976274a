/*
 * Gson fills these three string properties from the JSON keys sport_name, name and poster.
 */
package es.zenritec.seasports.data.model

import com.google.gson.annotations.SerializedName

data class FeaturedSportEntity(
    @SerializedName("sport_name")
    val sportName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("poster")
    val poster: String
)
