/*
 * Gson-mapped red warning model. Each property reads from the JSON key named in its
 * SerializedName, and every field, including plural, is held as a string.
 */
package es.zenritec.coretemp.presentation.model

import com.google.gson.annotations.SerializedName

data class RedWarningDisplayModel(
    @SerializedName("warningId")
    val id: String,
    @SerializedName("warningDesc")
    val description: String,
    @SerializedName("warningDate")
    val date: String,
    @SerializedName("regionId")
    val region: String,
    @SerializedName("isPlural")
    val plural: String
)
