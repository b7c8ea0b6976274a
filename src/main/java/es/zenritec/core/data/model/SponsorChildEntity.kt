package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The look of one sponsored element (a section's call to action or header).
 */
data class SponsorChildEntity(
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("logo_text")
    val logoText: String?,
    @SerializedName("logo_text_color")
    val logoTextColor: String?,
    @SerializedName("background_url")
    val backgroundUrl: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
)
