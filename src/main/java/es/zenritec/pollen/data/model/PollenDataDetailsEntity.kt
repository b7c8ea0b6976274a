/*
 * Gson-mapped record for one pollen entry, holding its id, name, level and level name as strings.
 */
package es.zenritec.pollen.data.model

import com.google.gson.annotations.SerializedName

data class PollenDataDetailsEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("level") val level: String,
    @SerializedName("level_name") val levelName: String
)
