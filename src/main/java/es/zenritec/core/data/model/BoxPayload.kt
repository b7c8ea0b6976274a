package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * What a layout box carries; which fields are set depends on the box type.
 */
data class BoxPayload(
    @SerializedName("box_id")
    val boxId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("is_external")
    val isExternal: Boolean?,
    @SerializedName("icon")
    val icon: IconEntity?,
    @SerializedName("link_icon")
    val linkIcon: IconEntity?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("percent")
    val percent: Int?,
    @SerializedName("sponsor_target")
    val sponsorTarget: String?,
    @SerializedName("children")
    val children: List<BoxEntity>?,
    @SerializedName("items")
    val items: List<String>?,
    @SerializedName("weather_items")
    val weatherItems: List<String>?,
    @SerializedName("ad_unit")
    val adUnit: String?,
    @SerializedName("ad_position")
    val adPosition: String?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("kind")
    val kind: String?
)
