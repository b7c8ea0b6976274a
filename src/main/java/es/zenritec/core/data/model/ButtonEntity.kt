package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One bottom-bar tab: its id, title, icon and the in-app link it opens.
 */
data class ButtonEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: IconEntity,
    @SerializedName("uri")
    val uri: String
)
