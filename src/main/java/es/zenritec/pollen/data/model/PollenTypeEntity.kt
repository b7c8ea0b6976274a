package es.zenritec.pollen.data.model

import com.google.gson.annotations.SerializedName

/**
* Object to represent the text for each pollen type.
*/

data class PollenTypeEntity(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String
)
