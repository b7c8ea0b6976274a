package es.zenritec.beaches.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.BeachInformationEntity
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.RegionEntity

/**
 * A beach of a list: the place, its current conditions (weather) and its information (entities).
 */
data class BeachDataEntity(
    @SerializedName("beach")
    val beach: BeachEntity,
    @SerializedName("current_conditions")
    val weather: CurrentConditionsEntity?,
    @SerializedName("information")
    val entities: BeachInformationEntity?
)

/**
 * The beach as a place: poiClass is its urlized name, region its regions, map its position.
 */
data class BeachEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("urlized")
    val poiClass: String,
    @SerializedName("geographical")
    val region: List<RegionEntity>,
    @SerializedName("geoposition")
    val map: BeachMapEntity
)

data class BeachMapEntity(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("timezone")
    val altitude: String
)
