/*
 * Gson model of beach characteristics with all fields nullable, so absent JSON keys stay null.
 * Length, width and occupation level stay strings, and the nullable nudist and petFriendly flags
 * keep null apart from false.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachCharacteristicsEntity(
    @SerializedName("description")
    val description: String?,

    @SerializedName("length")
    val length: String?,

    @SerializedName("composition")
    val composition: String?,

    @SerializedName("bath_conditions")
    val bathConditions: String?,

    @SerializedName("width")
    val width: String?,

    @SerializedName("nudist")
    val nudist: Boolean?,

    @SerializedName("pet_friendly")
    val petFriendly: Boolean?,

    @SerializedName("occupation_level")
    val occupationLevel: String?
)
