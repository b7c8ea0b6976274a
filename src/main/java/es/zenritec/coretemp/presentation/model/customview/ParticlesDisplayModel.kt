/*
 * Gson-mapped by SerializedName keys; windConfig is nullable, so callers must handle its absence.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.google.gson.annotations.SerializedName

data class ParticlesDisplayModel (
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("windConfig") val windConfig: WindConfig?,
)
