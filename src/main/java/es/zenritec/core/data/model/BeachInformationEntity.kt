/*
 * Gson model combining a beach's nested JSON sections: characteristics and environmental map to
 * their entity classes, and attributes, credits and jellyfish_sightings map to entity lists. Every
 * field is nullable, so a missing section stays null and must be checked before use.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class BeachInformationEntity(

    @SerializedName("characteristics")
    val characteristics: BeachCharacteristicsEntity?,

    @SerializedName("environmental")
    val environmental: BeachEnvironmentalEntity?,

    @SerializedName("photos")
    val photos: List<String>?,

    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("review_link")
    val reviewLink: String?,

    @SerializedName("attribution_link")
    val attributionLink: String?,

    @SerializedName("attributes")
    val attributes: List<BeachAttributeEntity>?,

    @SerializedName("credits")
    val credits: List<BeachCreditsEntity>?,

    @SerializedName("jellyfish_sightings")
    val jellyfish: List<JellyfishSightingsEntity>?
)
