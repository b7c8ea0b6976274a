package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A tab of the bottom bar: its id, title, link and icon.
 */
data class ButtonEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("icon")
    val icon: IconEntity
)
